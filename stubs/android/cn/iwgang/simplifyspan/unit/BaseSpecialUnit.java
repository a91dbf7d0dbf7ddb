/* Stand-in for SimplifySpan (cn.iwgang.simplifyspan): a piece of text that adds itself with its spans to a builder.
 * Gravity values (vertical place against the rest of the line): 1 top, 2 centre, 3 bottom. */
package cn.iwgang.simplifyspan.unit;

import android.text.SpannableStringBuilder;

public abstract class BaseSpecialUnit {
    public static final int TOP = 1;
    public static final int CENTER = 2;
    public static final int BOTTOM = 3;

    protected final String text;

    protected BaseSpecialUnit(String text) {
        this.text = text == null ? "" : text;
    }

    public abstract void appendTo(SpannableStringBuilder builder);
}
