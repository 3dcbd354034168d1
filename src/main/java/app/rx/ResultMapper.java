package app.rx;

import io.reactivex.functions.Function;

import app.callbacks.FunctionInvoker;

import results.ApiResult;

import kotlin.jvm.functions.Function1;

public final class ResultMapper implements Function {
  public final Function1 function1;

  public ResultMapper(ResultFunction function1) {
    this.function1 = function1;
  }

  /**
   * Passes value to function1; any result that is not an ApiResult throws ClassCastException.
   */
  @Override public final Object apply(Object value) {
    return (ApiResult) FunctionInvoker.invokeWithChecks(this.function1, "$tmp0", value, "p0", value);
  }
}
