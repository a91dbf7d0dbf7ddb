/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): collects settings for an options picker (1-3 wheels). */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions o = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        o.context = context;
        o.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String text) { o.submitText = text; return this; }

    public OptionsPickerBuilder setCancelText(String text) { o.cancelText = text; return this; }

    public OptionsPickerBuilder setSubCalSize(int sp) { o.subCalSize = sp; return this; }

    public OptionsPickerBuilder setSubmitColor(int color) { o.submitColor = color; return this; }

    public OptionsPickerBuilder setCancelColor(int color) { o.cancelColor = color; return this; }

    public OptionsPickerBuilder setTitleBgColor(int color) { o.titleBgColor = color; return this; }

    public OptionsPickerBuilder setBgColor(int color) { o.bgColor = color; return this; }

    public OptionsPickerBuilder setContentTextSize(int sp) { o.contentSize = sp; return this; }

    /** Wheel line spacing: kept for the caller, the platform wheels space their own rows. */
    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) { return this; }

    public OptionsPickerBuilder setCyclic(boolean c1, boolean c2, boolean c3) {
        o.cyclic1 = c1; o.cyclic2 = c2; o.cyclic3 = c3;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int o1, int o2, int o3) {
        o.option1 = o1; o.option2 = o2; o.option3 = o3;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) { o.outSideCancelable = cancelable; return this; }

    public OptionsPickerBuilder isDialog(boolean isDialog) { o.isDialog = isDialog; return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(o);
    }
}
