/*
 * Wraps a promotion detail as an ApiResult whose getResult returns the detail field, which may be
 * null.
 */
package promotion.result;

import results.ApiResult;

import com.nineyi.data.model.promotion.PromotionDetail;

public final class PromotionDetailResult implements ApiResult {
    public PromotionDetail detail;

    @Override
    public final Object getResult() {
        return detail;
    }
}
