/* Stand-in for the uCrop copy bundled with PictureSelector 2.x (com.yalantis.ucrop.UCropActivity): no crop screen; it
 * crops the input image to the largest centred rectangle of the asked aspect ratio (the whole image without one),
 * writes it as JPEG at the asked quality to the output Uri and returns RESULT_OK with the output, or RESULT_ERROR. */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri input = in.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            crop(input, output, in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0),
                    in.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90));
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private static void crop(Uri input, Uri output, float ax, float ay, int quality) throws IOException {
        // The image is read with decodeFile on the Uri's path, so only Uris that name a readable
        // file work here. The library's crop screen also loads content Uris through a
        // ContentResolver.
        if (input == null || output == null || input.getPath() == null || output.getPath() == null) {
            throw new IOException("input and output must be file Uris");
        }
        Bitmap src = BitmapFactory.decodeFile(input.getPath());
        if (src == null) throw new IOException("cannot decode " + input);
        int w = src.getWidth(), h = src.getHeight();
        if (ax > 0 && ay > 0) {
            if (w * ay > h * ax) w = Math.round(h * ax / ay);
            else h = Math.round(w * ay / ax);
        }
        Bitmap cut = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        File out = new File(output.getPath());
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            cut.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
    }
}
