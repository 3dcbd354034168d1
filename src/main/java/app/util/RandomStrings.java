/*
 * Builds random strings from a fixed 62-character alphabet drawn with SecureRandom. The static
 * initializer uses charRange to assemble lowercase, uppercase and digits before any call can reach
 * randomString.
 */
package app.util;

import androidx.annotation.NonNull;

import java.security.SecureRandom;

public final class RandomStrings {
    public static final String ALPHANUMERIC;
    public static final SecureRandom RANDOM;

    static {
        String lowercase = charRange('a', 'z');
        String uppercase = charRange('A', 'Z');
        String digits = charRange('0', '9');
        // Alphabet order is a to z, then A to Z, then 0 to 9, giving 26 + 26 + 10 = 62 characters.
        ALPHANUMERIC = lowercase + uppercase + digits;
        RANDOM = new SecureRandom();
    }

    @NonNull
    public static String randomString(int length) {
        StringBuilder builder;
        builder = new StringBuilder();
        // A length of zero or less skips the loop and returns an empty string.
        for (int i = 0; i < length; i++) {
            // nextInt(62) gives an index from 0 to 61, so each character of the alphabet is picked
            // with the same chance on every iteration.
            builder.append(ALPHANUMERIC.charAt(RANDOM.nextInt(ALPHANUMERIC.length())));
        }
        return builder.toString();
    }

    @NonNull
    public static String charRange(char start, char end) {
        StringBuilder builder;
        builder = new StringBuilder();
        // The range includes end; if start is greater than end the loop never runs and the result
        // is empty.
        for (char c = start; c <= end; c = (char) (c + 1)) {
            builder.append(c);
        }
        return builder.toString();
    }
}
