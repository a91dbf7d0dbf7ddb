/*
 * Shows a dialog in which a merchant enters a unit price and ticks up to five attribute boxes for
 * a chat entry that carries a screenshot, then passes an order object back through a menu
 * callback. onCreateView binds the views and loads the screenshot into the cover image. It also
 * creates the flag object that the checkbox handlers write, and the ok branch of click reads those
 * flags. setChatInfo lets one instance serve another chat entry. The price helper is detached on
 * dismiss and attached again on start.
 */
package com.net.jiubao.merchants.live.ui.view;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.view.edittext.DecimalEditText;
import com.net.jiubao.merchants.base.utils.view.edittext.TextInputHelper;
import com.net.jiubao.merchants.live.bean.ChatInfo;
import com.net.jiubao.merchants.live.bean.LiveOrderBean;
import com.net.jiubao.merchants.live.bean.LiveOrderWhereBean;
import com.net.jiubao.merchants.live.bean.LiveOrderWhereParamBean;
import com.net.jiubao.merchants.live.ui.activity.LiveActivity;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveScreenshotDialog extends BaseDialog<LiveScreenshotDialog> {

    /**
     * Holds one 0/1 flag per attribute; each checkbox handler writes one flag and the ok branch of
     * click reads all five. It stays null until onCreateView runs.
     */
    LiveOrderWhereBean.PropertyMapBean propertyMapBean;
    /**
     * Wraps propertyMapBean through setPropertyMap, but the order sent from click is built from
     * propertyMapBean directly.
     */
    LiveOrderWhereBean liveOrderWhereBean;

    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.unitprice)
    DecimalEditText unitprice;
    @BindView(R.id.checkbox_1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox_2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox_3)
    CheckBox checkbox3;
    @BindView(R.id.checkbox_4)
    CheckBox checkbox4;
    @BindView(R.id.checkbox_5)
    CheckBox checkbox5;
    @BindView(R.id.ok)
    RTextView ok;

    private LiveActivity activity;
    ChatInfo chatInfo;
    /**
     * Created in onCreateView and null before then, which is why onStart and the dismiss wrapper
     * check it.
     */
    private TextInputHelper mInputHelper;
    /**
     * Receives code 7 with a null payload for the screenshot button, and code 8 with the built
     * order for ok, so it must be non-null before either is tapped.
     */
    private BaseListener.Menu menu;

    /**
     * chatInfo must be non-null, because setCoverImg in onCreateView and every button branch read
     * from it.
     */
    public LiveScreenshotDialog(LiveActivity activity, ChatInfo chatInfo, BaseListener.Menu listener) {
        super(activity);
        this.activity = activity;
        this.chatInfo = chatInfo;
        this.menu = listener;
    }

    @Override
    public View onCreateView() {
        // Sets the width scale on the dialog before the content view is built.
        widthScale(0.7f);
        View inflate = View.inflate(activity, R.layout.dialog_live_screenshot, null);
        ButterKnife.bind(this, inflate);

        // White rounded background with a corner radius of 5 dp, converted to pixels by dp2px.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));

        // The helper gets the ok button and two color resources, and the price field is the view
        // it watches.
        mInputHelper = new TextInputHelper(mContext, ok, R.color.theme_color, R.color.enabled_gray_color);
        mInputHelper.addViews(unitprice);

        // Must run after ButterKnife.bind, since it loads into the bound cover view.
        setCoverImg();
        // A fresh flag object is made for each view creation; from here on the checkbox handlers
        // write into it.
        liveOrderWhereBean = new LiveOrderWhereBean();
        propertyMapBean = new LiveOrderWhereBean.PropertyMapBean();
        liveOrderWhereBean.setPropertyMap(propertyMapBean);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @OnClick({R.id.close, R.id.ok, R.id.screenshot})
    public void click(View view) {
        switch (view.getId()) {
            // Does not dismiss, so the dialog stays open while the listener handles the screenshot
            // request.
            case R.id.screenshot://截图
                menu.onMenuItemClick(7, chatInfo, null);
                break;
            case R.id.close:
                dismiss();
                break;
            case R.id.ok://生成订单 回调发送订单消息
                // The price is the raw field text with no parsing; the customer id and name come
                // from chatInfo.
                LiveOrderBean liveOrderBean = new LiveOrderBean();
                liveOrderBean.setScreenshotUrl(chatInfo.getScreenshotUrl());
                liveOrderBean.setPrice(unitprice.getText().toString());
                liveOrderBean.setCustomerUid(chatInfo.getUid());
                liveOrderBean.setCustomerName(chatInfo.getMessageNick());
                // Example: with checkbox1 and checkbox4 ticked, BTBH and XNGQ are 1, so attrMap
                // becomes {XNGQ=1, BTBH=1} and attrData gets one entry with model id 10. With no
                // box ticked, attrMap stays empty and attrData is sent as an empty list, not null.
                List<LiveOrderWhereParamBean> attrData = new ArrayList<>();
                // A HashMap, so the order of the checks below does not carry into the map.
                Map<String, Integer> attrMap = new HashMap<>();
                if (propertyMapBean.getXNGQ() != 0) {
                    attrMap.put("XNGQ",1);
                }
                if (propertyMapBean.getXIAC() != 0) {
                    attrMap.put("XIAC",1);
                }
                if (propertyMapBean.getSHIW() != 0) {
                    attrMap.put("SHIW",1);
                }
                if (propertyMapBean.getDAKN() != 0) {
                    attrMap.put("DAKN",1);
                }
                if (propertyMapBean.getBTBH() != 0) {
                    attrMap.put("BTBH",1);
                }
                if(attrMap.size()>0){
                    LiveOrderWhereParamBean liveOrderWhereParamBean = new LiveOrderWhereParamBean();
                    liveOrderWhereParamBean.setModelId(10);
                    liveOrderWhereParamBean.setPropertyMap(attrMap);
                    attrData.add(liveOrderWhereParamBean);
                }
                liveOrderBean.setAttrData(attrData);
                // The callback runs before dismiss, so the listener receives the order while the
                // dialog is still showing.
                menu.onMenuItemClick(8, chatInfo, liveOrderBean);
                dismiss();
                break;
        }
    }

    /**
     * Checkbox numbers do not follow the order of the checks in click: 1 sets BTBH, 2 SHIW, 3
     * XIAC, 4 XNGQ and 5 DAKN.
     */
    @OnCheckedChanged(R.id.checkbox_1)
    public void checkedChanged1(CompoundButton b, boolean isChecked) {
        if (isChecked) {
            propertyMapBean.setBTBH(1);
        } else {
            propertyMapBean.setBTBH(0);
        }
    }

    @OnCheckedChanged(R.id.checkbox_2)
    public void checkedChanged2(CompoundButton b, boolean isChecked) {
        if (isChecked) {
            propertyMapBean.setSHIW(1);
        } else {
            propertyMapBean.setSHIW(0);
        }
    }

    @OnCheckedChanged(R.id.checkbox_3)
    public void checkedChanged3(CompoundButton b, boolean isChecked) {
        if (isChecked) {
            propertyMapBean.setXIAC(1);
        } else {
            propertyMapBean.setXIAC(0);
        }
    }

    @OnCheckedChanged(R.id.checkbox_4)
    public void checkedChanged4(CompoundButton b, boolean isChecked) {
        if (isChecked) {
            propertyMapBean.setXNGQ(1);
        } else {
            propertyMapBean.setXNGQ(0);
        }
    }

    @OnCheckedChanged(R.id.checkbox_5)
    public void checkedChanged5(CompoundButton b, boolean isChecked) {
        if (isChecked) {
            propertyMapBean.setDAKN(1);
        } else {
            propertyMapBean.setDAKN(0);
        }
    }

    /**
     * Touches bound views, so it must be called after onCreateView. The cover reloads on every
     * call, but only isNew equal to 1 clears the price and the boxes; any other value keeps the
     * previous input.
     */
    public void setChatInfo(ChatInfo chatInfo, int isNew) {
        this.chatInfo = chatInfo;
        setCoverImg();
        if (isNew == 1) {
            unitprice.setText("");
            // Unchecking a box that was checked fires its bound handler, which resets the matching
            // flag to 0, so flags and boxes stay in step.
            checkbox1.setChecked(false);
            checkbox2.setChecked(false);
            checkbox3.setChecked(false);
            checkbox4.setChecked(false);
            checkbox5.setChecked(false);
        }
    }

    public void setCoverImg() {
        // Loading is skipped when GlideUtils.isDestroy returns true for the context. The same
        // square placeholder is shown while loading and on error.
        if (!GlideUtils.isDestroy(mContext))
            Glide.with(mContext)
                    .load(chatInfo.getScreenshotUrl())
                    .apply(new RequestOptions().error(R.mipmap.com_placeholder_square).placeholder(R.mipmap.com_placeholder_square))
                    .into(cover);
    }

    /**
     * The price watcher is detached when the dialog is dismissed and attached again in onStart.
     */
    @Override
    public void setOnDismissListener(final DialogInterface.OnDismissListener onDismissListener) {
        // The caller's listener is wrapped, not replaced; a null argument still installs the
        // detach step.
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mInputHelper != null) {
                    mInputHelper.removeViews();
                }
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(dialog);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Calling removeViews before addViews rebuilds the registration from scratch on each
        // start, instead of adding the field again on top of the registration made in
        // onCreateView.
        if (mInputHelper != null) {
            mInputHelper.removeViews();
            mInputHelper.addViews(unitprice);
        }
    }
}
