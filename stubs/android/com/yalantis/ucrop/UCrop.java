/* Stand-in for the uCrop copy bundled with PictureSelector 2.x (com.yalantis.ucrop.UCrop): builds the crop request that
 * UCropActivity carries out and reads its result. */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_COMPRESSION_QUALITY = "com.yalantis.ucrop.CompressionQuality";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public Intent getIntent(Activity activity) {
        return new Intent(activity, UCropActivity.class).putExtras(extras);
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(getIntent(activity), requestCode);
    }

    /**
     * A null result gives null here. The library's getOutput reads the extra straight from the
     * intent, so it throws on null.
     */
    public static Uri getOutput(Intent result) {
        return result == null ? null : (Uri) result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** Crop options; only the compression quality changes the output here, the others shape the crop screen. */
    public static class Options {
        final Bundle bundle = new Bundle();

        public void setCompressionQuality(int quality) { bundle.putInt(EXTRA_COMPRESSION_QUALITY, quality); }

        public void setHideBottomControls(boolean hide) { bundle.putBoolean("HideBottomControls", hide); }

        public void setToolbarColor(int color) { bundle.putInt("ToolbarColor", color); }

        public void setStatusBarColor(int color) { bundle.putInt("StatusBarColor", color); }

        public void setCircleDimmedLayer(boolean circle) { bundle.putBoolean("CircleDimmedLayer", circle); }

        public void setDragFrameEnabled(boolean enabled) { bundle.putBoolean("DragFrameEnabled", enabled); }

        public void setShowCropGrid(boolean show) { bundle.putBoolean("ShowCropGrid", show); }

        public void setRotateEnabled(boolean enabled) { bundle.putBoolean("RotateEnabled", enabled); }

        public void setShowCropFrame(boolean show) { bundle.putBoolean("ShowCropFrame", show); }

        public void setFreeStyleCropEnabled(boolean enabled) { bundle.putBoolean("FreeStyleCropEnabled", enabled); }
    }
}
