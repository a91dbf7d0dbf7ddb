/*
 * Adds a dialog-button helper and a photo-picking helper for the shop-profile tests, built on
 * ShopTestCase's click. pickPhoto plays the whole album flow on the test thread. It grants the
 * permissions, writes a fresh PNG into the public DCIM folder and opens the slot's sheet. It then
 * builds the picker activity by hand from the Intent the screen asked to start, taps the picker's
 * first album row, and hands the picker's result back to the screen.
 */
package com.net.jiubao.merchants.store;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.net.jiubao.merchants.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** Helpers over the shop-profile screens: dialog buttons by text, album pictures for the photo slots. */
abstract class StoreInfoTestCase extends ShopTestCase {

    /** Taps the view showing this text in the latest dialog (the pickers' 确定). */
    protected static void tapInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Searches only the latest dialog; a missing text fails with an AssertionError before any
        // click.
        View v = withText(d.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " in the dialog");
        click(v);
    }

    /** A new album picture, picked for this slot: the sheet's 相册, then a tap in the (single) picker. */
    protected void pickPhoto(Activity screen, int slot) throws Exception {
        // Granted on the application shadow before any click, so a permission check made by the
        // screen or the picker finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        // System.nanoTime in the name gives each call its own file, so pictures written by earlier
        // calls stay beside the new one.
        try (FileOutputStream out = new FileOutputStream(new File(dcim, "p" + System.nanoTime() + ".png"))) {
            // Writes a 40 by 30 ARGB_8888 bitmap as PNG; PNG is lossless and ignores the quality
            // value 100.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(screen.findViewById(slot));
        // two_layout is looked up in the sheet that the slot click just showed, so that sheet must
        // be the latest dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.two_layout));
        // Robolectric records a started activity without running it, so the request is taken from
        // the shadow here; if the taps started nothing this is null and pick.intent throws.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        ListView album = views(picker.getWindow().getDecorView(), ListView.class).get(0);
        // Clicks row 0 of the first ListView in the picker, with a row view built just for this
        // call; an empty album list fails here.
        album.performItemClick(album.getAdapter().getView(0, null, album), 0, 0);
        // Robolectric matches the request Intent to the request code of the recorded start and
        // delivers the picker's result Intent to the screen as RESULT_OK.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }
}
