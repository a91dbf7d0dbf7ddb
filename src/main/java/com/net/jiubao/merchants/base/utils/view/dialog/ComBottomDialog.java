/*
 * Shows a bottom sheet with an optional title, one or two choice rows and a cancel row, and
 * reports which choice was tapped to a BaseListener.Click. The constructors only store the texts
 * and a highlight index. onCreateView later inflates the layout, binds the views through
 * ButterKnife and applies the stored texts, so the views exist only after the dialog builds its
 * content. A tap on a choice dismisses the dialog and then calls the listener with LEFT for the
 * first row or RIGHT for the second; cancel only dismisses.
 */
package com.net.jiubao.merchants.base.utils.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.other.ResUtils;

public class ComBottomDialog extends BottomBaseDialog<ComBottomDialog> {


    @BindView(R.id.title_layout)
    TextView titleLayout;
    @BindView(R.id.one_layout)
    TextView oneLayout;
    @BindView(R.id.two_layout)
    TextView twoLayout;
    @BindView(R.id.cancel_layout)
    TextView cancelLayout;


    private Context mContext;
    private BaseListener.Click listener;
    String       title;
    String       topStr;
    String       bottomStr;
    String       cancelStr;
    /**
     * Picks the choice row drawn in the theme color: 0 for the first, 1 for the second, and any
     * other value (the default -1) for none.
     */
    int selectIndex = -1;

    public ComBottomDialog(Context context, String title, String one, String two, String cancel, int index, BaseListener.Click listener) {
        super(context);
        this.mContext = context;
        this.listener = listener;
        this.title = title;
        this.topStr = one;
        this.bottomStr = two;
        this.cancelStr = cancel;
        this.selectIndex = index;
    }

    public ComBottomDialog(Context context, String title, String one, String two, String cancel, BaseListener.Click listener) {
        super(context);
        this.mContext = context;
        this.listener = listener;
        this.title = title;
        this.topStr = one;
        this.bottomStr = two;
        this.cancelStr = cancel;
        this.selectIndex = -1;
    }

    /**
     * With all texts empty, the title and second row are hidden, and the first and cancel rows
     * keep the texts from the layout.
     */
    public ComBottomDialog(Context context, BaseListener.Click listener) {
        this(context, "", "", "", "", listener);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_com_bottom, null);
        ButterKnife.bind(this, view);
        if (ObjectUtils.isNotEmpty(title)) {
            titleLayout.setText(title + "");
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        if (ObjectUtils.isNotEmpty(topStr)) {
            oneLayout.setText(topStr + "");
        }
        if (ObjectUtils.isNotEmpty(bottomStr)) {
            twoLayout.setText(bottomStr + "");
            twoLayout.setVisibility(View.VISIBLE);
        } else {
            twoLayout.setVisibility(View.GONE);
        }
        if (ObjectUtils.isNotEmpty(cancelStr)) {
            cancelLayout.setText(cancelStr + "");
        }

        // An index of 1 only shows when bottomStr is non-empty, because otherwise the second row
        // is gone.
        if (selectIndex == 0) {
            oneLayout.setTextColor(ResUtils.getColor(R.color.theme_color));
        }
        if (selectIndex == 1) {
            twoLayout.setTextColor(ResUtils.getColor(R.color.theme_color));
        }
        return view;
    }

    @Override
    public void setUiBeforShow() {
    }

    @OnClick({R.id.one_layout, R.id.two_layout, R.id.cancel_layout})
    void click(View view) {
        // A null listener throws only on a choice tap, after the dialog has already been
        // dismissed.
        switch (view.getId()) {
            case R.id.one_layout:
                dismiss();
                listener.onClick(ComEnum.DialogClick.LEFT);
                break;
            case R.id.two_layout:
                dismiss();
                listener.onClick(ComEnum.DialogClick.RIGHT);
                break;
            case R.id.cancel_layout: //取消
                dismiss();
                break;
        }
    }
}
