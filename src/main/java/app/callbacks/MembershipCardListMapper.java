/*
 * Adapts a ListResponseExtractor, stored as a Kotlin Function1, into an RxJava Function whose
 * result is cast to List.
 */
package app.callbacks;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MembershipCardListMapper implements Function {

        public final Function1 mapper;

        public MembershipCardListMapper(ListResponseExtractor mapper) {
            this.mapper = mapper;
        }

        @Override
        public final Object apply(Object value) {
            // A non-null result that is not a List throws ClassCastException at this cast.
            return (List) FunctionInvoker.invokeWithChecks(this.mapper, "$tmp0", value, "p0", value);
        }
    }
