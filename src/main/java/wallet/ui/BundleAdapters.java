package wallet.ui;

import com.payments91app.sdk.wallet.data.bundles.UserBundlesAdapter;
import com.payments91app.sdk.wallet.data.paytype.PayResponseAdapter;
import com.payments91app.sdk.wallet.data.paytype.PayTypeDataAdapter;
import com.payments91app.sdk.wallet.data.paytype.TransactionResponseAdapter;
import com.payments91app.sdk.wallet.data.recommend.RecommendationAdapter;

import json.FallbackAdapterFactory;
import json.JsonAdapters;

public final class BundleAdapters {
    public static final JsonAdapters moshi;

    static {
        // Built once at class load and shared by all callers; the five adapters are added in this
        // order before addLast is called.
        JsonAdapters.Builder builder = new JsonAdapters.Builder();
        builder.add(new UserBundlesAdapter());
        builder.add(new RecommendationAdapter());
        builder.add(new PayResponseAdapter());
        builder.add(new TransactionResponseAdapter());
        builder.add(new PayTypeDataAdapter());
        builder.addLast(new FallbackAdapterFactory());
        moshi = new JsonAdapters(builder);
    }
}
