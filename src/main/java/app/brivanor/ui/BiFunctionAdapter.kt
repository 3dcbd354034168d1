/*
 * Wraps a two-argument Kotlin lambda as an RxJava BiFunction that produces MemberCard lists.
 */
package app.brivanor.ui

import io.reactivex.functions.BiFunction

class BiFunctionAdapter(val function: (Any, Any) -> List<MemberCard>) : BiFunction<Any, Any, List<MemberCard>> {
    override fun apply(t1: Any, t2: Any): List<MemberCard> {
        return function.invoke(t1, t2)
    }

}
