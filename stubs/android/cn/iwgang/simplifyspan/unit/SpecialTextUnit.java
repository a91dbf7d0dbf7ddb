/* Stand-in for SimplifySpan (cn.iwgang.simplifyspan): text with its own colour, size (sp), vertical gravity and click. */
package cn.iwgang.simplifyspan.unit;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.widget.TextView;

public class SpecialTextUnit extends BaseSpecialUnit {
    private int textColor;
    private float textSize;
    private TextView gravityView;
    private int gravity = BOTTOM;
    private SpecialClickableUnit clickableUnit;

    public SpecialTextUnit(String text) {
        super(text);
    }

    public SpecialTextUnit(String text, int textColor) {
        super(text);
        this.textColor = textColor;
    }

    public SpecialTextUnit setTextSize(float sp) {
        textSize = sp;
        return this;
    }

    public SpecialTextUnit setTextColor(int color) {
        textColor = color;
        return this;
    }

    /** Places this text at the top, centre or bottom of the line drawn by textView (whose own size is the line's). */
    public SpecialTextUnit setGravity(TextView textView, int gravity) {
        this.gravityView = textView;
        this.gravity = gravity;
        return this;
    }

    public SpecialTextUnit setClickableUnit(SpecialClickableUnit clickableUnit) {
        this.clickableUnit = clickableUnit;
        return this;
    }

    @Override
    public void appendTo(SpannableStringBuilder builder) {
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (clickableUnit != null) builder.setSpan(clickableUnit.newSpan(textColor), start, end, flags);
        if (textColor != 0) builder.setSpan(new ForegroundColorSpan(textColor), start, end, flags);
        if (textSize > 0) builder.setSpan(new AbsoluteSizeSpan((int) textSize, true), start, end, flags);
        if (gravityView != null && gravity != BOTTOM) builder.setSpan(new ShiftSpan(gravityView.getPaint(), gravity), start, end, flags);
    }

    /** Moves the baseline so the (smaller) text sits at the top or centre of the TextView's own text. */
    private static final class ShiftSpan extends MetricAffectingSpan {
        private final Paint.FontMetrics line;
        private final int gravity;

        ShiftSpan(TextPaint linePaint, int gravity) {
            this.line = linePaint.getFontMetrics();
            this.gravity = gravity;
        }

        private void shift(TextPaint tp) {
            Paint.FontMetrics own = tp.getFontMetrics();
            float shift = gravity == TOP ? line.ascent - own.ascent
                    : ((line.ascent + line.descent) - (own.ascent + own.descent)) / 2f;
            tp.baselineShift += (int) shift;
        }

        @Override
        public void updateMeasureState(TextPaint tp) {
            shift(tp);
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            shift(tp);
        }
    }
}
