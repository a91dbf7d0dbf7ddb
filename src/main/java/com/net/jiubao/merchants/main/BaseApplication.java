/*
 * Startup delegate loaded through Tinker's application-like mechanism. onBaseContextAttached
 * stores the Application in the static mContext, then installs MultiDex and Tinker. onCreate then
 * runs initConfig, which sets up the toast, database, HTTP, logging, IM, Bugly upgrade, streaming
 * and push SDKs in sequence from that same Application. The static block sets the default
 * pull-to-refresh header and footer for every SmartRefreshLayout. onLowMemory drops Glide's
 * in-memory image cache.
 */
package com.net.jiubao.merchants.main;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.coder.zzq.smartshow.core.SmartShow;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.merchants.base.library.rxhttp.config.OkHttpConfig;
import com.net.jiubao.merchants.base.library.rxhttp.utils.HttpHeaderParamerUtils;
import com.net.jiubao.merchants.base.utils.other.DomainUrlUtils;
import com.net.jiubao.merchants.base.utils.other.NimManagerUtils;
import com.net.jiubao.merchants.base.utils.view.refreshlayout.CustomClassicsHeader;
import com.qiniu.pili.droid.streaming.StreamingEnv;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.entry.DefaultApplicationLike;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import okhttp3.OkHttpClient;

import org.litepal.LitePal;

public class BaseApplication extends DefaultApplicationLike {

    /**
     * Process-wide flag that starts false; this class never reads or writes it after that.
     */
    public static boolean WEBVIEW_CLEAR_CACHE = false;
    /**
     * Static, so there is one value per process even though it is assigned through this; it is
     * null until onBaseContextAttached runs, which happens before onCreate and initConfig.
     */
    public static Application mContext;

    /**
     * All arguments are handed unchanged to the Tinker base class; getApplication() later returns
     * the application passed here.
     */
    public BaseApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
            long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    static {
        //设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置主题颜色
            layout.setPrimaryColorsId(R.color.default_root_bg, android.R.color.white);
            // Runs from a static block, so the creators are registered once, when this class
            // loads; the header gets the default_root_bg and white colour pair on its layout
            // before it is built, and the footer's drawable size is set to 20.
            return new CustomClassicsHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    @Override
    public void onCreate() {
        // initConfig passes mContext to most SDKs but getApplication() to Bugly and JPush; both
        // are the same Application object, because onBaseContextAttached set mContext from
        // getApplication().
        super.onCreate();
        //初始化
        initConfig();
    }

    /**
     * 初始化配置
     */
    private void initConfig() {

        //智慧展示
        SmartShow.init(mContext);

        //litepal数据库
        LitePal.initialize(mContext);

        //网络框架配置使用
        initCustomRxHttpUtils();

        //日志工具类
        initLogConfig();

        //云信SDK的初次化配置
        NimManagerUtils.initNIMClient(mContext);

        //腾讯Bugly升级
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", true);

        //七牛云sdk初始化配置
        StreamingEnv.init(BaseApplication.this.mContext);

        //极光推送初始化
        JPushInterface.init(getApplication());
    }


    /**
     * 初始化配置日志
     */
    private void initLogConfig() {
        //全局添加打印日志
        Utils.init(mContext);
        // Utils.init runs first so the utility library has an Application before LogUtils is
        // configured. The config turns on the log head and writing logs to files prefixed "jb-m".
        LogUtils.getConfig()
                .setLogHeadSwitch(true)
                .setLog2FileSwitch(true)
                .setDir("")
                .setFilePrefix("jb-m");
    }


    //Http自定义设置
    @SuppressLint("MissingPermission")
    private void initCustomRxHttpUtils() {
        // Builds the shared OkHttpClient. Headers come from HttpHeaderParamerUtils.getHeader()
        // through a callback handed to the builder, not a fixed map; debug mode is on and the read
        // timeout is set to 90.
        OkHttpClient okClient = new OkHttpConfig.Builder(mContext)
                .setHeaders(() -> {
                    return HttpHeaderParamerUtils.getHeader();
                })
                .setDebug(true)
                .setReadTimeout(90)
                .build();

        // Registers the client with the RxHttpUtils singleton; the base URL is read from
        // DomainUrlUtils once, here, at startup.
        RxHttpUtils.getInstance().init(mContext).config()
                .setBaseUrl(DomainUrlUtils.getDomainName())
                .setOkClient(okClient);
    }

    //这个阶段是applicaiton初始化前的准备工作，因此其他对象请慎用
    @Override
    public void onBaseContextAttached(Context base) {
        // The base hook runs first. mContext is filled here so it is ready before onCreate calls
        // initConfig.
        super.onBaseContextAttached(base);

        // MultiDex is installed before Beta.installTinker, so classes from secondary dex files can
        // be loaded by the time Tinker is installed.
        this.mContext = getApplication();

        //这里兼容mutildex方案
        MultiDex.install(base);
        //安装tinker
        Beta.installTinker(this);
    }

    /**
     * Forwards to the Application; the API 14 target matches the level that added
     * registerActivityLifecycleCallbacks to Application.
     */
    @TargetApi(14)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * 禁止隐藏API警告弹窗
     */
    private void closeAndroidPDialog() {
        // Two independent reflective steps, each in its own try, so a failure in the first still
        // lets the second run; exceptions are only printed.
        try {
            // Looks up the non-public PackageParser$Package(String) constructor and makes it
            // accessible; the result is not kept.
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Fetches the current ActivityThread through its static currentActivityThread method,
            // invoked with a null receiver, then sets that object's mHiddenApiWarningShown field
            // to true.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 内存不足时清理图片内存缓存
     */
    @Override public void onLowMemory() {
        // Glide's clearMemory must run on the main thread, so the call is skipped when this
        // callback arrives on any other thread; exceptions are printed, not thrown.
        super.onLowMemory();
        try {
            // 处理图片缓存
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(mContext).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
