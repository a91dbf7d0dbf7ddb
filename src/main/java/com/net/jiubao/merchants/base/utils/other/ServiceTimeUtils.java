/*
 * Delivers the current time in milliseconds to a listener, trying three sources in turn: first the
 * server API, then the Date header of a fixed website, then the device clock. The API result is
 * used only when it is present and positive; otherwise getWebsiteTime takes over. getWebsiteTime
 * always answers on a new background thread.
 */
package com.net.jiubao.merchants.base.utils.other;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.bean.ServiceTimeBean;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.listener.BaseListener;

import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

public class ServiceTimeUtils {

    public static void getServiceTime(BaseListener.Success listener) {
        ApiHelper.getApi()
                .getcurrenttime()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ServiceTimeBean>() {
                    @Override
                    protected void onSuccess(ServiceTimeBean serviceTimeBean) {
                        try {
                            // An empty bean or a time of 0 or less triggers the website fallback.
                            // An exception thrown anywhere in this block, including from the
                            // listener itself, also triggers the fallback.
                            if (ObjectUtils.isNotEmpty(serviceTimeBean) && serviceTimeBean.getTime() > 0) {
                                listener.onSuccess(serviceTimeBean.getTime());
                            } else {
                                ServiceTimeUtils.getWebsiteTime(listener);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ServiceTimeUtils.getWebsiteTime(listener);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Any API error goes to the same website fallback.
                        ServiceTimeUtils.getWebsiteTime(listener);
                    }

                });
    }
    /**获取URl时间*/
    public static void getWebsiteTime(BaseListener.Success listener) {
        // The connection is made on a new thread because blocking network I/O on the Android main
        // thread throws. The listener is therefore called on this background thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL("http://www.baidu.com");
                    URLConnection uc = url.openConnection();// 生成连接对象
                    uc.connect(); // 发出连接
                    // getDate returns the Date header in milliseconds, or 0 if the header is
                    // absent, and that 0 is passed on unchanged.
                    long ld = uc.getDate(); // 取得网站日期时间（时间戳）
                    listener.onSuccess(new Date(ld).getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure to connect falls back to the device clock.
                    listener.onSuccess(System.currentTimeMillis());
                }
            }
        }).start();
    }

}
