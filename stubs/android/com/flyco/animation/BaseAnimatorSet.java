/* Stand-in for FlycoAnimation (com.flyco.animation): an animation played on a dialog's content when it shows or hides. */
package com.flyco.animation;

import android.view.View;

public abstract class BaseAnimatorSet {
    public abstract void playOn(View view);
}
