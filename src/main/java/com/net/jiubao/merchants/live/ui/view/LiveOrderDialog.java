/*
 * Shows a result dialog after an order is sent. Type 0 gives the success icon, green text and a
 * message saying the order was sent and the user should be reminded to pay. Any other type gives
 * the failure icon, theme-coloured text and a message blaming a slow network. The ok button only
 * closes it.
 */
package com.net.jiubao.merchants.live.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.other.ResUtils;

public class LiveOrderDialog extends BaseDialog<LiveOrderDialog> {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.title)
    TextView title;
    int type=0;
    Context context;
    public LiveOrderDialog(Context context,int type) {
        super(context);
        this.context=context;
        this.type=type;
    }

    @Override
    public View onCreateView() {
        // The dialog is sized to 70% of the screen width.
        widthScale(0.7f);
        View inflate = View.inflate(mContext, R.layout.dialog_live_order, null);
        ButterKnife.bind(this, inflate);
        // Gives the layout a fully transparent background with 7dp rounded corners.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#00ffffff"), dp2px(7)));
        ResUtils.setImageDrawable(icon,type==0?R.mipmap.live_order_success:R.mipmap.live_order_fail);
        title.setText(type==0?"订单发送成功\n请及时提醒用户支付":"由于您的网速较差\n订单出现异常");
        title.setTextColor(ResUtils.getColor(type==0? R.color.com_green:R.color.theme_color));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @OnClick(R.id.ok)
    void opt(View view){
        dismiss();
    }
}
