/* Stand-in for SimplifySpan (cn.iwgang.simplifyspan): the ClickableSpan of a clickable unit (its colour, no underline). */
package cn.iwgang.simplifyspan.other;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.simplifyspan.listener.OnClickableSpanListener;

public class CustomClickableSpan extends ClickableSpan {
    private final TextView textView;
    private final OnClickableSpanListener listener;
    private final int textColor;

    public CustomClickableSpan(TextView textView, OnClickableSpanListener listener, int textColor) {
        this.textView = textView;
        this.listener = listener;
        this.textColor = textColor;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) listener.onClick(textView, this);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (textColor != 0) ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
