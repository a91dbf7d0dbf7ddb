/*
 * Shows a confirm dialog, scaled to 0.72 of the width on a white background with 5 dp rounded
 * corners, that has an optional title, a message and two buttons whose taps go to a
 * BaseListener.Click. The constructors only store the texts and a gravity. onCreateView inflates
 * and binds the views and applies the stored values, and setUiBeforShow then wires the buttons, so
 * both the views and the listeners exist only once the dialog is being shown. Either button
 * dismisses the dialog and then reports LEFT or RIGHT.
 */
package com.net.jiubao.merchants.base.utils.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.ruffian.library.widget.RTextView;

public class ComDialog extends BaseDialog<ComDialog> {
    @BindView(R.id.title)
    TextView  title;
    @BindView(R.id.content_text)
    TextView  content_text;
    @BindView(R.id.rightBtn)
    RTextView rightBtn;
    @BindView(R.id.leftBtn)
    RTextView leftBtn;
    @BindView(R.id.line)
    View      line;
    @BindView(R.id.spacing)
    View      spacing;
    String        titleStr;
    String        contentStr;
    String        rightStr;
    String        liftStr;
    /**
     * -1 leaves the message text's gravity as the layout sets it; any other value is passed to
     * setGravity.
     */
    int           gravity = -1;
    public BaseListener.Click listener;

    public ComDialog(Context context, String title, String contentStr, BaseListener.Click listener) {
        // Passes empty button labels, and empty labels are not applied, so the layout's own button
        // texts stay.
        this(context, title, "", "", contentStr, -1, listener);
    }

    public ComDialog(Context context, String titleStr, String liftStr, String rightStr, String contentStr, BaseListener.Click listener) {
        this(context, titleStr, liftStr, rightStr, contentStr, -1, listener);
    }

    public ComDialog(Context context, String titleStr, String liftStr, String rightStr, String contentStr, int gravity, BaseListener.Click listener) {
        super(context);
        this.listener = listener;
        this.contentStr = contentStr;
        this.titleStr = titleStr;
        this.rightStr = rightStr;
        this.gravity = gravity;
        this.liftStr = liftStr;
    }

    @Override
    public View onCreateView() {
        widthScale(0.72f);
        View inflate = View.inflate(mContext, R.layout.dialog_com, null);
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));

        if (!TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
            title.setVisibility(View.VISIBLE);
            // The title and the spacing view are shown alternately, so exactly one of them is
            // visible.
            spacing.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.GONE);
            spacing.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(rightStr)) {
            rightBtn.setText(rightStr);
        }

        // Passing the string "-1" as liftStr hides the left button and the divider line and rounds
        // the right button's bottom-left corner by 5 dp; an empty liftStr keeps the layout's
        // label.
        if (TextUtils.equals(liftStr, "-1")) {
            leftBtn.setVisibility(View.GONE);
            rightBtn.getHelper().setCornerRadiusBottomLeft(dp2px(5));
            line.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(liftStr)) {
            leftBtn.setText(liftStr);
        }

        if (!TextUtils.isEmpty(contentStr)) {
            content_text.setText(contentStr);
        } else {
            content_text.setVisibility(View.GONE);
        }

        if (gravity != -1) {
            content_text.setGravity(gravity);
        }

        return inflate;
    }

    @Override
    public void   setUiBeforShow() {
        // A null listener throws only when a button is tapped, after dismiss() has run.
        leftBtn.setOnClickListener(view -> {
            dismiss();
            listener.onClick(ComEnum.DialogClick.LEFT);
        });

        rightBtn.setOnClickListener(view -> {
            dismiss();
            listener.onClick(ComEnum.DialogClick.RIGHT);
        });
    }
}
