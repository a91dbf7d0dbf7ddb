/*
 * Ties a send RTextView to one EditText. After every edit, the button is enabled, coloured and
 * shown or hidden according to whether the trimmed text is non-empty. addViews registers the
 * watcher and evaluates at once. removeViews unregisters it and clears the field, so later
 * callbacks return early.
 */
package com.net.jiubao.merchants.base.utils.view.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.ruffian.library.widget.RTextView;

/**
 * 发送按钮显示监听: while the input is empty the send button is disabled (grey) and, unless alwaysShow, hidden.
 */
public class TextInputShowHelper implements TextWatcher {

    private RTextView mSendView;
    private boolean alwaysShow;
    private EditText mEditText;

    public TextInputShowHelper(Context context, RTextView sendView, boolean alwaysShow) {
        if (sendView == null)
            throw new IllegalArgumentException("The view is empty");
        this.mSendView = sendView;
        this.alwaysShow = alwaysShow;
    }

    /**
     * The afterTextChanged(null) call sets the initial state before the user types.
     */
    public void addViews(EditText editText) {
        mEditText = editText;
        editText.addTextChangedListener(this);
        afterTextChanged(null);
    }

    public void removeViews() {
        if (mEditText == null) return;
        mEditText.removeTextChangedListener(this);
        mEditText = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mEditText == null) return;
        // Trimming makes whitespace-only input count as empty, so "  " leaves the button disabled.
        boolean hasText = mEditText.getText().toString().trim().length() > 0;
        mSendView.setEnabled(hasText);
        mSendView.getHelper().setBackgroundColorNormal(ResUtils.getColor(hasText ? R.color.theme_color : R.color.enabled_color));
        // With alwaysShow true, the button stays visible but disabled and grey while the input is
        // empty.
        mSendView.setVisibility(hasText || alwaysShow ? View.VISIBLE : View.GONE);
    }
}
