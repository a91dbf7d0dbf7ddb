/*
 * Shows a dialog from dailog_shop_resale, 75% of the screen wide with a transparent rounded
 * background. It can be closed with the back key, a tap outside, or the close view, which is the
 * only view it handles.
 */
package com.net.jiubao.merchants.store.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.net.jiubao.merchants.R;

public class ResaleDialog extends BaseDialog<ResaleDialog> {
    Context context;

    public ResaleDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        widthScale(0.75f);
        View inflate = View.inflate(mContext, R.layout.dailog_shop_resale, null);
        // This bind is what attaches the close listener; without it, the close view would do
        // nothing.
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#00ffffff"), dp2px(5f)));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

	@OnClick({R.id.close})
	void click(View view) {
		// Only the close id is bound to this method, so no other id arrives here and no default
		// case is needed.
		switch (view.getId(
		)) {
			case R.id.close:
				dismiss();
				break;
		}
	}
}
