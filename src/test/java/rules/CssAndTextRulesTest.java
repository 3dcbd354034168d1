/*
 * Unit tests for CSS selector equality, CSS rule printing, colour blending and string
 * concatenation, each called directly with fixed inputs.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.text.StringJoiner;
import app.util.ColorAndDateUtils;
import css.parser.CssRule;
import css.parser.CssSelector;
import java.util.Arrays;
import org.junit.Test;

public class CssAndTextRulesTest {
    @Test
    public void selectorsCompareIgnoringCase() {
        assertTrue(new CssSelector("DIV.Title").equals(new CssSelector("div.title")));
        // equals and hashCode both ignore case, so mixed-case selectors also match as hash keys.
        assertEquals(new CssSelector("DIV.Title").hashCode(), new CssSelector("div.title").hashCode());
        assertFalse(new CssSelector("div").equals(new CssSelector("span")));
        assertFalse(new CssSelector("div").equals("div"));
    }

    @Test
    public void ruleSeparatesSelectorsOnlyBetweenThem() {
        CssRule rule = new CssRule();
        rule.selectors.add(new CssSelector("a"));
        rule.selectors.add(new CssSelector("b"));
        // A comma and space go between the two selectors, with none after the last one.
        assertEquals("a, b {\n}\n", rule.toString());
    }

    @Test
    public void blendTruncatesEachChannel() {
        // Red channel: 0xFF times 0.5 is 127.5, truncated to 0x7F rather than rounded to 0x80,
        // while alpha stays 0xFF.
        assertEquals(0xFF7F0000, ColorAndDateUtils.blendColor(0.5f, 0xFF000000, 0xFFFF0000));
        // A ratio of 0 returns the first colour unchanged.
        assertEquals(0xFF336699, ColorAndDateUtils.blendColor(0f, 0xFF336699, 0x00000000));
    }

    @Test
    public void joinerAppendsListThroughToString() {
        assertEquals("abc[x, y]!", StringJoiner.concat("a", "b", "c", Arrays.asList("x", "y"), "!"));
        // A null argument prints as the text null.
        assertEquals("abcnull!", StringJoiner.concat("a", "b", "c", null, "!"));
    }
}
