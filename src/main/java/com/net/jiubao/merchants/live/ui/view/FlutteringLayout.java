/*
 * Animates short-lived heart icons. Each addHeart call adds a new ImageView pinned to the bottom
 * centre and plays a rise, a sideways drift and a fade together for DURATION ms. The view is
 * removed when the animation set ends. Views are never reused, so rapid calls stack many hearts on
 * screen at once.
 */
package com.net.jiubao.merchants.live.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.net.jiubao.merchants.R;

import java.util.Random;

/**
 * Floating "like" hearts: each addHeart puts a heart at the bottom that rises, drifts sideways and
 * fades out, then is removed.
 */
public class FlutteringLayout extends RelativeLayout {

    private static final int DURATION = 2500;
    private final Random random = new Random();

    public FlutteringLayout(Context context) {
        super(context);
    }

    public FlutteringLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart() {
        ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.mipmap.live_heart);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);
        // The heart rises 80% of the view height, with a floor of 400 px while the view has no
        // size yet. For example, height 1000 gives -800 and height 0 gives -320.
        float rise = -Math.max(getHeight(), 400) * 0.8f;
        // A random share in [-0.5, 0.5) of the width, using at least 100 px. For example, width
        // 600 with nextFloat 0.9 gives +240 px.
        float drift = (random.nextFloat() - 0.5f) * Math.max(getWidth(), 100);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(heart, "translationY", 0, rise),
                ObjectAnimator.ofFloat(heart, "translationX", 0, drift),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing each heart when its set ends keeps the child count bounded. A cancelled
                // set also ends here.
                removeView(heart);
            }
        });
        set.start();
    }
}
