package ls

/** The wallet's JSON setup: the adapters added, in order, then the fallback factory. */
class b0_2(builder: a_2) {
    val adapters: List<Any> = builder.adapters.toList()

    class a_2 {
        val adapters = mutableListOf<Any>()

        fun a(adapter: Any): a_2 = apply { adapters += adapter }

        fun b(factory: Any): a_2 = apply { adapters += factory }
    }
}
