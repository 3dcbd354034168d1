package app.brivanor.ui;

import io.reactivex.functions.Function;

import app.callbacks.FunctionInvoker;

import results.ResultModel;

import kotlin.jvm.functions.Function1;

/**
 * Single-mode version of MappedFunction. The mapper result must be a ResultModel or the cast
 * throws.
 */
public final class FunctionMapper implements Function {
    public final Function1 mapper;

    public FunctionMapper(LoyaltyDataFetcher mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object apply(Object object) {
        return (ResultModel) FunctionInvoker.invokeWithChecks(this.mapper, "$tmp0", object, "p0", object);
    }
}
