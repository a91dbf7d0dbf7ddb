/*
 * Helpers around sharing: the path of the saved share image, server calls for a mini-program code
 * and for counting shares, opening the share dialog, and building ShareBeans. A caller typically
 * builds a bean with getLiveShareBean or getShopShare and passes it to shareDialog. The dialog
 * then forwards the bean to ShareSDKUtils when a target is tapped. Both builders read the current
 * user through UserUtils and the link builders in ShareUrlUtils.
 */
package com.net.jiubao.merchants.share.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.enumstate.ShareEnum;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.interfaces.ILoadingView;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.other.CropUrlWHUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.live.bean.LiveBean;
import com.net.jiubao.merchants.share.bean.ShareBean;
import com.net.jiubao.merchants.share.bean.ShareQRCodeBean;
import com.net.jiubao.merchants.share.ui.view.ShareDialog;
import com.net.jiubao.merchants.store.bean.ShopBean;

import java.io.File;

public class ShareUtils {

    public static final int APPLETS_SHARE_COVER_SIZE = 400;

    public static final String SHARE_SAVE_IMG = "share_save_img.png";

    public static final String SHARE_SAVE_IMG_FOLDER = Environment.DIRECTORY_PICTURES + File.separator + "share";

    /**
     * 分享图片保存路径
     */
    public static String shareSaveImgPath() {
        // Returns a relative path, "Pictures/share/share_save_img.png", not a location on any
        // particular storage volume.
        return SHARE_SAVE_IMG_FOLDER + File.separator + SHARE_SAVE_IMG;
    }

    public static String getShareImgPath(Context context) {
        File shareImgFile = null;
        try {
            // Places the file under the app-specific external files directory, in the same
            // Pictures/share subfolder.
            shareImgFile = new File(context.getExternalFilesDir(SHARE_SAVE_IMG_FOLDER), SHARE_SAVE_IMG);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shareImgFile.getPath();
    }

    /**
     * 获取微信小程序码
     *
     * @param scene
     * @param page
     */
    public static void getShareAppletCode(ILoadingView loadingView, String scene, String page, BaseListener.Success success) {
        // The loading view is handed to the scheduler transformer. Only a successful result is
        // forwarded, to success.onSuccess with the decoded ShareQRCodeBean.
        ApiHelper.getApi()
                .getappletcode(scene, page)
                .compose(Transformer.switchSchedulers(loadingView))
                .subscribe(new DataObserver<ShareQRCodeBean>() {
                    @Override
                    protected void onSuccess(ShareQRCodeBean data) {
                        success.onSuccess(data);
                    }
                });
    }

    /**
     * 分享次数记录
     *
     * @param id
     * @param type
     */
    public static void sharecount(String id, String type) {
        // Fire-and-forget: both callbacks are empty, so neither the result nor a failure reaches
        // the caller.
        ApiHelper.getApi()
                .sharecount(id, type)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {

                    }

                    @Override
                    protected void onError(ApiException error) {

                    }
                });

    }

    public static void shareDialog(Context context, ShareBean shareBean, ShareListener shareListener) {
        // A null or empty listener is replaced with a no-op lambda, so the ShareSDKUtils callbacks
        // can call shareCall without a null check.
        if (ObjectUtils.isEmpty(shareListener)) {
            new ShareDialog(context, shareBean, (platform, state) ->{}).show();
        } else {
            new ShareDialog(context, shareBean, shareListener).show();
        }
    }

    public static ShareBean getLiveShareBean(LiveBean bean) {
        ShareBean shareBean = new ShareBean();

        // 直播间名称
        String roomname = bean.getSeedroomname();

        shareBean.setTag(ShareEnum.Tag.LIVE);

        // Because of this flag, setShareParams uses wxAppletsTitle and wxAppletsImageUrl instead
        // of the plain title and image.
        shareBean.setWxApplets(true);

        // With no share content, the title falls back to the live bean's shop name, or to the
        // current user's shop name when that is empty, followed by the fixed invitation sentence.
        // The mini-program title copies whichever title was chosen.
        if (ObjectUtils.isNotEmpty(bean.getShareContent())) {
            shareBean.setTitle(bean.getShareContent());
            shareBean.setWxAppletsTitle(bean.getShareContent());
        } else {
            String shopname = bean.getShopname();
            shareBean.setTitle((ObjectUtils.isEmpty(bean.getShopname()) ? UserUtils.getUserInfo().getShopName() : shopname) + "，邀请您来久宝看直播，淘好物！");
            shareBean.setWxAppletsTitle(shareBean.getTitle());
        }

        // content
        shareBean.setDesc("传承好物轻松拍 臻品直播源头价 假一赔三不封顶，购物无忧有保证。");
        shareBean.setWxAppletsUrl("pages/liveroom/index?scene=" + bean.getAnchoruid() + "," + UserUtils.getUserId());
        // The mini-program image is the full archive path on the image host. The regular image
        // below is cropped to 400 by 400.
        shareBean.setWxAppletsImageUrl(GlobalConstants.HOST_URL_IMG + bean.getArchivepath());
        // 裁剪分享图片尺寸
        shareBean.setImageUrl((CropUrlWHUtils.crop(bean.getArchivepath(), APPLETS_SHARE_COVER_SIZE, APPLETS_SHARE_COVER_SIZE)));
        //Url
        shareBean.setId(bean.getAnchoruid());
        // The same archive path is passed as the cover value in the live-room link.
        shareBean.setUrl(ShareUrlUtils.setLiveUrl(bean.getAnchoruid(), roomname, bean.getArchivepath()));
        return shareBean;
    }


    public static ShareBean getShopShare(ShopBean bean) {
        ShareBean shareBean = new ShareBean();

        // Title，最多50个字符
        String ware_title = bean.getWareTitle();
        // Titles longer than 50 characters are cut to the first 50; for example a 60-character
        // title keeps characters 0 to 49.
        shareBean.setTitle(ware_title.length() > 50 ? ware_title.substring(0, 50) : ware_title);

        shareBean.setDesc("传承好物轻松拍 臻品直播源头价 假一赔三不封顶，购物无忧有保证。");

        shareBean.setTag(ShareEnum.Tag.SHOP);
        // ImageUrl
        String mainpictureurl = bean.getMainpictureurl();
        // Uses the same 400 by 400 crop as live covers. The bean is not flagged as a mini-program
        // share, so setShareParams uses this image and the plain title.
        shareBean.setImageUrl((CropUrlWHUtils.crop(mainpictureurl, APPLETS_SHARE_COVER_SIZE, APPLETS_SHARE_COVER_SIZE)));

        //Url
        shareBean.setUrl(ShareUrlUtils.setShopUrl(bean.getUid()));
        return shareBean;

    }

}
