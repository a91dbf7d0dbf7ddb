/* Stand-in for FlycoDialog (com.flyco.dialog): a small popup showing the given content next to an anchor view
 * (below it for Gravity.BOTTOM, above it for Gravity.TOP), centred on the anchor. */
package com.flyco.dialog.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class BubblePopup extends BaseDialog<BubblePopup> {
    private final View content;
    private View anchor;
    private int gravity = Gravity.BOTTOM;
    private BaseAnimatorSet showAnim;
    private BaseAnimatorSet dismissAnim;

    public BubblePopup(Context context, View content) {
        super(context);
        this.content = content;
    }

    public BubblePopup anchorView(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public BubblePopup gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BubblePopup showAnim(BaseAnimatorSet anim) {
        showAnim = anim;
        return this;
    }

    public BubblePopup dismissAnim(BaseAnimatorSet anim) {
        dismissAnim = anim;
        return this;
    }

    @Override
    public View onCreateView() {
        // Only a white rounded box is drawn, with none of the pointer triangle toward the anchor
        // that FlycoDialog's bubble draws.
        if (content.getBackground() == null) content.setBackground(CornerUtils.cornerDrawable(0xffffffff, dp2px(4)));
        return content;
    }

    @Override
    public void setUiBeforShow() {
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (anchor != null) {
            int[] loc = new int[2];
            anchor.getLocationOnScreen(loc);
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.x = loc[0] + anchor.getWidth() / 2 - content.getMeasuredWidth() / 2;
            lp.y = gravity == Gravity.TOP ? loc[1] - content.getMeasuredHeight() : loc[1] + anchor.getHeight();
            getWindow().setAttributes(lp);
        }
        if (showAnim != null) showAnim.playOn(content);
    }

    @Override
    public void dismiss() {
        if (dismissAnim != null) dismissAnim.playOn(content);
        // The window closes at once, while the dismiss animation has only just started.
        // FlycoDialog waits for that animation to end before dismissing.
        super.dismiss();
    }
}
