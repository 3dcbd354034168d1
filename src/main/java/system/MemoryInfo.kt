package system

/** Whether the app is close to running out of memory. */
object MemoryInfo {
    @JvmStatic
    fun isLowMemory(): Boolean {
        val runtime = Runtime.getRuntime()
        val used = runtime.totalMemory() - runtime.freeMemory()
        return runtime.maxMemory() - used < runtime.maxMemory() / 10
    }
}
