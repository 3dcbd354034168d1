/*
 * RxJava Function that applies function1 to each value through FunctionInvoker.invokeWithChecks;
 * kind 0 casts the result to List and every other kind casts it to SingleSource.
 */
package app.rx;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

import app.callbacks.FunctionInvoker;

import kotlin.jvm.functions.Function1;

public final class ListOrSingleMapper implements Function {
  public final int kind;

  public final Function1 function1;

  public ListOrSingleMapper(Function1 function1, int kind) {
    this.kind = kind;
    this.function1 = function1;
  }

  @Override public final Object apply(Object value) {
    // The result must match the type that kind selects, or ClassCastException is thrown; kinds 1
    // and 3 both select SingleSource.
    switch (this.kind) {
      default: return (SingleSource) FunctionInvoker.invokeWithChecks(this.function1, "$tmp0", value, "p0", value);
      case 0: return (List) FunctionInvoker.invokeWithChecks(this.function1, "$tmp0", value, "p0", value);
    }
  }
}
