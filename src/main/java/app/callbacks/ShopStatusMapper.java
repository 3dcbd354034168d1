/*
 * Adapts an AppEnableStatusToShopStatusMapper, stored as a Kotlin Function1, into an RxJava
 * Function whose result is cast to ShopStatus.
 */
package app.callbacks;

import com.nineyi.data.model.shopapp.ShopStatus;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ShopStatusMapper implements Function {

        public final Function1 mapper;

        public ShopStatusMapper(AppEnableStatusToShopStatusMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public final Object apply(Object value) {
            // A non-null result that is not a ShopStatus throws ClassCastException here.
            return (ShopStatus) FunctionInvoker.invokeWithChecks(this.mapper, "$tmp0", value, "p0", value);
        }
    }
