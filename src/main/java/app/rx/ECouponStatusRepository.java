/*
 * Requests the member e-coupon status list from the shared API client, adapts the call to a
 * Flowable and logs any failure through ErrorLogger.
 */
package app.rx;

import com.nineyi.data.model.ecoupon.ECouponStatusList;
import com.nineyi.data.model.ecoupon.ECouponStatusListBody;
import com.nineyi.retrofit.NineYiApiClient;

import io.reactivex.Flowable;

import requests.RequestAdapter;

public final class ECouponStatusRepository {
   public final String token;
   public final ErrorLogger errorLogger;


   public ECouponStatusRepository(String token) {
      this.token = token;
      this.errorLogger = new ErrorLogger();
   }

   public final Flowable<ECouponStatusList> fetchStatusList(String apps, long shopId, int page, String channel, long shopCategoryId) {
      // doOnError only observes, so the error still reaches the subscriber after it is logged;
      // page, channel and the ids are forwarded unchanged into the request body.
      return RequestAdapter.adapt(NineYiApiClient.client.couponApi.getMemberECouponStatusList(new ECouponStatusListBody(apps, shopId, "0", page, channel, shopCategoryId))).doOnError(errorLogger);
   }
}
