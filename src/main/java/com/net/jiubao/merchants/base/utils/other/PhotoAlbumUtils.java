package com.net.jiubao.merchants.base.utils.other;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 相册工具类
 */
public class PhotoAlbumUtils {

    /**
     * A unique file name without extension, e.g. IMG_20200101_120000_123.
     */
    public static String fileName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date());
    }

    /**
     * Lets the media scanner pick up a saved image so it shows in the gallery. fileName may be a bare name
     * inside dir or a full path already under dir.
     */
    public static void sendBroadcast(Context context, String dir, String fileName) {
        File file = fileName.startsWith(dir) ? new File(fileName) : new File(dir, fileName);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
