package app.callbacks

import kotlin.jvm.internal.Intrinsics

object FunctionInvoker {
    /** Checks the function and a value for null under the given names, then invokes the function with the argument. */
    @JvmStatic
    fun invokeWithChecks(
        function: ((Any?) -> Any?)?,
        functionName: String,
        value: Any?,
        valueName: String,
        argument: Any?
    ): Any? {
        // Each null check reports the given name. value is checked but never passed to the
        // function.
        Intrinsics.checkNotNullParameter(function, functionName)
        Intrinsics.checkNotNullParameter(value, valueName)
        return function!!.invoke(argument)
    }
}
