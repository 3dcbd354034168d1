/*
 * Adapts a VipDisplaySettingsExtractor, stored as a Kotlin Function1, into an RxJava Function
 * whose result is cast to VIPMemberDisplaySettingsData.
 */
package app.callbacks;

import com.nineyi.data.model.brivanor.VIPMemberDisplaySettingsData;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class VipSettingsMapper implements Function {

        public final Function1 mapper;

        public VipSettingsMapper(VipDisplaySettingsExtractor mapper) {
            this.mapper = mapper;
        }

        @Override
        public final Object apply(Object value) {
            // A non-null result of any other type throws ClassCastException at this cast.
            return (VIPMemberDisplaySettingsData) FunctionInvoker.invokeWithChecks(this.mapper, "$tmp0", value, "p0", value);
        }
    }
