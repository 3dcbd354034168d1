package json

/** The wallet's JSON setup: the adapters added, in order, then the fallback factory. */
class JsonAdapters(builder: Builder) {
    val adapters: List<Any> = builder.adapters.toList()

    class Builder {
        val adapters = mutableListOf<Any>()

        fun add(adapter: Any): Builder = apply { adapters += adapter }

        fun addLast(factory: Any): Builder = apply { adapters += factory }
    }
}
