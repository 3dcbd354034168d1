// Stand-in for the design SDK's pre-init information (the maker's SDK, not served by any registry).
package com.quasatra.app.morpheus

data class DCInitInfo(val domain: String, val language: String, val serverType: ServerType)
