/* Stand-in for SimplifySpan (cn.iwgang.simplifyspan): text drawn as a label: own text colour and size (px), a filled
 * rounded background and/or a border, padding, and vertical gravity within the line. */
package cn.iwgang.simplifyspan.unit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

public class SpecialLabelUnit extends BaseSpecialUnit {
    private final int textColor;
    private final float textSize;
    private final int bgColor;
    private float radius;
    private int padding, paddingLeft, paddingRight;
    private int gravity = BOTTOM;
    private int borderColor;
    private float borderWidth;

    public SpecialLabelUnit(String text, int textColor, float textSize, int bgColor) {
        super(text);
        this.textColor = textColor;
        this.textSize = textSize;
        this.bgColor = bgColor;
    }

    public SpecialLabelUnit setLabelBgRadius(float radius) {
        this.radius = radius;
        return this;
    }

    /** Space above and below the text. */
    public SpecialLabelUnit setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public SpecialLabelUnit setPaddingLeft(int padding) {
        this.paddingLeft = padding;
        return this;
    }

    public SpecialLabelUnit setPaddingRight(int padding) {
        this.paddingRight = padding;
        return this;
    }

    public SpecialLabelUnit setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public SpecialLabelUnit showBorder(int color, float width) {
        borderColor = color;
        borderWidth = width;
        return this;
    }

    @Override
    public void appendTo(SpannableStringBuilder builder) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new LabelSpan(), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private final class LabelSpan extends ReplacementSpan {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        private float labelWidth(CharSequence s, int start, int end) {
            paint.setTextSize(textSize);
            return paint.measureText(s, start, end) + paddingLeft + paddingRight;
        }

        @Override
        public int getSize(Paint linePaint, CharSequence s, int start, int end, Paint.FontMetricsInt fm) {
            return (int) Math.ceil(labelWidth(s, start, end));
        }

        @Override
        public void draw(Canvas canvas, CharSequence s, int start, int end, float x, int top, int y, int bottom, Paint linePaint) {
            paint.setTextSize(textSize);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float height = fm.descent - fm.ascent + padding;
            float boxTop = gravity == TOP ? top : gravity == CENTER ? (top + bottom - height) / 2f : bottom - height;
            RectF box = new RectF(x, boxTop, x + labelWidth(s, start, end), boxTop + height);
            if (bgColor != 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(bgColor);
                canvas.drawRoundRect(box, radius, radius, paint);
            }
            if (borderWidth > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(borderWidth);
                paint.setColor(borderColor);
                box.inset(borderWidth / 2, borderWidth / 2);
                canvas.drawRoundRect(box, radius, radius, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            canvas.drawText(s, start, end, x + paddingLeft, boxTop + padding / 2f - fm.ascent, paint);
        }
    }
}
