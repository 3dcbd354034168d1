/*
 * Enum with exactly two constants, TierByTier and DirectUpgrade.
 */
package upgrade;

public enum UpgradeType {
    TierByTier,
    DirectUpgrade
}
