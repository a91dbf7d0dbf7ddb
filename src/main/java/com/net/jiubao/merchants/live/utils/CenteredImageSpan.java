/*
 * Draws an image centred on the text rather than sitting on the baseline: its vertical midpoint is
 * placed halfway between the line's ascent and descent.
 */
package com.net.jiubao.merchants.live.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字垂直居中对齐的图片
 */
public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Ascent is negative, so the first term is the text's midpoint. Subtracting half the
        // drawable's height centres the image. Example: y=50, ascent -20, descent 6, bottom 30
        // gives 43-15=28.
        int transY = (y + fm.descent + y + fm.ascent) / 2  - b.getBounds().bottom/2;

        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
