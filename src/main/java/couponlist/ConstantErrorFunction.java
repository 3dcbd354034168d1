/*
 * RxJava Function that ignores its input and always returns the string given at construction.
 */
package couponlist;

import io.reactivex.functions.Function;

public final class ConstantErrorFunction implements Function {

    public final String fallbackValue;

    public ConstantErrorFunction(String fallbackValue) {
        this.fallbackValue = fallbackValue;
    }

    @Override
    public Object apply(Object object) {
        return fallbackValue;
    }
}
