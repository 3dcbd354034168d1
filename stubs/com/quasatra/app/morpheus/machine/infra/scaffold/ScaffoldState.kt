// Stand-in for the design SDK's scaffold state (the maker's SDK, not served by any registry).
package com.quasatra.app.morpheus.machine.infra.scaffold

sealed class ScaffoldState {
    object Ready : ScaffoldState()
}
