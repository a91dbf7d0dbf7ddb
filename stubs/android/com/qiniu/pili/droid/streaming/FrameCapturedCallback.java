/* Stand-in for Qiniu PLDroidMediaStreaming (com.qiniu.pili.droid.streaming): answer of captureFrame. */
package com.qiniu.pili.droid.streaming;

import android.graphics.Bitmap;

public interface FrameCapturedCallback {
    void onFrameCaptured(Bitmap bitmap);
}
