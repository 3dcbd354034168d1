package app.ads;

/** The analytics tracker: it tags events with the advertising id kept in the preferences. */
public final class Tracker {

    public static String getTrackingId() {
        return Holder.getInstance().store.getStoredId();
    }

    public static final class Holder {
        public static AdvertisingIdProvider getInstance() {
            return AdvertisingIdProvider.instance;
        }
    }
}
