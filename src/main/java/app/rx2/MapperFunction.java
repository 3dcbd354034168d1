package app.rx2;

import kotlin.jvm.functions.Function1;

/** A Kotlin mapping function that KotlinFunctionAdapter hands to RxJava. */
public interface MapperFunction extends Function1<Object, Object> {
}
