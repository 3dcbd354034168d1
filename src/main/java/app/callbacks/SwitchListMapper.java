/*
 * A single RxJava Function that wraps a Function1 and casts its result to MessageResult or to
 * List, depending on a kind code fixed at construction.
 */
package app.callbacks;

import app.model.MessageResult;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SwitchListMapper implements Function {

        public final int kind;
        public final Function1 mapper;

        public SwitchListMapper(Function1 mapper, int kind) {
            this.kind = kind;
            this.mapper = mapper;
        }

        @Override
        public final Object apply(Object value) {
            Object result;
            // kind 0 casts the result to MessageResult. Any other value, such as 1 or -1, casts it
            // to List. A non-null result of the wrong type throws ClassCastException.
            switch(this.kind) {
                case 0:
                    result = (MessageResult) FunctionInvoker.invokeWithChecks(this.mapper, "$tmp0", value, "p0", value);
                    break;
                default:
                    result = (List) FunctionInvoker.invokeWithChecks(this.mapper, "$tmp0", value, "p0", value);
            }

            return result;
        }
    }
