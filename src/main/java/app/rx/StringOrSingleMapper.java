/*
 * RxJava Function that applies function1 to each value through FunctionInvoker.invokeWithChecks;
 * kind 0 casts the result to String and every other kind casts it to SingleSource.
 */
package app.rx;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import app.callbacks.FunctionInvoker;

import kotlin.jvm.functions.Function1;

public final class StringOrSingleMapper implements Function {
  public final int kind;

  public final Function1 function1;

  public StringOrSingleMapper(Function1 function1, int kind) {
    this.kind = kind;
    this.function1 = function1;
  }

  @Override public final Object apply(Object value) {
    // Kind 0 with a function that returns a Single throws ClassCastException, because String is
    // not a SingleSource; kinds 1 and 2 accept it.
    switch (this.kind) {
      default: return (SingleSource) FunctionInvoker.invokeWithChecks(this.function1, "$tmp0", value, "p0", value);
      case 0: return (String) FunctionInvoker.invokeWithChecks(this.function1, "$tmp0", value, "p0", value);
    }
  }
}
