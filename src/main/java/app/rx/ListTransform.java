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
   * Passes value to function1 and casts the result to List; any other result type throws
   * ClassCastException.
   */
  @Override public final Object apply(Object value) {
    return (List) FunctionInvoker.invokeWithChecks(this.function1, "$tmp0", value, "p0", value);
  }
}
