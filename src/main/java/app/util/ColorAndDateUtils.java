/*
 * Interpolates between two packed ARGB colors and reads a nullable Date that is stored as a long
 * in a Parcel.
 */
package app.util;

import android.os.Parcel;

import java.util.Date;

public final class ColorAndDateUtils {
    // Linearly interpolates each ARGB channel from startColor towards endColor by fraction.
    public static int blendColor(float fraction, int startColor, int endColor) {
        int startA = (startColor >> 24) & 255;
        int startR = (startColor >> 16) & 255;
        int startG = (startColor >> 8) & 255;
        int startB = startColor & 255;
        // Each channel adds the truncated product of the channel difference and the fraction to
        // the start value. For example, red from 0 to 255 at 0.5 gives 127. Shifting an alpha of
        // 128 or more into the top byte makes the int negative, which is still the normal ARGB
        // packing.
        return (((int) ((((endColor >> 24) & 255) - startA) * fraction)) + startA) << 24 | (((int) ((((endColor >> 16) & 255) - startR) * fraction)) + startR) << 16 | (((int) ((((endColor >> 8) & 255) - startG) * fraction)) + startG) << 8 | (((int) (fraction * ((endColor & 255) - startB))) + startB);
    }

    public static Date readDate(Parcel parcel) {
        long millis = parcel.readLong();
        // The value -1 stands for null, so a Date whose time is exactly -1 ms also comes back as
        // null.
        return millis != -1 ? new Date(millis) : null;
    }
}
