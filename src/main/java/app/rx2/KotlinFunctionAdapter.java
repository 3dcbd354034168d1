/*
 * Lets a Kotlin one-argument function run where RxJava expects a Function, forwarding each apply
 * call to invoke and returning its result.
 */
package app.rx2;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class KotlinFunctionAdapter implements Function
{
    public final Function1 function;

    public KotlinFunctionAdapter(MapperFunction function) {
        this.function = function;
    }

    @Override
    public final Object apply(final Object value) {
        return this.function.invoke(value);
    }
}
