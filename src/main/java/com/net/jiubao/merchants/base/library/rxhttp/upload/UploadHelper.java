package com.net.jiubao.merchants.base.library.rxhttp.upload;

import com.net.jiubao.merchants.base.library.rxhttp.RxHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * 多文件上传: one multipart POST with the text params, single files by part name and an array of files under one
 * part name.
 */
public class UploadHelper {

    public interface UploadFileApi {
        @Multipart
        @POST
        Observable<ResponseBody> uploadFiles(@Url String url, @Part List<MultipartBody.Part> parts);
    }

    /**
     * @param paramsMap    text fields (values sent as their String form)
     * @param fileParams   part name to file path, one file each (may be null)
     * @param arrayFileKey part name of the files in filePaths (may be null)
     * @param filePaths    paths sent under arrayFileKey (may be null)
     */
    public static Observable<ResponseBody> uploadImgArrayWithParams(String uploadUrl, Map<String, Object> paramsMap,
                                                                   Map<String, String> fileParams, String arrayFileKey,
                                                                   List<String> filePaths) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (paramsMap != null) {
            for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                parts.add(MultipartBody.Part.createFormData(entry.getKey(), String.valueOf(entry.getValue())));
            }
        }
        if (fileParams != null) {
            for (Map.Entry<String, String> entry : fileParams.entrySet()) {
                parts.add(filePart(entry.getKey(), entry.getValue()));
            }
        }
        if (arrayFileKey != null && filePaths != null) {
            for (String path : filePaths) {
                parts.add(filePart(arrayFileKey, path));
            }
        }
        return RxHttpUtils.createApi(UploadFileApi.class).uploadFiles(uploadUrl, parts);
    }

    private static MultipartBody.Part filePart(String key, String path) {
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(key, file.getName(), body);
    }
}
