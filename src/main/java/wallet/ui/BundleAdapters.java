package wallet.ui;

import com.payments91app.sdk.wallet.data.bundles.UserBundlesAdapter;
import com.payments91app.sdk.wallet.data.paytype.PayResponseAdapter;
import com.payments91app.sdk.wallet.data.paytype.PayTypeDataAdapter;
import com.payments91app.sdk.wallet.data.paytype.TransactionResponseAdapter;
import com.payments91app.sdk.wallet.data.recommend.RecommendationAdapter;

public final class BundleAdapters {
    public static final ls.b0_2 moshi;

    static {
        // Built once at class load and shared by all callers; the five adapters are added in this
        // order before b is called.
        ls.b0_2.a_2 builder = new ls.b0_2.a_2();
        builder.a(new UserBundlesAdapter());
        builder.a(new RecommendationAdapter());
        builder.a(new PayResponseAdapter());
        builder.a(new TransactionResponseAdapter());
        builder.a(new PayTypeDataAdapter());
        builder.b(new ns.b_2());
        moshi = new ls.b0_2(builder);
    }
}
