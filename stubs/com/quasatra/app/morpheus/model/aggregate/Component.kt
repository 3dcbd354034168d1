// Stand-in for the design SDK's page model type Component (the maker's SDK, not served by any registry).
package com.quasatra.app.morpheus.model.aggregate

class Component
