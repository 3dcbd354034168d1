// Stand-in for the design SDK's platform facts (the maker's SDK, not served by any registry).
package com.quasatra.app.morpheus

import android.os.Build

class Platform(val isDebugBuild: Boolean)

/** The platform that the SDK runs on; any build type but "user" counts as a debug build. */
fun getPlatform(): Platform = Platform(Build.TYPE != "user")
