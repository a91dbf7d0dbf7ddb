/*
 * Compresses image files with Luban before upload and hands the results to a BaseListener.Success
 * callback. The single-file and multi-file entry points check their input, show a toast and stop
 * if nothing exists, and otherwise both call startLubanCompress. That method runs the compression
 * on an RxJava IO thread, writes output to the app's external documents directory, and delivers
 * the new file list on the main thread.
 */
package com.net.jiubao.merchants.base.utils.other;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.compress.Luban;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Luban压缩util
 */

public class LubanCompressUtils {

    /**
     * 单文件上传，压缩
     */
    public static void compressSingleUpload(Context mActivity, String filename, BaseListener.Success success) {
        List<File> oldfiles = new ArrayList<>();

        // For a missing file the callback is never called; the user only sees the toast.
        if (FileUtils.isFileExists(filename)) {
            oldfiles.add(new File(filename));
        } else {
            MyToast.error("文件不存在");
            return;
        }
        startLubanCompress(mActivity, oldfiles, success);
    }

    /**
     * 多文件上传，压缩
     */
    public static void compressMultipleUpload(Context mActivity, List<File> oldfiles, BaseListener.Success success) {
        // A null or empty list stops here the same way.
        if (ObjectUtils.isEmpty(oldfiles)) {
            MyToast.error("文件不存在");
            return;
        }
        startLubanCompress(mActivity, oldfiles, success);
    }

    public static void startLubanCompress(Context mActivity, List<File> oldfiles, BaseListener.Success success) {
        // The target directory is read on the calling thread, before the work moves to the IO
        // thread.
        final String targetSettingPath = mActivity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath();
        Flowable.just(oldfiles)
                .observeOn(Schedulers.io())
                .map(list -> {
                    // ignoreBy(100) sets the size threshold below which Luban leaves a file
                    // uncompressed.
                    List<File> newFiles = Luban.with(mActivity).load(list).setTargetDir(targetSettingPath).ignoreBy(100).get();
                    if (newFiles == null) {
                        // A null result becomes an empty list, so success always receives a
                        // non-null list.
                        newFiles = new ArrayList<>();
                    }
                    return newFiles;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newFiles -> success.onSuccess(newFiles), throwable -> MyToast.error("图片压缩失败"));
    }
}
