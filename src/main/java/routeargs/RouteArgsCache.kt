package routeargs

import android.os.Bundle
import java.lang.reflect.Method
import kotlin.reflect.KClass

/** The args classes' fromBundle methods, looked up once each. */
object RouteArgsCache {
    val methodMap = HashMap<KClass<*>, Method>()
    val methodSignature: Array<Class<*>> = arrayOf(Bundle::class.java)
}
