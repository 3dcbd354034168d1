package wallet.ui;

public final class NoExtraAdapters {
    public static final ls.b0_2 moshi;

    static {
        ls.b0_2.a_2 builder = new ls.b0_2.a_2();
        // Same base setup as BundleAdapters, but without the five wallet adapters.
        builder.b(new ns.b_2());
        moshi = new ls.b0_2(builder);
    }
}
