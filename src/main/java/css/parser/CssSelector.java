/*
 * Wraps a CSS selector name whose equality ignores case, so "DIV" equals "div".
 */
package css.parser;

public final class CssSelector {
    public final String name;

    public CssSelector(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CssSelector)) {
            return false;
        } else {
            CssSelector input = (CssSelector)obj;
            return input.name.equalsIgnoreCase(this.name);
        }
    }

    @Override
    public final int hashCode() {
        // Lower-cases before hashing so that names differing only in ASCII case share a hash.
        return this.name.toLowerCase().hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
