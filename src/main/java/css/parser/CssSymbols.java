/*
 * Names the punctuation characters of CSS syntax, such as braces, colon, semicolon and
 * parentheses, as boxed Character constants.
 */
package css.parser;

public final class CssSymbols {
    public static final Character ASTERISK = '*';

    public static final Character SLASH = '/';

    public static final Character COMMA = ',';

    public static final Character OPEN_BRACE = '{';

    public static final Character CLOSE_BRACE = '}';

    public static final Character COLON = ':';

    public static final Character SEMICOLON = ';';

    public static final Character OPEN_PAREN = '(';

    public static final Character CLOSE_PAREN = ')';
}
