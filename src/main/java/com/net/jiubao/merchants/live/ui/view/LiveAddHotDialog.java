/*
 * Shows a fixed, non-cancellable dialog at 70% of screen width where the user types a hot word;
 * the confirm button passes the text to the listener given to the constructor and closes the
 * dialog, while the cancel button only closes it. Views are bound in onCreateView and handlers are
 * attached in setUiBeforShow, so the binding has to happen first.
 */
package com.net.jiubao.merchants.live.ui.view;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.ui.activity.BaseActivity;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.ruffian.library.widget.RTextView;

/**
 * 添加热词
 */
public class LiveAddHotDialog extends BaseDialog<LiveAddHotDialog> {

    @BindView(R.id.rightBtn)
    TextView rightBtn;
    @BindView(R.id.leftBtn)
    RTextView leftBtn;
    @BindView(R.id.hot)
    EditText hot;
    /**
     * Receives the untrimmed input, and is called only after a non-blank check passes.
     */
    public BaseListener.Click listener;


    public LiveAddHotDialog(BaseActivity context, BaseListener.Click listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        widthScale(0.7f);
        View inflate = View.inflate(mContext, R.layout.dialog_live_add_hot, null);
        ButterKnife.bind(this, inflate);
        // Neither back nor an outside tap closes the dialog, so the two buttons are the only ways
        // out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        inflate.setBackgroundDrawable(
                CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        leftBtn.setOnClickListener(v -> dismiss());
        rightBtn.setOnClickListener(v -> {
            // The text is trimmed first, so input of only spaces, e.g. "   ", is rejected with a
            // toast and the dialog stays open.
            if (ObjectUtils.isEmpty(hot.getText().toString().trim())) {
                MyToast.info("请输入热词!");
                return;
            }
            listener.onClick(hot.getText().toString());
            dismiss();
        });
    }


}
