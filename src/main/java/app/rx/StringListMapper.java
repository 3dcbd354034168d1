package app.rx;

import io.reactivex.functions.Function;

import java.util.List;

import app.callbacks.FunctionInvoker;

import kotlin.jvm.functions.Function1;

public final class StringListMapper implements Function {
  public final Function1 function1;

  public StringListMapper(StringListFunction function1) {
    this.function1 = function1;
  }

  /**
   * Passes value to function1; any result that is not a List throws ClassCastException.
   */
  @Override public final Object apply(Object value) {
    return (List) FunctionInvoker.invokeWithChecks(this.function1, "$tmp0", value, "p0", value);
  }
}
