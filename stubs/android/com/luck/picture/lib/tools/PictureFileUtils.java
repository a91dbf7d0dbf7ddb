/* Stand-in for PictureSelector 2.x (com.luck.picture.lib): removes the picker's cached files. */
package com.luck.picture.lib.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class PictureFileUtils {
    private PictureFileUtils() { }

    /** The picker's own cache: crops and camera shots made without an output path. */
    public static File cacheDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    public static void deleteCacheDirFile(Context context) {
        File dir = cacheDir(context);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) if (f.isFile()) f.delete();
    }
}
