/*
 * Retrofit GET to a URL given per call; @Streaming keeps the response body unbuffered for
 * incremental reading.
 */
package com.net.jiubao.merchants.base.library.rxhttp.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 作用描述：文件下载接口
 */
public interface DownloadApi {

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);
}
