/* Stand-in for ShareSDK (cn.sharesdk.framework.Platform): a share platform; share(params) records the params and
 * reports its completion to the listener. */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WXMINIPROGRAM = 11;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    Platform(String name) {
        this.name = name;
    }

    public void SSOSetting(boolean disabled) {
        ssoDisabled = disabled;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        params.platform = name;
        ShareSDK.SHARED.add(params);
        // Always reports onComplete, posted to the main looper with an empty result map, and
        // nothing is sent anywhere; the real ShareSDK passes the params to the platform's client
        // and may call onError or onCancel instead.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        });
    }

    /** What is shared. */
    public static class ShareParams {
        String platform;
        private int shareType;
        private String title, titleUrl, text, url, imageUrl, imagePath, comment, site, siteUrl, wxUserName, wxPath;
        private int wxMiniProgramType;

        public String getPlatform() { return platform; }

        public int getShareType() { return shareType; }

        public void setShareType(int shareType) { this.shareType = shareType; }

        public String getTitle() { return title; }

        public void setTitle(String title) { this.title = title; }

        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }

        public void setText(String text) { this.text = text; }

        public String getUrl() { return url; }

        public void setUrl(String url) { this.url = url; }

        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

        public String getImagePath() { return imagePath; }

        public void setImagePath(String imagePath) { this.imagePath = imagePath; }

        public void setComment(String comment) { this.comment = comment; }

        public void setSite(String site) { this.site = site; }

        public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }

        public void setWxUserName(String wxUserName) { this.wxUserName = wxUserName; }

        public String getWxPath() { return wxPath; }

        public void setWxPath(String wxPath) { this.wxPath = wxPath; }

        public void setWxMiniProgramType(int type) { this.wxMiniProgramType = type; }
    }
}
