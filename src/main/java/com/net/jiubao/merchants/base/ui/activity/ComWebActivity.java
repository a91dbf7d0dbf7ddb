/*
 * Shows a web page in a WebView and links it to native features through a JavaScript bridge named
 * "android". The target URL, a fixed title and an optional toolbar menu bean come from the
 * launching intent. Page scripts can start an in-app WeChat payment, set the toolbar title or
 * close the screen. The payment result and the bridge requests come back through the event bus,
 * and a paid INSURANCE order calls back into the page. currentPageUrl, set as each page starts,
 * limits the payment and close calls to pages on the starting URL's scheme and host.
 */
package com.net.jiubao.merchants.base.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.bean.ToolbarMenuBean;
import com.net.jiubao.merchants.base.enumstate.BusEnum;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.library.eventbus.BusParams;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.library.pay.wx.WxPayUtils;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.main.BaseApplication;
import com.net.jiubao.merchants.store.bean.PayPriceBean;
import com.net.jiubao.merchants.store.ui.activity.RealNameCertificationActivity;
import com.net.jiubao.merchants.wxapi.WXPayEntity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComWebActivity extends BaseToolBarActivity {

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Starting URL from the intent, also used as the origin in isTrustedPage.
     */
    String url;
    /**
     * When non-empty this stays the toolbar title, and page titles are ignored in onPageFinished.
     */
    String title;
    public ToolbarMenuBean toolbarMenuBean;

    /**
     * Set to false when a non-http link is handed to another app, so the next download callback is
     * skipped once, then reset to true.
     */
    private boolean isDownload = true;

    /**
     * Volatile because onPageStarted writes it on the UI thread while JavascriptInterface methods
     * read it on a WebView background thread.
     */
    private volatile String currentPageUrl;

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so bus events reach only a live screen.
        EventBusUtils.register(this);
        url = getIntent().getStringExtra("intent_extra_url");
        title = getIntent().getStringExtra("intent_extra_name");
        toolbarMenuBean = (ToolbarMenuBean) getIntent().getSerializableExtra("intent_extra_bean");
        if (!TextUtils.isEmpty(title))
            setToolbarTitleTvStr(title);

        // With a bean whose menu is shown, the item text is the bean type's value rendered as
        // HTML; with no bean it is blanked.
        if (ObjectUtils.isNotEmpty(toolbarMenuBean)) {
            if (toolbarMenuBean.isShowMenu())
                toolbar.getMenu().findItem(R.id.menu_title).setTitle(Html.fromHtml(toolbarMenuBean.getType().value()));
        }else {
            toolbar.getMenu().findItem(R.id.menu_title).setTitle("");
        }

        WebSettings webSettings = mWebView.getSettings();
        if (BaseApplication.WEBVIEW_CLEAR_CACHE)
            mWebView.clearCache(true);

        webSettings.setJavaScriptEnabled(true);

        // Compatibility mode lets a secure page load some insecure subresources.
        if (Build.VERSION.SDK_INT > 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 允许网页图片加载
        webSettings.setBlockNetworkImage(false);



        //与js交互,添加一个方法供js调用
        mWebView.addJavascriptInterface(new WebAndroidToJs(), "android");
        mWebView.loadUrl(url);
        setListener();
    }

    @Override
    public void setListener() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Schemes other than http and https, such as app links, go to the system as
                // ACTION_VIEW. Returning true keeps the WebView from loading them, even when
                // starting the activity throws.
                if (!url.startsWith("http")) {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        ComWebActivity.this.startActivity(i);
                        isDownload = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // http and https links load normally inside the WebView.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                super.onPageStarted(view, pageUrl, favicon);
                // Recorded for isTrustedPage before any bridge call from this page can run.
                currentPageUrl = pageUrl;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String pageTitle = view.getTitle();
                // The page's own title fills the toolbar only when the intent gave none.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) {
                    setToolbarTitleTvStr(pageTitle);
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden and reset to 0, so the next load starts from empty.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    progressBar.setProgress(0);//设置为初始进度
                } else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载
                    progressBar.setProgress(newProgress);//设置进度值
                }
            }

            // Left empty: titles are handled in onPageFinished and by the bridge.
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

        });

        // Downloads open in an app that can browse the URL, unless a non-http redirect just
        // cleared isDownload.
        mWebView.setDownloadListener((downloadUrl, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (isDownload) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(downloadUrl);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(content_url);
                startActivity(intent);
            }
            isDownload = true;
        });


    }

    /**
     * Cache is cleared first so the reload fetches fresh resources.
     */
    public void reload() {
        mWebView.clearCache(true);
        mWebView.reload();
    }

    @Override
    protected void callbackOnClickNavigationAction(View view) {
        // The toolbar arrow steps back through web history before it leaves the screen.
        if (mWebView.canGoBack())
            mWebView.goBack();
        else
            onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same history-first rule.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void payComplete() {
        // Runs a function that the loaded page must define, through a javascript: URL.
        String url = "javascript:toFromGoldShopIndex()";
        mWebView.loadUrl(url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusParams message) {
        // Runs on the main thread because it updates views.
        switch (message.getTag()) {
            case WX_PAY:
                // Only the INSURANCE payment type, the type requestWxPayService sends, triggers
                // the page callback.
                if ((ComEnum.WxPayTypeEnum) message.getObjParam() == ComEnum.WxPayTypeEnum.INSURANCE)//调用回调JS方法
                    payComplete();
                break;
            case UPDATE_WEB_ACTIONBAR_TITLE://设置标题
                String titleName = message.getStrParam();
                setToolbarTitleTvStr(titleName);
                break;
            case WEB_FINISH://关闭页面
                ActivityUtils.finishActivity(baseActivity);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_com_web;
    }

    @Override
    protected int getMenuLayoutId() {
        return R.menu.toolbar_menu;
    }

    @Override
    public boolean callbackOnMenuAction(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_title:
                // Clicks act only when a bean is present and shows its menu, and the click is
                // consumed either way.
                if (ObjectUtils.isNotEmpty(toolbarMenuBean)) {
                    if (toolbarMenuBean.isShowMenu()) {
                        doMenuItemClick();
                    }
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void doMenuItemClick() {
        // Only WEB_UPDATE opens real-name certification, and other types do nothing.
        switch (toolbarMenuBean.getType()) {
            case WEB_UPDATE:
                ActivityUtils.startActivity(RealNameCertificationActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Exposed to page scripts as window.android. Its methods are called off the UI thread, so they
     * post to the event bus instead of touching views.
     */
    private class WebAndroidToJs {

        //应用内支付
        @JavascriptInterface
        public void callNativeInsurance(String goldVal) {
            // Pages from another scheme or host cannot start a payment.
            if (!isTrustedPage())
                return;
            // The argument is JSON parsed into PayPriceBean, and its money value becomes the fee
            // for the order request.
            PayPriceBean payPriceBean = new Gson().fromJson(goldVal, PayPriceBean.class);
            requestWxPayService(payPriceBean.getMoney());
        }

        //界面标题
        @JavascriptInterface
        public void tellNativeTitleName(String titleName) {
            // This posts to the main-thread handler, which sets the toolbar title, and it has no
            // trust check.
            EventBusUtils.post(new BusParams(BusEnum.UPDATE_WEB_ACTIONBAR_TITLE, titleName));
        }

        @JavascriptInterface
        public void goBack(String insuranceResult) {
            if (!isTrustedPage())
                return;
            // The bus handler closes the activity, and the result string is carried but not read.
            EventBusUtils.post(new BusParams(BusEnum.WEB_FINISH, insuranceResult));
        }

    }

    private boolean isTrustedPage() {
        String current = currentPageUrl;
        if (current == null || url == null)
            return false;
        Uri page = Uri.parse(current);
        Uri origin = Uri.parse(url);
        return origin.getHost() != null
                && TextUtils.equals(page.getScheme(), origin.getScheme())
                && TextUtils.equals(page.getHost(), origin.getHost());
    }


    /***
     * 请求支付订单并调起微信支付
     */
    public void requestWxPayService(String fee) {
        // Asks the server for a payment order, and the loading dialog is passed to the scheduler
        // transformer. On success the order goes to WeChat pay, tagged INSURANCE, and
        // onEventMainThread matches that tag later.
        ApiHelper.getApi().payment(fee)
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new DataObserver<WXPayEntity>() {
                    @Override
                    protected void onSuccess(WXPayEntity wxPayResultBean) {
                        WxPayUtils.wxPay(baseActivity, wxPayResultBean, ComEnum.WxPayTypeEnum.INSURANCE);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events reaching a destroyed activity.
        EventBusUtils.unregister(this);
    }


}
