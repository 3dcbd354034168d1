package intercept

import com.nineyi.nineyirouter.RouteMeta

/** What a host does with a route that an interceptor stopped. */
class InterceptInfo {
    /** Turns the stopped route into the arguments it is resumed with. */
    var innerToOuter: (RouteMeta) -> Any? = { null }

    /** Resumes the stopped route. */
    var onIntercept: (RouteMeta) -> Unit = {}
}

class InterceptInfoBuilder {
    val interceptInfo = InterceptInfo()
}
