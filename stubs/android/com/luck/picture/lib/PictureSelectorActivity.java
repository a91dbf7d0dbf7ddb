/* Stand-in for PictureSelector 2.x's picker screen (com.luck.picture.lib.PictureSelectorActivity): lists the media files
 * of the device's public DCIM, Pictures, Movies and Download folders (newest first, of the asked kind), lets the user
 * pick them (single: a tap picks; multiple: taps toggle up to the maximum, "完成" returns), or in camera mode asks the
 * system camera for a shot into the output path. A single picked image is cropped with uCrop when asked, images are
 * compressed with Luban when asked, and the LocalMedia list is returned as the activity result. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PictureSelectorActivity extends Activity {

    static final String MIME_TYPE = "mimeType", CAMERA = "camera", SELECTION_MODE = "selectionMode",
            MAX_SELECT = "maxSelectNum", ENABLE_CROP = "enableCrop", COMPRESS = "compress",
            COMPRESS_PATH = "compressSavePath", MIN_COMPRESS_KB = "minimumCompressSize", CAMERA_PATH = "outputCameraPath",
            IMAGE_FORMAT = "imageFormat", SHOW_CAMERA = "isCamera", GIF = "isGif", CROP_QUALITY = "cropCompressQuality",
            ASPECT_X = "aspectX", ASPECT_Y = "aspectY", RECORD_SECONDS = "recordVideoSecond";
    private static final int REQUEST_CAMERA = 909;

    private final List<File> files = new ArrayList<>();
    private final ArrayList<LocalMedia> picked = new ArrayList<>();
    private File cameraFile;
    private ListView list;
    private Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(CAMERA, false)) {
            openCamera();
            return;
        }
        boolean single = getIntent().getIntExtra(SELECTION_MODE, PictureConfig.MULTIPLE) == PictureConfig.SINGLE;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (getIntent().getBooleanExtra(SHOW_CAMERA, false)) {
            Button camera = new Button(this);
            camera.setText("拍照");
            camera.setOnClickListener(v -> openCamera());
            root.addView(camera);
        }
        scan();
        List<String> names = new ArrayList<>();
        for (File f : files) names.add(f.getName());
        list = new ListView(this);
        list.setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        // Rows show only file names, with no thumbnail grid or preview as in PictureSelector.
        list.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener((parent, view, position, id) -> onPick(single, position));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        done = new Button(this);
        done.setOnClickListener(v -> onDone());
        root.addView(done);
        updateDone();
        setContentView(root);
    }

    private void onPick(boolean single, int position) {
        if (single) {
            picked.clear();
            picked.add(media(files.get(position)));
            process();
            return;
        }
        int max = getIntent().getIntExtra(MAX_SELECT, 9);
        if (list.isItemChecked(position) && list.getCheckedItemCount() > max) {
            list.setItemChecked(position, false);
            Toast.makeText(this, "你最多可以选择" + max + "个文件", Toast.LENGTH_SHORT).show();
        }
        updateDone();
    }

    private void updateDone() {
        done.setText("完成(" + list.getCheckedItemCount() + "/" + getIntent().getIntExtra(MAX_SELECT, 9) + ")");
    }

    private void onDone() {
        picked.clear();
        for (int i = 0; i < files.size(); i++) if (list.isItemChecked(i)) picked.add(media(files.get(i)));
        if (!picked.isEmpty()) process();
    }

    private boolean wanted(File f) {
        int kind = PictureMimeType.isPictureType(PictureMimeType.fromPath(f.getName()));
        int mime = getIntent().getIntExtra(MIME_TYPE, PictureMimeType.ofAll());
        if (kind == 1 && f.getName().toLowerCase().endsWith(".gif") && !getIntent().getBooleanExtra(GIF, false)) return false;
        return mime == PictureMimeType.ofAll() ? kind == 1 || kind == 2 : kind == mime;
    }

    private void scan() {
        String[] dirs = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES,
                Environment.DIRECTORY_DOWNLOADS};
        // This stub finds only files in these four public folders, at most two folder levels down,
        // unlike PictureSelector, which lists the device's media through MediaStore.
        for (String d : dirs) scan(Environment.getExternalStoragePublicDirectory(d), 2);
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
    }

    private void scan(File dir, int depth) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory() && depth > 0) scan(f, depth - 1);
            else if (f.isFile() && wanted(f)) files.add(f);
        }
    }

    private static LocalMedia media(File f) {
        LocalMedia m = new LocalMedia(f.getPath(), PictureMimeType.fromPath(f.getName()));
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        // Videos keep width and height 0 in this stub, unlike PictureSelector, which reads their
        // size from MediaStore.
        if (PictureMimeType.isPictureType(m.getPictureType()) == 1) BitmapFactory.decodeFile(f.getPath(), o);
        m.setWidth(Math.max(o.outWidth, 0));
        m.setHeight(Math.max(o.outHeight, 0));
        return m;
    }

    private void openCamera() {
        boolean video = getIntent().getIntExtra(MIME_TYPE, PictureMimeType.ofAll()) == PictureMimeType.ofVideo();
        String dir = getIntent().getStringExtra(CAMERA_PATH);
        File folder = dir != null ? new File(dir) : PictureFileUtils.cacheDir(this);
        folder.mkdirs();
        String suffix = video ? ".mp4" : getIntent().getStringExtra(IMAGE_FORMAT) != null
                ? getIntent().getStringExtra(IMAGE_FORMAT) : ".jpg";
        cameraFile = new File(folder, (video ? "VID_" : "IMG_") + System.currentTimeMillis() + suffix);
        Intent capture = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        if (video && getIntent().hasExtra(RECORD_SECONDS)) {
            capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, getIntent().getIntExtra(RECORD_SECONDS, 0));
        }
        startActivityForResult(capture, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK && cameraFile != null && cameraFile.length() > 0) {
                picked.clear();
                picked.add(media(cameraFile));
                process();
            } else if (getIntent().getBooleanExtra(CAMERA, false)) {
                setResult(RESULT_CANCELED);
                finish();
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            Uri out = resultCode == RESULT_OK ? UCrop.getOutput(data) : null;
            if (out != null) {
                picked.get(0).setCut(true);
                picked.get(0).setCutPath(out.getPath());
            }
            compressAndReturn();
        }
    }

    /** Crops a single image when asked, then compresses and returns. */
    private void process() {
        LocalMedia first = picked.get(0);
        if (getIntent().getBooleanExtra(ENABLE_CROP, false) && picked.size() == 1
                && PictureMimeType.isPictureType(first.getPictureType()) == 1) {
            File dir = PictureFileUtils.cacheDir(this);
            dir.mkdirs();
            UCrop.Options options = new UCrop.Options();
            options.setCompressionQuality(getIntent().getIntExtra(CROP_QUALITY, 90));
            UCrop.of(Uri.fromFile(new File(first.getPath())), Uri.fromFile(new File(dir, "CROP_" + System.currentTimeMillis() + ".jpg")))
                    .withAspectRatio(getIntent().getIntExtra(ASPECT_X, 0), getIntent().getIntExtra(ASPECT_Y, 0))
                    .withOptions(options)
                    .start(this, UCrop.REQUEST_CROP);
            return;
        }
        compressAndReturn();
    }

    private void compressAndReturn() {
        if (getIntent().getBooleanExtra(COMPRESS, false)) {
            String dir = getIntent().getStringExtra(COMPRESS_PATH);
            for (LocalMedia m : picked) {
                if (PictureMimeType.isPictureType(m.getPictureType()) != 1) continue;
                try {
                    List<File> out = Luban.with(this).load(m.isCut() ? m.getCutPath() : m.getPath())
                            .setTargetDir(dir).ignoreBy(getIntent().getIntExtra(MIN_COMPRESS_KB, 100)).get();
                    m.setCompressPath(out.get(0).getPath());
                    m.setCompressed(true);
                } catch (IOException e) {
                    m.setCompressed(false);
                }
            }
        }
        setResult(RESULT_OK, PictureSelector.putIntentResult(picked));
        finish();
    }
}
