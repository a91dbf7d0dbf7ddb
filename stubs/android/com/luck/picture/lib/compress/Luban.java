/* Stand-in for Luban as bundled in PictureSelector 2.x (com.luck.picture.lib.compress.Luban): files at most ignoreBy KB
 * (and non-images) are returned as they are; larger images are re-encoded as JPEG (quality 60, halved until the long
 * side is at most 1280 px) into the target dir. A file the platform cannot decode is copied. */
package com.luck.picture.lib.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private final Context context;
    private final List<File> files = new ArrayList<>();
    private String targetDir;
    private int ignoreKb = 100;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        files.add(new File(path));
        return this;
    }

    /** Files or paths. */
    public Luban load(List<?> list) {
        for (Object o : list) files.add(o instanceof File ? (File) o : new File(String.valueOf(o)));
        return this;
    }

    public Luban setTargetDir(String dir) {
        targetDir = dir;
        return this;
    }

    public Luban ignoreBy(int kb) {
        ignoreKb = kb;
        return this;
    }

    public List<File> get() throws IOException {
        List<File> out = new ArrayList<>();
        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        for (File f : files) {
            if (f.length() <= ignoreKb * 1024L || PictureMimeType.isPictureType(PictureMimeType.fromPath(f.getPath())) != 1) {
                out.add(f);
                continue;
            }
            File target = new File(dir, System.currentTimeMillis() + "_" + out.size() + ".jpg");
            if (!compress(f, target)) copy(f, target);
            out.add(target);
        }
        return out;
    }

    private static boolean compress(File src, File target) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getPath(), o);
        if (o.outWidth <= 0 || o.outHeight <= 0) return false;
        int sample = 1;
        while (Math.max(o.outWidth, o.outHeight) / sample > 1280) sample *= 2;
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap b = BitmapFactory.decodeFile(src.getPath(), o);
        if (b == null) return false;
        try (OutputStream out = new FileOutputStream(target)) {
            return b.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } finally {
            b.recycle();
        }
    }

    static void copy(File src, File target) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        }
    }
}
