/*
 * Formats phone numbers typed into watched TextViews as "xxx xxxx xxxx" and enables a main
 * RTextView only when input is complete. addViews registers this watcher. onTextChanged inserts or
 * trims the spaces. afterTextChanged moves the cursor to the end and enables the main view only
 * when every watched view holds at least 13 characters, the formatted length of 11 digits.
 * addOtherView attaches an extra field through TextInputLoginHelpHelper, which calls onSuccess
 * with whether that field is non-empty; while it is attached, setEnabled also requires it to be
 * filled.
 */
package com.net.jiubao.merchants.base.utils.view.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认颜色设置
 * 输入监听工具类
 */
public class TextInputPhoneHelper implements TextWatcher, BaseListener.Success {

    private RTextView mMainView;
    private List<TextView> mViewSet;
    private int norColor;//正常情况颜色
    private int enabledColor;//禁用情况下颜色
    private Context context;
    /**
     * hasPwdView marks that an extra field is attached; enabledPwdView holds that field's last
     * reported non-empty state.
     */
    boolean hasPwdView = false;
    boolean enabledPwdView = false;
    private TextInputLoginHelpHelper textInputLoginHelpHelper;

    public TextInputPhoneHelper(Context context, RTextView mainView) {
        this(context, mainView, R.color.theme_color, R.color.enabled_color);
    }

    public TextInputPhoneHelper(Context context, RTextView mainView, int norColor, int enabledColor) {
        this.context = context;
        this.norColor = norColor;
        this.enabledColor = enabledColor;
        if (mainView == null)
            throw new IllegalArgumentException("The view is empty");
        mMainView = mainView;
        textInputLoginHelpHelper = new TextInputLoginHelpHelper(context, this);
    }

    public void addViews(TextView... views) {
        if (views == null) return;
        if (mViewSet == null) mViewSet = new ArrayList<>(views.length - 1);
        for (TextView view : views) {
            view.addTextChangedListener(this);
            mViewSet.add(view);
        }
        // Evaluates the main view's state once for the text already present in the views.
        afterTextChanged(null);
    }

    /**
     * 添加自定义控件
     */
    public void addOtherView(TextView loginCount) {
        hasPwdView = true;
        enabledPwdView = false;
        textInputLoginHelpHelper.addViews(loginCount);
        // Runs after the helper has already reported through onSuccess. This call makes the main
        // view follow only the extra field's state, without the 13-character check, until the next
        // change in a watched view.
        setEnabled(true);
    }

    /**
     * 去除自定义控件
     */
    public void removeOtherView() {
        // Clearing the flags makes setEnabled ignore the extra field; the main view's state is not
        // recomputed here.
        enabledPwdView = hasPwdView = false;
        textInputLoginHelpHelper.removeViews();
    }

    public void removeViews() {
        if (mViewSet == null) return;

        for (TextView view : mViewSet) {
            view.removeTextChangedListener(this);
        }
        mViewSet.clear();
        mViewSet = null;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mViewSet == null) return;
        // Only the watched view holding s gets text formatted from it. Typing the 4th character turns "1381"
        // into "138 1", deleting at length 4 trims "138 " to "138", and pasting 11 digits turns
        // "13812345678" into "138 1234 5678". The setText calls run this watcher again, but the
        // new counts (3, 5, 13) match no branch, so it stops.
        int length = s.toString().length();
        for (TextView view : mViewSet) {
            if (view.getText() != s) continue;
            if (count == 0) {
                if (length == 4) {
                    view.setText(s.subSequence(0, 3));
                }
                // Deleting back to 9 characters drops the trailing space, so "138 1234 " becomes
                // "138 1234".
                if (length == 9) {
                    view.setText(s.subSequence(0, 8));
                }
            }
            if (count == 1) {
                if (length == 4) {
                    view.setText(s.subSequence(0, 3) + " " + s.subSequence(3, length));
                }
                // Typing the ninth character turns "138 12345" into "138 1234 5".
                if (length == 9) {
                    view.setText(s.subSequence(0, 8) + " " + s.subSequence(8, length));
                }
            }
            if (count == 11) {
                view.setText(s.subSequence(0, 3) + " " + s.subSequence(3, 7) + " " + s.subSequence(7, length));

            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        if (mViewSet == null) return;
        for (TextView view : mViewSet) {

            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setSelection(view.getText().toString().length());
            }

            // The first view that is empty or shorter than 13 characters disables the main view
            // and ends the loop, so views after it keep their cursor position. "138 1234 567" (12
            // characters) fails, and "138 1234 5678" (13) passes.
            if ("".equals(view.getText().toString()) || view.getText().toString().length() < 13) {
                setEnabled(false);
                return;
            }
        }
        setEnabled(true);
    }

    public void enabledPhone(TextView setPhoneView) {
        // Applies the same 13-character test to one given view, which need not be among the
        // watched views.
        if ("".equals(setPhoneView.getText().toString()) || setPhoneView.getText().toString().length() < 13) {
            setEnabled(false);
        } else {
            setEnabled(true);
        }
    }

    public void setEnabled(boolean isCan) {
        // The main view is enabled with norColor only when isCan is true and either no extra field
        // is attached or that field was last reported non-empty. Every other case disables it and
        // uses enabledColor.
        if (isCan) {
            if (hasPwdView) {
                if (enabledPwdView) {
                    mMainView.setEnabled(true);
                    mMainView.getHelper().setBackgroundColorNormal(ResUtils.getColor(norColor));
                } else {
                    mMainView.setEnabled(false);
                    mMainView.getHelper().setBackgroundColorNormal(ResUtils.getColor(enabledColor));
                }
            } else {
                mMainView.setEnabled(true);
                mMainView.getHelper().setBackgroundColorNormal(ResUtils.getColor(norColor));
            }
        } else {
            mMainView.setEnabled(false);
            mMainView.getHelper().setBackgroundColorNormal(ResUtils.getColor(enabledColor));
        }
    }

    @Override
    public void onSuccess(Object bool) {
        // bool must be a Boolean from TextInputLoginHelpHelper. The other view's state and the
        // watched phone views decide the result.
        enabledPwdView = (Boolean) bool;
        boolean phoneOk = true;
        if (mViewSet != null) {
            for (TextView view : mViewSet) {
                if (view.getText().toString().length() < 13) phoneOk = false;
            }
        }
        setEnabled(phoneOk);
    }
}
