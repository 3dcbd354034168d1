// Stand-in for the design SDK's style value (the maker's SDK, not served by any registry).
package com.quasatra.app.morpheus.model.valueobject

class Style
