package app.brivanor.ui;

import io.reactivex.functions.Function;

import app.callbacks.FunctionInvoker;

import org.reactivestreams.Publisher;

import kotlin.jvm.functions.Function1;

/**
 * Single-mode version of MappedFunction: the fetcher's Flowable of a card list, for concatMap.
 */
public final class FunctionMapper implements Function {
    public final Function1 mapper;

    public FunctionMapper(LoyaltyDataFetcher mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object apply(Object object) {
        return (Publisher) FunctionInvoker.invokeWithChecks(this.mapper, "$tmp0", object, "p0", object);
    }
}
