/*
 * A single RxJava Function that wraps a Function1 and casts its result to RefereeInsertResult or
 * to DataResult, depending on a kind code fixed at construction.
 */
package app.callbacks;

import app.data.DataResult;
import app.referee.RefereeInsertResult;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class SwitchResultMapper implements Function {

        public final int kind;
        public final Function1 mapper;

        public SwitchResultMapper(Function1 mapper, int kind) {
            this.kind = kind;
            this.mapper = mapper;
        }

        @Override
        public final Object apply(Object value) {
            Object result;
            // kind 0 casts the result to RefereeInsertResult. Any other value, such as 1 or -1,
            // casts it to DataResult. A non-null result of the wrong type throws
            // ClassCastException.
            switch(this.kind) {
                case 0:
                    result = (RefereeInsertResult) FunctionInvoker.invokeWithChecks(this.mapper, "$tmp0", value, "p0", value);
                    break;
                default:
                    result = (DataResult) FunctionInvoker.invokeWithChecks(this.mapper, "$tmp0", value, "p0", value);
            }

            return result;
        }
    }
