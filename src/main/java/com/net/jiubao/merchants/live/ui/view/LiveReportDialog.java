/*
 * Shows a bottom sheet with five report reasons and a cancel button. Picking a reason closes the
 * sheet and hands the text of the chosen view to the Click listener; cancel only closes it.
 */
package com.net.jiubao.merchants.live.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.live.ui.activity.LiveActivity;

public class LiveReportDialog extends BottomBaseDialog<LiveReportDialog> {
    @BindView(R.id.cancel_layout)
    TextView cancelLayout;
    private BaseListener.Click listener;
    LiveActivity activity;
    public LiveReportDialog(LiveActivity context, BaseListener.Click listener) {
        super(context);
        this.activity=context;
        this.listener=listener;
    }
    /**
     * Kept as a field so that click can look up views in the layout after onCreateView has
     * returned.
     */
    View inflate;
    @Override
    public View onCreateView() {
         inflate = View.inflate(mContext, R.layout.dialog_live_report, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }
    @OnClick({R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.layout_4,R.id.layout_5, R.id.cancel_layout})
    void click(View view) {
        switch (view.getId()){
            case R.id.layout_1:
            case R.id.layout_2:
            case R.id.layout_3:
            case R.id.layout_4:
            case R.id.layout_5:
                dismiss();
                // Looks up the clicked view by its own id, so each reason view must be a TextView.
                // Its text is read after dismiss and is still held by the view.
                TextView textView=inflate.findViewById(view.getId());
                listener.onClick(textView.getText());
                break;
            case R.id.cancel_layout:
                dismiss();
                break;

        }
    }
}
