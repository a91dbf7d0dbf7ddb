/*
 * Compresses local images with Luban and uploads each result to the server as a multipart request.
 * Both compress-and-upload entry points check their input, then call startLubanCompress. That
 * method compresses on an IO thread, switches back to the main thread and calls uploading once per
 * compressed file, so one request can trigger several listener callbacks. comress runs the same
 * compression without uploading and passes each output path to a callback.
 */
package com.net.jiubao.merchants.base.utils.other;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.compress.Luban;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.bean.UploadImgPathBean;
import com.net.jiubao.merchants.base.bean.UserInfoBean;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.interfaces.ILoadingView;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadImgUtils {

    /**
     * describe：上传图片
     *
     * @param path     路径
     * @param viewI    加载
     * @param isShow   是否显示
     * @param listener 回调
     */
    public static void uploading(String path, ILoadingView viewI, boolean isShow,
                                 BaseListener.Listener listener) {

        // The uploader id comes from the last stored user record and is sent as its own form part.
        UserInfoBean userInfoBean = UserUtils.getUserInfo();

        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The image is sent under the form field name request, using the file's own name.
        MultipartBody.Part body = MultipartBody.Part.
                createFormData("request", file.getName(), requestBody);

        RequestBody uIdBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                userInfoBean.getuId());
        RequestBody modelTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        // The file, the user id and the fixed model type part go to appUploadImgByZimg; on
        // failure, DataObserver's base handling runs through super.onError before the listener is
        // told.
        ApiHelper.getApi().appUploadImgByZimg(body, uIdBody, modelTypeBody)
                .compose(Transformer.switchSchedulers(viewI, isShow))
                .subscribe(new DataObserver<UploadImgPathBean>() {
                    @Override
                    protected void onSuccess(UploadImgPathBean data) {
                        listener.onSuccess(data);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        listener.onError(e);
                    }
                });
    }

    /**
     * describe：多张压缩上传
     */
    public static void compressMultipleUpload(Context mContext, List<File> files, ILoadingView viewI,
                                              boolean isShow, BaseListener.Listener listener) {
        // A null or empty list only shows a toast and the listener is not called, unlike
        // compressSingleUpload, which also calls onError.
        if (ObjectUtils.isEmpty(files)) {
            MyToast.error("文件不存在");
            return;
        }
        startLubanCompress(mContext, files, viewI, isShow, listener);
    }


    /**
     * describe：单张压缩上传
     */
    public static void compressSingleUpload(Context mContext, String picturePath, ILoadingView viewI,
                                            boolean isShow, BaseListener.Listener listener) {
        List<File> files = new ArrayList<>();
        //检查文件是否存在
        if (FileUtils.isFileExists(picturePath)) {
            files.add(new File(picturePath));
            startLubanCompress(mContext, files, viewI, isShow, listener);
        } else {
            // A missing file reports onError with a null exception, so listeners have to accept
            // null.
            listener.onError(null);
            MyToast.error("文件不存在");
        }
    }

    /**
     * describe：开始压缩
     */
    public static void startLubanCompress(Context mContext, List<File> files, ILoadingView viewI, boolean isShow
            , BaseListener.Listener listener) {
        // Compressed output is written to the app's external documents directory.
        String path = mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath();
        // just emits the whole list once. observeOn moves the map onto an IO thread so Luban's
        // blocking get runs off the main thread, and a null result becomes an empty list so
        // nothing is uploaded.
        Flowable.just(files)
                .observeOn(Schedulers.io())
                .map(list -> {
                    List<File> mList = Luban.with(mContext)
                            .load(list)
                            .setTargetDir(path)
                            .ignoreBy(100)//多少不进行压缩
                            .get();
                    return mList == null ? new ArrayList<File>() : mList;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Each compressed file starts its own upload; if compression throws, the
                    // listener gets a single onError(null).
                    for (int i = 0; i < result.size(); i++) {
                        //开始上传
                        UploadImgUtils.uploading(result.get(i).getPath(), viewI, isShow, listener);
                    }
                }, throwable -> listener.onError(null));
    }

    /**
     * describe：压缩
     */
    public static void comress(Context mContext, String files, String path, BaseListener.Success success) {
        // The same pipeline as startLubanCompress, but for one path string and writing to the
        // given target directory. success is called once per output file, and errors are silently
        // dropped.
        Flowable.just(files)
                .observeOn(Schedulers.io())
                .map(list -> {
                    List<File> mList = Luban.with(mContext)
                            .load(list)
                            .setTargetDir(path)
                            .ignoreBy(100)//多少不进行压缩
                            .get();
                    return mList == null ? new ArrayList<File>() : mList;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    for (int i = 0; i < result.size(); i++) {
                        success.onSuccess(result.get(i).getPath());
                    }
                }, throwable -> {
                });
    }
}
