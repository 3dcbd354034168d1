package app.rx;

import io.reactivex.functions.Function;

import app.callbacks.FunctionInvoker;

import kotlin.jvm.functions.Function1;

public final class StringMapper implements Function {
  public final Function1 function1;

  public StringMapper(StringFunction function1) {
    this.function1 = function1;
  }

  /**
   * Passes value to function1; any result that is not a String throws ClassCastException.
   */
  @Override public final Object apply(Object value) {
    return (String) FunctionInvoker.invokeWithChecks(this.function1, "$tmp0", value, "p0", value);
  }
}
