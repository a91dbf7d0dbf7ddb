/*
 * Shows a dialog from dailog_shop_role, 75% of the screen wide with a transparent rounded
 * background, that can be cancelled with the back key or a tap outside. A tap on the phone text
 * opens the dialer with whatever that text view shows at that moment, and the close view dismisses
 * the dialog. Unlike ReleaseUpperLimitDialog, it never sets the phone text itself.
 */
package com.net.jiubao.merchants.store.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
 * 自定义拨号窗
 */
public class RoleDialog extends BaseDialog<RoleDialog> {
    /**
     * Stored but not read in this class; the layout is inflated with the base dialog's mContext.
     */
    Context context;
    public RoleDialog(Context context) {
        super(context);
        this.context = context;
    }

    @BindView(R.id.phone)
    TextView phone;

    @Override
    public View onCreateView() {
        widthScale(0.75f);
        View inflate = View.inflate(mContext, R.layout.dailog_shop_role, null);
        // click reads phone, which stays null until this bind, so the bind must happen before any
        // tap is handled.
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#00ffffff"), dp2px(5f)));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

	@OnClick({R.id.phone,R.id.close})
	void click(View view) {
		switch (view.getId()
		) {
			case R.id.phone:
				Intent intent = new Intent(Intent.ACTION_DIAL);
				// The displayed text goes into the tel: URI as it is, so the text "123" gives
				// "tel:123"; any label around the number would be passed to the dialer as well.
				Uri data = Uri.parse("tel:" + "" + phone.getText().toString());
				intent.setData(data);
				ActivityUtils.startActivity(intent);
				break;
			case R.id.close:
				dismiss();
				break;
		}
	}
}
