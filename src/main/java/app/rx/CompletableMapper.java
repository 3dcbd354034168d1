package app.rx;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import app.callbacks.FunctionInvoker;

import kotlin.jvm.functions.Function1;

public final class CompletableMapper implements Function {
  public final Function1 function1;

  public CompletableMapper(CompletableFunction function1) {
    this.function1 = function1;
  }

  /**
   * Passes value to function1; any result that is not a CompletableSource throws ClassCastException.
   */
  @Override public final Object apply(Object value) {
    return (CompletableSource) FunctionInvoker.invokeWithChecks(this.function1, "$tmp0", value, "p0", value);
  }
}
