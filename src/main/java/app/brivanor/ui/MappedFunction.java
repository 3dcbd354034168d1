/*
 * Adapts a Kotlin one-argument function to an RxJava Function, passing each value through
 * FunctionInvoker and casting the result by mode.
 */
package app.brivanor.ui;

import com.nineyi.data.model.brivanor.VIPMemberDisplaySettingsData;

import io.reactivex.functions.Function;

import app.callbacks.FunctionInvoker;

import results.ResultModel;

import kotlin.jvm.functions.Function1;

public final class MappedFunction implements Function {

    /**
     * 0 => maps to VIPMemberDisplaySettingsData
     * otherwise => maps to ResultModel
     */
    public final int mode;

    public final Function1 mapper;

    public MappedFunction(Function1 mapper, int mode) {
        super();
        this.mode = mode;
        this.mapper = mapper;
    }

    @Override
    public Object apply(Object object) {
        // The cast only checks the result type; if the mapper returns a non-null value of another
        // type for the chosen mode, apply throws ClassCastException.
        switch (mode) {
            case 0: {
                return (VIPMemberDisplaySettingsData) FunctionInvoker.invokeWithChecks(this.mapper, "$tmp0", object, "p0", object);
            }

            default: {
                return (ResultModel) FunctionInvoker.invokeWithChecks(this.mapper, "$tmp0", object, "p0", object);
            }
        }
    }
}
