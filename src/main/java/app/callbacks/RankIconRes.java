/*
 * Holds one static int identifier for a named array entry.
 */
package app.callbacks;

public final class RankIconRes {
    public static int rank_icons = 2130903046;
}
