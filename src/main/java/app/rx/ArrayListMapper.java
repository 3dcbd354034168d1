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
   * Passes value to function1; any result that is not an ArrayList throws ClassCastException.
   */
  @Override public final Object apply(Object value) {
    return (ArrayList) FunctionInvoker.invokeWithChecks(this.function1, "$tmp0", value, "p0", value);
  }
}
