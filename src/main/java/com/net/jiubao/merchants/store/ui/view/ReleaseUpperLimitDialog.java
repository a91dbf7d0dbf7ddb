/*
 * Shows a dialog from dailog_shop_upper_limit, 75% of the screen wide, that displays a fixed phone
 * number with the number part colored through HTML. A tap on the close view dismisses it, and a
 * tap on the number text opens the dialer with that number. ButterKnife fills phone and wires
 * click inside onCreateView.
 */
package com.net.jiubao.merchants.store.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.net.jiubao.merchants.R;

/**
 * 弹出窗提示招商经理电话并跳转到拨号
 */
public class ReleaseUpperLimitDialog extends BaseDialog<ReleaseUpperLimitDialog> {
	/**
	 * Stored but not read in this class; the layout is inflated with the base dialog's mContext.
	 */
	Context context;
	public ReleaseUpperLimitDialog(Context context) {
		super(context);
		this.context = context;
	}

	@BindView(R.id.phone)
	TextView phone;

	@Override
	public View onCreateView() {
		widthScale(0.75f);
		View inflate = View.inflate(mContext, R.layout.dailog_shop_upper_limit, null);
		// phone stays null until this bind, so the bind must come before the setText below.
		ButterKnife.bind(this, inflate);
		// An alpha of 00 makes the 5dp rounded background fully transparent, so only the layout's
		// own backgrounds are visible.
		inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#00ffffff"), dp2px(5f)));
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		// The number shown here and the number dialed in click are separate literals, so they must
		// be changed together.
		phone.setText(Html.fromHtml("招商经理电话（微信同号）："+"<font color='#ea5404'>" + "13000000000" + "</font>"));
		return inflate;
	}

	@Override
	public void setUiBeforShow() {
	}

	@OnClick({R.id.close,R.id.phone})
	void click(View view){
		switch (view.getId()){
			case R.id.close:
				dismiss();
				break;
			case R.id.phone:
				// ACTION_DIAL only opens the dialer with the number filled in; it places no call
				// and needs no call permission.
				Intent intent = new Intent(Intent.ACTION_DIAL);
				Uri data = Uri.parse("tel:" + "13000000000");
				intent.setData(data);
				ActivityUtils.startActivity(intent);
				break;
		}
	}

}
