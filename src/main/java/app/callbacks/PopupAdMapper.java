/*
 * Adapts a CmsHeaderToPopupAdMapper, stored as a Kotlin Function1, into an RxJava Function whose
 * result is cast to PopupAdWrapper.
 */
package app.callbacks;

import com.nineyi.popupad.PopupAdWrapper;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class PopupAdMapper implements Function {

        public final Function1 mapper;

        public PopupAdMapper(CmsHeaderToPopupAdMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public final Object apply(Object value) {
            // A non-null result of any other type throws ClassCastException at this cast.
            return (PopupAdWrapper) FunctionInvoker.invokeWithChecks(this.mapper, "$tmp0", value, "p0", value);
        }
    }
