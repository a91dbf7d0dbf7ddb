/*
 * Shows a bottom share dialog that hands its stored context, share content and listener to the
 * ShareSDKUtils method for the tapped target. It then dismisses itself, whether a share was
 * started or the close button was tapped. Clicks reach share only after onCreateView has bound the
 * inflated layout.
 */
package com.net.jiubao.merchants.share.ui.view;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.share.bean.ShareBean;
import com.net.jiubao.merchants.share.utils.ShareListener;
import com.net.jiubao.merchants.share.utils.ShareSDKUtils;

/**
 * 底部分享弹窗
 */
public class ShareDialog extends BottomBaseDialog<ShareDialog> {

    Context context;
    ShareBean shareBean;
    ShareListener listener;

    public ShareDialog(Context context, ShareBean shareBean, ShareListener listener) {
        super(context);
        this.context = context;
        this.shareBean = shareBean;
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        // The layout is inflated with the base dialog's mContext, and binding it to this dialog
        // attaches the click handlers declared on share.
        View inflate = View.inflate(mContext, R.layout.dialog_share, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }


    /**
     * Each of these six ids must exist in dialog_share, because the generated binding looks each
     * one up as a required view.
     */
    @OnClick({R.id.wx, R.id.wx_fc, R.id.qq, R.id.sina, R.id.qq_zone,R.id.close})
    void share(View view) {
        switch (view.getId()) {
            case R.id.wx:
                ShareSDKUtils.wx(context, shareBean, listener);
                break;
            case R.id.wx_fc:
                ShareSDKUtils.wxFc(context, shareBean, listener);
                break;
            case R.id.qq:
                ShareSDKUtils.qq(context, shareBean, listener);
                break;
            case R.id.sina:
                ShareSDKUtils.sina(context, shareBean, listener);
                break;
            case R.id.qq_zone:
                ShareSDKUtils.qqZone(context, shareBean, listener);
                break;
            case R.id.close:
                break;
        }
        // Runs after every branch, close included. Results still arrive afterwards, because the
        // share callbacks go to the listener rather than to this dialog.
        dismiss();
    }

}
