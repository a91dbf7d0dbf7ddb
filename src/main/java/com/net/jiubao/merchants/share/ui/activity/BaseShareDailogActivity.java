/*
 * Base for dialog-style share screens. onCreate sets up the window and asks the subclass for its
 * layout id. It sets the orientation and keep-screen-on flag, then calls initView, which
 * subclasses override after calling super. The helpers render a share card into a white PNG
 * written under the app's external files directory once storage and camera permission are granted.
 * savePhoto then copies that PNG into the camera folder. shareWxFc wraps the local image path in a
 * ShareBean for a moments share, and shareWx passes a mini-program bean to ShareSDKUtils.
 */
package com.net.jiubao.merchants.share.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.enumstate.ShareEnum;
import com.net.jiubao.merchants.base.library.rxhttp.interfaces.ILoadingView;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.other.PermissionRequestUtils;
import com.net.jiubao.merchants.base.utils.other.PhotoAlbumUtils;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingDialog;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.share.bean.ShareBean;
import com.net.jiubao.merchants.share.utils.ShareSDKUtils;
import com.net.jiubao.merchants.share.utils.ShareUtils;

import java.io.File;

public abstract class BaseShareDailogActivity extends Activity {


    /**
     * Created in onCreate before initView runs, so subclasses may use it from initView on.
     */
    public ILoadingView loadingDialog;

    protected Activity baseActivity;
    protected ImmersionBar mImmersionBar;

    /**
     * Called once from onCreate, before initView, so it must not depend on views.
     */
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseActivity = this;
        loadingDialog = new LoadingDialog(this);
        // Must come before setContentView; Android rejects window feature requests after content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // Only on API level 26 exactly is the orientation left unspecified; every other level is
        // locked to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        //屏幕始终点亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Runs after setContentView, so overrides can bind and fill views here.
        initView();
    }

    protected void initView() {
        mImmersionBar = ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f);//状态栏颜色，不写默认透明色 使用黑色图标
        // The chain below calls init again with statusBarDarkFont(false), overriding the dark-font
        // setting applied here and adding the Flyme font color.
        mImmersionBar.init();
        //修改为Flyme4+的真实逻辑
        mImmersionBar.flymeOSStatusBarFontColor(R.color.white).statusBarDarkFont(false, 0).init();
    }


    /**
     * 转为Bitmap
     */
    protected void viewToBitmap(View view, LinearLayout l) {
        // Same as the three-argument form with no follow-up callback: the PNG is written and
        // nothing else happens.
        viewToBitmap(view, l, null);
    }

    private void viewToBitmap(View view, LinearLayout l, Runnable onSaved) {
        try {
            // Uses the view's current laid-out size; if either is zero, createBitmap throws
            // IllegalArgumentException, which the catch below only prints.
            int w = view.getWidth();
            int h = view.getHeight();
            final Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            //设置背景
            c.drawColor(Color.WHITE);
            //居中布局
            int tx = (int) ((ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(260)) * 0.5);
            int ty = (int) ((l.getHeight() - h) * 0.5);
            view.layout(tx, ty, w + tx, h + ty);
            view.draw(c);
            //保存第三方需要的图片
            PermissionRequestUtils.requestCameraAndStorage(this, permission -> {
                File file = getExternalFilesDir(ShareUtils.shareSaveImgPath());
                ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG);
                if (onSaved != null) {
                    onSaved.run();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 保存到相册
     */
    protected void savePhoto(View shareView, LinearLayout l, BaseListener.Success success) {
        try {
            // The copy runs in onSaved, so it only starts after the share PNG has been written.
            viewToBitmap(shareView, l, () -> {
                //保存位置
                String name = GlobalConstants.CAMERA_PATH + PhotoAlbumUtils.fileName() + ".png";
                File saveFile = new File(name);
                File shareFile = getExternalFilesDir(ShareUtils.shareSaveImgPath());
                // If the share file does not exist, nothing follows: no toast and no success
                // callback.
                if (FileUtils.isFileExists(shareFile)) {
                    boolean b = FileUtils.copyFile(shareFile, saveFile);
                    if (b) {
                        // Tells PhotoAlbumUtils the folder and new file path so the saved image
                        // can be picked up.
                        PhotoAlbumUtils.sendBroadcast(baseActivity, GlobalConstants.CAMERA_PATH, name);
                        MyToast.success("图片已保存到相册");
                        // The success callback always receives null.
                        success.onSuccess(null);
                    } else {
                        MyToast.error("保存失败");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享朋友圈图片
     */
    protected ShareBean shareWxFc(View shareView, LinearLayout l, ShareEnum.Tag tag) {
        // The save started here finishes later inside the permission callback, so the returned
        // bean's imageUrl names a file that may not be written yet when this returns.
        viewToBitmap(shareView, l);
        ShareBean bean = new ShareBean();
        bean.setImgType(ShareEnum.ImgType.LOCAL);
        bean.setTag(tag);
        bean.setImageUrl(ShareUtils.getShareImgPath(baseActivity));
        return bean;
    }

    /**
     * 分享小程序
     */
    protected void shareWx(ShareBean bean, BaseListener.Success success) {
        // The result is forwarded whatever isSucceed says, so success also runs after a failed
        // share.
        ShareSDKUtils.wxApplets(this, bean, (result, isSucceed) -> {
            success.onSuccess(result);
        });
    }

}
