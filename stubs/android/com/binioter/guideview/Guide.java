/* Stand-in for GuideView (com.binioter.guideview): an overlay on the activity's window that darkens everything but the
 * target view (cut out as a circle or rounded rectangle), shows the components beside it and swallows other touches. */
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Guide {
    private final GuideBuilder config;
    private MaskView mask;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    public void show(Activity activity) {
        if (mask != null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mask = new MaskView(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        for (Component c : config.components) {
            View v = c.getView(inflater);
            v.setTag(c);
            mask.addView(v);
        }
        decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.listener != null) config.listener.onShown();
    }

    public void dismiss() {
        if (mask == null) return;
        if (mask.getParent() != null) ((ViewGroup) mask.getParent()).removeView(mask);
        mask = null;
        if (config.listener != null) config.listener.onDismiss();
    }

    private final class MaskView extends ViewGroup {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF target = new RectF();
        private final float density;

        MaskView(Context context) {
            super(context);
            density = context.getResources().getDisplayMetrics().density;
            setWillNotDraw(false);
            // In this stub a tap on the mask is swallowed and never closes the guide, whereas the
            // library by default dismisses the guide when the mask is tapped.
            setClickable(true);
            paint.setColor(Color.argb(config.alpha, 0, 0, 0));
        }

        private void findTarget() {
            target.setEmpty();
            if (config.targetView == null) return;
            int[] t = new int[2], me = new int[2];
            config.targetView.getLocationInWindow(t);
            getLocationInWindow(me);
            float pad = config.padding * density;
            target.set(t[0] - me[0] - pad, t[1] - me[1] - pad, t[0] - me[0] + config.targetView.getWidth() + pad,
                    t[1] - me[1] + config.targetView.getHeight() + pad);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            findTarget();
            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);
                Component c = (Component) v.getTag();
                int w = v.getMeasuredWidth(), h = v.getMeasuredHeight();
                float x, y;
                switch (c.getAnchor()) {
                    case Component.ANCHOR_LEFT: x = target.left - w; y = along(c, target.top, target.bottom, h); break;
                    case Component.ANCHOR_RIGHT: x = target.right; y = along(c, target.top, target.bottom, h); break;
                    case Component.ANCHOR_TOP: y = target.top - h; x = along(c, target.left, target.right, w); break;
                    case Component.ANCHOR_BOTTOM: y = target.bottom; x = along(c, target.left, target.right, w); break;
                    default: x = along(c, target.left, target.right, w); y = along(c, target.top, target.bottom, h); break;
                }
                x += c.getXOffset() * density;
                y += c.getYOffset() * density;
                v.layout((int) x, (int) y, (int) x + w, (int) y + h);
            }
        }

        private float along(Component c, float from, float to, int size) {
            if (c.getFitPosition() == Component.FIT_START) return from;
            if (c.getFitPosition() == Component.FIT_END) return to - size;
            return (from + to - size) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!target.isEmpty()) {
                if (config.graphStyle == Component.CIRCLE) {
                    path.addCircle(target.centerX(), target.centerY(), Math.max(target.width(), target.height()) / 2f, Path.Direction.CW);
                } else {
                    float radius = config.corner * density;
                    path.addRoundRect(target, radius, radius, Path.Direction.CW);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
