/* Stand-in for SimplifySpan (cn.iwgang.simplifyspan): makes a text unit clickable in its TextView (link movement,
 * press highlight colour) and calls the listener with the TextView and the span. */
package cn.iwgang.simplifyspan.unit;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import cn.iwgang.simplifyspan.listener.OnClickableSpanListener;
import cn.iwgang.simplifyspan.other.CustomClickableSpan;

public class SpecialClickableUnit {
    private final TextView textView;
    private final OnClickableSpanListener listener;

    public SpecialClickableUnit(TextView textView, OnClickableSpanListener listener) {
        this.textView = textView;
        this.listener = listener;
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public SpecialClickableUnit setPressBgColor(int color) {
        textView.setHighlightColor(color);
        return this;
    }

    CustomClickableSpan newSpan(int textColor) {
        return new CustomClickableSpan(textView, listener, textColor);
    }
}
