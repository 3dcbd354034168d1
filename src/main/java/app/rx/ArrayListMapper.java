package app.rx;

import io.reactivex.functions.Function;

import java.util.ArrayList;

import app.callbacks.FunctionInvoker;

import kotlin.jvm.functions.Function1;

public final class ArrayListMapper implements Function {
  public final Function1 function1;

  public ArrayListMapper(ArrayListFunction function1) {
    this.function1 = function1;
  }

  /**
   * Passes p0 to function1; any result that is not an ArrayList throws ClassCastException.
   */
  @Override public final Object apply(Object p0) {
    return (ArrayList) FunctionInvoker.invokeWithChecks(this.function1, "$tmp0", p0, "p0", p0);
  }
}
