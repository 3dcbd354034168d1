/*
 * Holds one parsed CSS rule as a list of selectors and a list of properties, and writes it back as
 * CSS text. toString joins the selector names with commas, then writes a braced block with one
 * tab-indented "name: value;" line per property. The properties list has no element type, so each
 * element is cast to CssProperty and any other type throws.
 */
package css.parser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CssRule {
    public final List<CssSelector> selectors = new ArrayList();
    public final ArrayList properties = new ArrayList();

    public CssRule() {
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        StringBuilder selSb = new StringBuilder();
        Iterator iterator = this.selectors.iterator();

        while(iterator.hasNext()) {
            CssSelector sel = (CssSelector)iterator.next();
            selSb.append(sel.name);
            // The separator goes only between selectors, so selectors a and b give "a, b" with no
            // trailing comma.
            if (iterator.hasNext()) {
                selSb.append(", ");
            }
        }

        String selectorText = selSb.toString();
        sb.append(selectorText + " {\n");
        iterator = this.properties.iterator();

        while(iterator.hasNext()) {
            CssProperty p = (CssProperty)iterator.next();
            sb.append("\t" + p + ";\n");
        }

        sb.append("}\n");
        return sb.toString();
    }
}
