/*
 * Runs the seller's main screen under Robolectric for the main-module tests. openMain marks the
 * first-use guides as seen unless a test opts in, resets the IM loopback, logs the merchant in and
 * drives MainActivity through setup. That activity is kept in a shared field, and closeMain tears
 * its controller down after every test. The helpers (tab, clickTab, waitForDialog, findText) all
 * read from that one activity, so tests must call openMain first.
 */
package com.net.jiubao.merchants.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.net.jiubao.merchants.AppTestCase;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.utils.other.GuideUtils;
import com.net.jiubao.merchants.main.ui.activity.MainActivity;
import com.netease.nimlib.sdk.LoopbackServer;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Main-module tests: the seeded merchant logged in and the seller's main screen open. */
abstract class MainTestCase extends AppTestCase {

    /**
     * Set only by openMain. It stays null in tests that launch their activity another way.
     */
    protected MainActivity main;

    /**
     * Kept so closeMain can walk the same activity down its lifecycle. It is null when openMain
     * never ran in the test.
     */
    private ActivityController<MainActivity> controller;
    /** Whether the first-use guides may show (the store tab's and the privacy page); other tests mark them seen. */
    protected boolean guides;

    /**
     * Uses a plain explicit intent with no extras.
     */
    protected MainActivity openMain() {
        return openMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * The steps run in order: guides are saved before the activity exists so its first display
     * already sees them, the loopback is reset and the merchant logged in before the activity
     * resumes, and setup() then drives create, start and resume.
     */
    protected MainActivity openMain(Intent intent) {
        if (!guides) {
            GuideUtils.saveGuide(ComEnum.Guide.HOME);
            GuideUtils.saveGuide(ComEnum.Guide.PRIVACY);
        }
        // Reset before login and before the activity is built, so IM state from an earlier test is
        // not seen by this one.
        LoopbackServer.reset();
        loginAsMerchant();
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return main = controller.get();
    }

    /** Destroyed as the system would, so that its push receiver (LocalBroadcastManager is process-wide) goes too. */
    @After
    public void closeMain() {
        // Skips tests that never opened the main screen.
        if (controller != null) {
            // Follows the system's own order, pause then stop then destroy, rather than destroying
            // a resumed activity.
            controller.pause().stop().destroy();
        }
    }

    /** The view of a main tab, by its fragment tag. */
    protected View tab(String tag) {
        // Throws NullPointerException when no fragment with that tag has been added yet.
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /**
     * The index is the child position in the bottom navigator: 0 is the store tab and 3 the
     * personal tab in these tests.
     */
    protected void clickTab(int index) {
        ((ViewGroup) main.findViewById(com.net.jiubao.merchants.R.id.bottomNavigatorView)).getChildAt(index).performClick();
    }

    /** Waits for a newly shown dialog (other than the one before) holding this view, and returns it. */
    protected Dialog waitForDialog(Dialog before, int viewId) {
        // A one-element array lets the lambda keep the dialog it last saw, because lambdas cannot
        // assign a local.
        Dialog[] d = new Dialog[1];
        // All four checks must hold in one poll. With before set to null, any showing dialog that
        // has the view is accepted.
        waitUntil(() -> (d[0] = ShadowDialog.getLatestDialog()) != null && d[0] != before && d[0].isShowing()
                && d[0].findViewById(viewId) != null);
        return d[0];
    }

    /** The first TextView under root showing this text. */
    protected static TextView findText(View root, String s) {
        // contentEquals compares characters, so styled or Spannable text also matches a plain
        // String.
        if (root instanceof TextView && s.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        // Searches depth-first in child order, so the first match in layout order wins; a tree
        // with no match gives null.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), s);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
