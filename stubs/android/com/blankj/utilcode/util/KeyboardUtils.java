/* Stand-in for AndroidUtilCode (com.blankj.utilcode.util.KeyboardUtils): shows/hides the soft input and reports its height changes. */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    private KeyboardUtils() { }

    private static InputMethodManager imm() {
        return (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showSoftInput(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm().showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        imm().hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The keyboard height is what the window's visible frame leaves uncovered at the bottom of the decor view. */
    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        View decor = activity.getWindow().getDecorView();
        final int[] last = {softInputHeight(decor)};
        decor.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int h = softInputHeight(decor);
            if (h != last[0]) {
                last[0] = h;
                listener.onSoftInputChanged(h);
            }
        });
    }

    private static int softInputHeight(View decor) {
        Rect r = new Rect();
        decor.getWindowVisibleDisplayFrame(r);
        // Any gap already below the visible frame, such as a navigation bar, counts as keyboard
        // height here, so the height can be above 0 with no keyboard shown. AndroidUtilCode
        // reports 0 for a gap no taller than the status and navigation bars, and otherwise
        // subtracts that base gap.
        int h = decor.getRootView().getHeight() - r.bottom;
        return Math.max(h, 0);
    }
}
