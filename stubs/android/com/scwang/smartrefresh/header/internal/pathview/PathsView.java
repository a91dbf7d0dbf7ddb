/* Stand-in for SmartRefreshHeader 1.x (com.scwang.smartrefresh.header): a view drawing SVG path data scaled to its size. */
package com.scwang.smartrefresh.header.internal.pathview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v4.graphics.PathParser;
import android.util.AttributeSet;
import android.view.View;

public class PathsView extends View {
    private final Path path = new Path();
    private final RectF bounds = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PathsView(Context context) {
        this(context, null);
    }

    public PathsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xff666666);
    }

    public void parserPaths(String... paths) {
        path.reset();
        for (String data : paths) {
            path.addPath(PathParser.createPathFromPathData(data));
        }
        path.computeBounds(bounds, true);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bounds.isEmpty() || getWidth() == 0 || getHeight() == 0) return;
        Matrix m = new Matrix();
        m.setRectToRect(bounds, new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom()), Matrix.ScaleToFit.CENTER);
        Path scaled = new Path();
        path.transform(m, scaled);
        canvas.drawPath(scaled, paint);
    }
}
