package routebuilder

import android.os.Bundle
import intercept.InterceptInfo
import intercept.InterceptInfoBuilder
import kotlin.reflect.KClass

/** How a holder shows its screen: the screen's arguments and what each interceptor resumes. */
class FragmentRouteBuilder {
    var bundle: Bundle = Bundle()
    val interceptInfos = HashMap<KClass<*>, InterceptInfo>()

    fun withInterceptInfo(interceptor: KClass<*>, configure: (InterceptInfoBuilder) -> Unit) {
        interceptInfos[interceptor] = InterceptInfoBuilder().also(configure).interceptInfo
    }
}
