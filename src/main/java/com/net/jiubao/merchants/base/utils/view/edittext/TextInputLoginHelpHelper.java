/*
 * Watches a single TextView and reports whether its text is non-empty, as a Boolean passed to the
 * Success callback's onSuccess.
 */
package com.net.jiubao.merchants.base.utils.view.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.net.jiubao.merchants.base.listener.BaseListener;

public class TextInputLoginHelpHelper implements TextWatcher {

    private BaseListener.Success getSuccess;
    private Context context;
    private TextView view;

    public TextInputLoginHelpHelper(Context context, BaseListener.Success getSuccess) {
        this.getSuccess = getSuccess;
    }

    /**
     * Only the first view passed is kept, and later calls register the listener on that stored
     * view again. The direct afterTextChanged call reports the current state right away.
     */
    public void addViews(TextView mainView) {
        if (mainView == null) return;
        if (view == null)
            view = mainView;
        view.addTextChangedListener(this);
        afterTextChanged(null);
    }

    public void removeViews() {
        // After the view is detached and cleared, afterTextChanged returns without reporting.
        if (view == null) return;
        view.removeTextChangedListener(this);
        view = null;
    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        if (view == null) return;
        // Whitespace counts as content; only an empty string reports false.
        if ("".equals(view.getText().toString())) {
            setEnabled(false);
        } else {
            setEnabled(true);
        }
    }

    public void setEnabled(boolean isCan) {
        getSuccess.onSuccess(isCan);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
