/*
 * Concatenates three strings, the list's toString form and a last string. StringBuilder.append
 * writes "null" for null arguments, but a null first argument throws NullPointerException in the
 * constructor.
 */
package app.text;

import java.util.List;

public final class StringJoiner {
    public static String concat(String first, String second, String third, List list, String last) {
        StringBuilder builder;
        builder = new StringBuilder(first).append(second).append(third);
        builder.append(list);
        builder.append(last);
        return builder.toString();
    }
}
