// Stand-in for the design SDK's server types (the maker's SDK, not served by any registry).
package com.quasatra.app.morpheus

enum class ServerType { Development, Production }
