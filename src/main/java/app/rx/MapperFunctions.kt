package app.rx

/** The function that an [ArrayListMapper] applies: a stream's value to an ArrayList. */
class ArrayListFunction<T>(private val map: (T) -> ArrayList<*>) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = map(value as T)
}

/** The function that a [CompletableMapper] applies: a stream's value to the completable that follows it. */
class CompletableFunction<T>(private val map: (T) -> io.reactivex.CompletableSource) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = map(value as T)
}

/** The function that a [ListTransform] applies: a stream's value to a list. */
class ListTransformFunction<T>(private val map: (T) -> List<*>) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = map(value as T)
}

/** The function that a [ResultMapper] applies: a stream's value to an API result. */
class ResultFunction<T>(private val map: (T) -> results.ApiResult) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = map(value as T)
}

/** The function that a [StringListMapper] applies: a stream's value to a list of strings. */
class StringListFunction<T>(private val map: (T) -> List<String>) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = map(value as T)
}

/** The function that a [StringMapper] applies: a stream's value to a string. */
class StringFunction<T>(private val map: (T) -> String) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = map(value as T)
}
