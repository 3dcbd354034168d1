package app.rx;

import io.reactivex.functions.Function;

import java.util.List;

import app.callbacks.FunctionInvoker;

import kotlin.jvm.functions.Function1;

public final class ListTransform implements Function {
  public final Function1 function1;

  public ListTransform(ListTransformFunction function1) {
    this.function1 = function1;
  }

  /**
   * Passes p0 to function1 and casts the result to List; any other result type throws
   * ClassCastException.
   */
  @Override public final Object apply(Object p0) {
    return (List) FunctionInvoker.invokeWithChecks(this.function1, "$tmp0", p0, "p0", p0);
  }
}
