/*
 * Drives product screens in Robolectric tests by reaching into a fragment's RecyclerView or into
 * the latest dialog's view tree, so the only view ids it needs are recycler and rightBtn. The list
 * helpers need the fragment's view to exist already. row forces its own layout at a fixed 1080 by
 * 4000 size. Clicks go through click, which idles the main looper afterwards, so work the click
 * posted has run before the test's next line.
 */
package com.net.jiubao.merchants.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.net.jiubao.merchants.AppTestCase;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.store.adapter.ShopAdapter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers over the product screens: their list fragments, rows, and the confirm dialog. */
abstract class ShopTestCase extends AppTestCase {

    /**
     * Calls loginAsMerchant first, then launches the screen with extraId under the key
     * intent_extra_id; a null extraId, as the profile tests pass, is stored as a null extra.
     */
    protected <T extends Activity> T open(Class<T> screen, String extraId) {
        loginAsMerchant();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("intent_extra_id", extraId);
        return launch(screen, i);
    }

    /**
     * Throws NullPointerException when the fragment has no view yet; titles checks for that before
     * calling here, and other callers must do the same.
     */
    protected static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recycler);
    }

    /** Titles of the products a list fragment holds, once loaded. */
    protected static List<String> titles(Fragment f) {
        List<String> out = new ArrayList<>();
        // A null fragment, or one whose view is not created yet, gives an empty list instead of
        // throwing.
        if (f == null || f.getView() == null) return out;
        // The cast assumes the recycler's adapter is a ShopAdapter: another adapter type throws
        // ClassCastException, and no adapter at all throws NullPointerException on the next line.
        ShopAdapter adapter = (ShopAdapter) list(f).getAdapter();
        for (int k = 0; k < adapter.getItemCount(); k++) out.add(adapter.getItem(k).getWareTitle());
        return out;
    }

    /** The bound row view at this position (the list is laid out first). */
    protected static View row(RecyclerView r, int position) {
        // A RecyclerView creates view holders only after measure and layout, so both are forced
        // here with exact 1080 by 4000 pixel specs; a row lying past 4000 pixels gets no holder,
        // findViewHolderForAdapterPosition returns null and the return line throws.
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 4000);
        return r.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Presses the right button ("确定") of the confirm dialog that is showing with this title. */
    protected void confirm(String title) {
        // Only the most recently shown dialog is checked: with no dialog d is null and getWindow
        // throws, and if another dialog opened after the confirm, the title check fails with an
        // AssertionError.
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        if (!shows(root, title)) throw new AssertionError("no dialog " + title);
        root.findViewById(R.id.rightBtn).performClick();
    }

    /** Whether a shown TextView under root has this text. */
    protected static boolean shows(View root, String text) {
        // Depth-first search. A TextView matches only if isShown holds (it and every ancestor
        // visible and attached) and its text equals exactly, with no trimming. The first match
        // ends the walk.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                if (shows(((ViewGroup) root).getChildAt(k), text)) return true;
            }
        }
        return false;
    }

    /** Clicks and lets the click's own follow-up run (ButterKnife takes one click per frame). */
    protected static void click(View v) {
        v.performClick();
        // Idling runs the tasks already due on the main looper, including ones they post for now,
        // but not delayed tasks whose time has not come.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
