/*
 * Returns Tracker's tracking id after fetching Tracker.Holder's instance, whose getClass() call
 * fails fast only if that instance is null.
 */
package app.ads;

public final class AdvertisingIds {

    public static String getAdvertisingId() {
        Tracker.Holder.getInstance().getClass();
        return Tracker.getTrackingId();
    }
}
