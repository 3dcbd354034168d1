// Stand-in for the design SDK's page context (the maker's SDK, not served by any registry).
package com.quasatra.app.morpheus.machine.infra.page

class PageContext
