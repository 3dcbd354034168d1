/*
 * Keypad inputs for a passcode: the Backspace and Clear singletons and Digit, which carries an int
 * value and compares by that value.
 */
package wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
        parameters = 1
)
public abstract class PasscodeInput {

    @StabilityInferred(
            parameters = 1
    )
    public static final class Backspace extends PasscodeInput {
        /**
         * Backspace and Clear have no fields and no equals override, so compare them by identity
         * with INSTANCE.
         */
        public static final Backspace INSTANCE;

        static {
            INSTANCE = new Backspace();
        }
    }

    @StabilityInferred(
            parameters = 1
    )
    public static final class Clear extends PasscodeInput {
        public static final Clear INSTANCE;

        static {
            INSTANCE = new Clear();
        }
    }

    @StabilityInferred(
            parameters = 1
    )
    public static final class Digit extends PasscodeInput {
        /**
         * Not range-checked: any int is accepted, including negatives or values above 9.
         */
        public final int value;

        @Override
        public final String toString() {
            return "Digit(value=" + this.value + ')';
        }

        @Override
        public final int hashCode() {
            // Equal to the value itself, e.g. Digit(7) hashes to 7.
            return Integer.hashCode(this.value);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Digit)) {
                return false;
            } else {
                Digit digit = (Digit)other;
                // Two Digits are equal when their values match, so new Digit(3) equals another new
                // Digit(3).
                return this.value == digit.value;
            }
        }

        public Digit(int value) {
            super();
            this.value = value;
        }
    }
}
