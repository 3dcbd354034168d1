/*
 * Names the parts of CSS text a parser may be inside.
 */
package css.parser;

public enum ParserState {
    INSIDE_SELECTOR,

    INSIDE_COMMENT,

    INSIDE_PROPERTY_NAME,

    INSIDE_VALUE,

    INSIDE_VALUE_ROUND_BRACKET;
}
