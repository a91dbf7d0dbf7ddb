/*
 * Base for the order tests, adding to AppTestCase's login, launch, tap and wait helpers. open and
 * follow reach screens the way the app does, through an Intent carrying intent_extra_id. orders
 * and row read the RecyclerView lists, and dialog, confirm, pick and click act on the dialog shown
 * last.
 */
package com.net.jiubao.merchants.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.net.jiubao.merchants.AppTestCase;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.order.adapter.OrderAdapter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;


/** Helpers over the order screens: opened with the app's Intents, rows of the order lists, dialogs, pickers. */
abstract class OrderTestCase extends AppTestCase {

    /** Logged in as the seeded merchant, the screen opened as OrderUtils/TabStoreFragment open it. */
    protected <T extends Activity> T open(Class<T> screen, String id) {
        // Every open logs in again first, so a test may open screens in any order.
        loginAsMerchant();
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("intent_extra_id", id));
    }

    /** Builds the next screen the app started, from its Intent. */
    protected <T extends Activity> T follow(Class<T> screen) {
        return launch(screen, waitForStarted(screen));
    }

    /** Order numbers of the rows a list holds. */
    protected static List<String> orders(View root) {
        List<String> out = new ArrayList<>();
        // A null root, such as a fragment whose view is not made yet, gives an empty list, so
        // waitUntil keeps polling instead of failing.
        if (root == null) return out;
        // The list must use OrderAdapter; order numbers come from its items, so rows not yet laid
        // out are counted too.
        OrderAdapter a = (OrderAdapter) ((RecyclerView) root.findViewById(R.id.recycler)).getAdapter();
        for (int k = 0; k < a.getItemCount(); k++) out.add(a.getItem(k).getOrderNo());
        return out;
    }

    /** The bound row at this position (the list is laid out first). */
    protected static View row(View root, int position) {
        RecyclerView r = root.findViewById(R.id.recycler);
        // Measuring 1080 by 20000 pixels lays out enough rows for a view holder to exist at the
        // position; a position beyond that height has none.
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 20000);
        return r.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    /** Presses "确定" on the ComDialog showing. */
    protected void confirm() {
        tap(dialog().findViewById(R.id.rightBtn));
    }

    /** Opens the option picker (again, until its items have arrived), turns it to this item and confirms it. */
    protected void pick(View opener, String item) {
        waitUntil(() -> {
            tap(opener);
            NumberPicker wheel = find(dialog(), NumberPicker.class);
            // While items are still loading the dialog has no picker; dismissing it lets the next
            // round tap the opener afresh instead of stacking dialogs.
            if (wheel == null) ShadowDialog.getLatestDialog().dismiss();
            return wheel != null;
        });
        View root = dialog();
        NumberPicker wheel = find(root, NumberPicker.class);
        // The item must be one of the displayed values; its index becomes the picker's value.
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(item));
        click(root, "确定");
    }

    private static <V extends View> V find(View v, Class<V> c) {
        // Depth-first, so the first visible match wins; only the match's own visibility is
        // checked, not its parents'.
        if (c.isInstance(v) && v.getVisibility() == View.VISIBLE) return c.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) {
                V f = find(((android.view.ViewGroup) v).getChildAt(k), c);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Clicks the TextView under root with this text. */
    protected static void click(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            // Every TextView with the label is clicked, since the walk does not stop at the first
            // one.
            root.performClick();
        } else if (root instanceof android.view.ViewGroup) {
            for (int k = 0; k < ((android.view.ViewGroup) root).getChildCount(); k++) {
                click(((android.view.ViewGroup) root).getChildAt(k), label);
            }
        }
    }
}
