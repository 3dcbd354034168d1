package css.parser;

/**
 * One declaration; name and value are compared without regard to case.
 */
public final class CssProperty {
    public String name;

    public String value;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CssProperty)) {
            return false;
        }

        CssProperty input = (CssProperty) obj;
        return input.name.equalsIgnoreCase(this.name) && input.value.equalsIgnoreCase(this.value);
    }

    @Override
    public final int hashCode() {
        // Hashes the "name: value" text produced by toString, in lower case as equals compares.
        return this.toString().toLowerCase().hashCode();
    }

    @Override
    public final String toString() {
        // Gives e.g. "color: red", without a trailing semicolon.
        return this.name + ": " + this.value;
    }
}
