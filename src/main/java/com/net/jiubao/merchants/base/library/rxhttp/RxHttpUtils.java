/*
 * Central network helper. The app first calls init with its Application, then config to set the
 * base URL and OkHttpClient; after that, createApi builds Retrofit services and caches them per
 * interface class. Changing the URL or the client clears that cache, so the next createApi call
 * rebuilds with the new settings. Download and upload helpers return Observables built on those
 * services, and addDisposable with cancel lets a screen dispose all of its requests by tag.
 */
package com.net.jiubao.merchants.base.library.rxhttp;

import android.app.Application;
import android.content.Context;

import com.net.jiubao.merchants.base.library.rxhttp.download.DownloadApi;
import com.net.jiubao.merchants.base.library.rxhttp.gson.MyGsonConverterFactory;
import com.net.jiubao.merchants.base.library.rxhttp.upload.UploadHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 网络请求: Retrofit services on the base URL held by {@link RxUrlManager}, with the configured OkHttpClient.
 */
public class RxHttpUtils {

    private static RxHttpUtils instance;
    private static Application context;
    private static OkHttpClient okClient;
    /**
     * Shared with RxUrlManager through clearApis; every access is synchronized on the class.
     */
    private static final Map<Class<?>, Object> apis = new HashMap<>();
    /**
     * Keyed by the tag's string; a tag's entry is removed when it is cancelled.
     */
    private static final Map<String, CompositeDisposable> tagDisposables = new HashMap<>();

    public static RxHttpUtils getInstance() {
        if (instance == null) {
            synchronized (RxHttpUtils.class) {
                if (instance == null) {
                    instance = new RxHttpUtils();
                }
            }
        }
        return instance;
    }

    public RxHttpUtils init(Application app) {
        context = app;
        return this;
    }

    public GlobalConfig config() {
        return new GlobalConfig();
    }

    public static Context getContext() {
        if (context == null) {
            // Fails fast when init was never called, rather than returning null.
            throw new ExceptionInInitializerError("请先在全局Application中调用 RxHttpUtils.getInstance().init(this) 初始化！");
        }
        return context;
    }

    /**
     * Services are cached until the base URL or the client changes.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <K> K createApi(Class<K> cls) {
        Object api = apis.get(cls);
        if (api == null) {
            // The base URL must be set by now, because Retrofit rejects a null URL and one whose
            // path does not end with "/".
            api = new Retrofit.Builder()
                    .baseUrl(RxUrlManager.getInstance().getUrl())
                    .client(okClient != null ? okClient : (okClient = new OkHttpClient()))
                    .addConverterFactory(MyGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(cls);
            apis.put(cls, api);
        }
        return (K) api;
    }

    static synchronized void clearApis() {
        apis.clear();
    }

    /**
     * Runs on io threads; the observer saves the file there and reports progress on the main thread.
     */
    public static Observable<ResponseBody> downloadFile(String fileUrl) {
        return createApi(DownloadApi.class).downloadFile(fileUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Several files under one part name.
     */
    public static Observable<ResponseBody> uploadImgsWithParams(String uploadUrl, String fileKey, Map<String, Object> paramsMap, List<String> filePaths) {
        // The per-part map is null here, so fileKey together with filePaths carry the files.
        return UploadHelper.uploadImgArrayWithParams(uploadUrl, paramsMap, null, fileKey, filePaths);
    }

    /**
     * fileParams: part name to file path.
     */
    public static Observable<ResponseBody> uploadImgsWithParams(String uploadUrl, Map<String, Object> paramsMap, Map<String, String> fileParams) {
        return UploadHelper.uploadImgArrayWithParams(uploadUrl, paramsMap, fileParams, null, null);
    }

    /**
     * Keeps a request's Disposable under its tag until {@link #cancel(Object)}.
     */
    public static synchronized void addDisposable(String tag, Disposable disposable) {
        CompositeDisposable set = tagDisposables.get(tag);
        if (set == null) {
            set = new CompositeDisposable();
            tagDisposables.put(tag, set);
        }
        set.add(disposable);
    }

    /**
     * Disposes every request registered under the tag.
     */
    public static synchronized void cancel(Object tag) {
        if (tag == null) return;
        // Removing the set matters: a disposed CompositeDisposable disposes anything added later
        // at once, so a reused tag must start a fresh set. tag.toString must equal the string
        // given to addDisposable.
        CompositeDisposable set = tagDisposables.remove(tag.toString());
        if (set != null) {
            set.dispose();
        }
    }

    public static class GlobalConfig {

        public GlobalConfig setBaseUrl(String baseUrl) {
            RxUrlManager.getInstance().setUrl(baseUrl);
            return this;
        }

        public GlobalConfig setOkClient(OkHttpClient client) {
            okClient = client;
            // Cached services hold the old client, so they are dropped.
            clearApis();
            return this;
        }
    }
}
