/* Stand-in for SimplifySpan (cn.iwgang.simplifyspan): builds styled text from plain strings and special units
 * (coloured/sized text, clickable text, rounded labels) into a real SpannableStringBuilder. */
package cn.iwgang.simplifyspan;

import android.text.SpannableStringBuilder;

import cn.iwgang.simplifyspan.unit.BaseSpecialUnit;

public class SimplifySpanBuild {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SimplifySpanBuild append(String text) {
        builder.append(text);
        return this;
    }

    public SimplifySpanBuild append(BaseSpecialUnit unit) {
        unit.appendTo(builder);
        return this;
    }

    public SpannableStringBuilder build() {
        return new SpannableStringBuilder(builder);
    }
}
