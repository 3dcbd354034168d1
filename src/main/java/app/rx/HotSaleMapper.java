/*
 * RxJava Function with two behaviours chosen by kind. Kind 0 treats any as a Kotlin Function1 and
 * returns its result as a String. Any other kind treats any as the shop home fragment and value as
 * a HotSaleResponse. It stores the mapped ranking list on the fragment, then returns the request
 * built from the fragment's params.
 */
package app.rx;

import com.nineyi.retrofit.NineYiApiClient;
import com.nineyi.shopapp.theme.AbsShopHomeDataDroidFragmentV2;

import responses.HotSaleResponse;

import io.reactivex.functions.Function;

import app.callbacks.FunctionInvoker;

import kotlin.jvm.functions.Function1;

import hotsale.HotSaleMapping;

public final class HotSaleMapper implements Function {
  public final int kind;

  public final Object any;

  public HotSaleMapper(Object any, int kind) {
    this.kind = kind;
    this.any = any;
  }

  @Override public final Object apply(Object value) {
    switch (this.kind) {
      default: {
        AbsShopHomeDataDroidFragmentV2 fragment = (AbsShopHomeDataDroidFragmentV2) this.any;
        HotSaleResponse response = (HotSaleResponse) value;
        // With no data or no ranking list, hotSaleList keeps its previous value and the request is
        // still made.
        if (response.data != null && response.data.getHotSaleRankingList() != null) {
          fragment.hotSaleList = HotSaleMapping.INSTANCE.map(response.data.getHotSaleRankingList());
        }
        return NineYiApiClient.request(fragment.getRequestParams());
      }
      case 0: return (String) FunctionInvoker.invokeWithChecks((Function1) this.any, "$tmp0", value, "p0", value);
    }
  }
}
