/*
 * Value holding four animation ids with field-wise equality; both constructors set every id to -1,
 * whatever argument is passed.
 */
package wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
        parameters = 1
)
public final class FragmentAnimation {
    public final int enter;
    public final int exit;
    public final int popEnter;
    public final int popExit;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FragmentAnimation)) {
            return false;
        } else {
            FragmentAnimation animation = (FragmentAnimation)other;
            if (this.enter != animation.enter) {
                return false;
            } else if (this.exit != animation.exit) {
                return false;
            } else if (this.popEnter != animation.popEnter) {
                return false;
            } else {
                return this.popExit == animation.popExit;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.enter);
        // The hash starts from enter's hash times 31, passes through hashing.IntHashCombiner for
        // exit and then popEnter, and popExit's hash is added last.
        hash = hashing.IntHashCombiner.combine(this.exit, hash * 31);
        hash = hashing.IntHashCombiner.combine(this.popEnter, hash);
        return Integer.hashCode(this.popExit) + hash;
    }

    @Override
    public final String toString() {
        return "FragmentAnimation(enter=" + this.enter + ", exit=" + this.exit + ", popEnter=" + this.popEnter
                + ", popExit=" + this.popExit + ')';
    }

    /**
     * Delegates with 0, which the other constructor never reads.
     */
    public FragmentAnimation() {
        this(0);
    }

    /**
     * The argument is not read and every field becomes -1, so all instances made by these
     * constructors compare equal and share one hash.
     */
    public FragmentAnimation(int ignored) {
        this.enter = -1;
        this.exit = -1;
        this.popEnter = -1;
        this.popExit = -1;
    }
}
