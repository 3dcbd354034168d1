package app.rx;

import io.reactivex.functions.Function;

import java.math.BigDecimal;

import app.callbacks.FunctionInvoker;

import kotlin.jvm.functions.Function1;

public final class PriceMapper implements Function {
  public final Function1 function1;

  public PriceMapper(PriceFunction function1) {
    this.function1 = function1;
  }

  /**
   * Passes value to function1; any result that is not a BigDecimal throws ClassCastException.
   */
  @Override public final Object apply(Object value) {
    return (BigDecimal) FunctionInvoker.invokeWithChecks(this.function1, "$tmp0", value, "p0", value);
  }
}
