/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): a dialog (at the bottom, or centred when isDialog) with a
 * cancel/confirm bar over a row of platform NumberPicker wheels; confirm calls returnData() and closes. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final LinearLayout wheels;
    protected final TextView submitView;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.titleBgColor);
        TextView cancel = barButton(options.cancelText, options.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        submitView = barButton(options.submitText, options.submitColor);
        submitView.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(new View(options.context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submitView);
        wheels = new LinearLayout(options.context);
        wheels.setBackgroundColor(options.bgColor);
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        root.addView(wheels, new LinearLayout.LayoutParams(-1, -2));
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both modes open a Dialog in this stub, but the library uses a Dialog only when isDialog
        // is set and otherwise adds the picker as a view to the activity's decor view.
        window.setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView barButton(String text, int color) {
        TextView tv = new TextView(options.context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.subCalSize);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    protected NumberPicker addWheel(boolean cyclic) {
        NumberPicker wheel = new NumberPicker(options.context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(cyclic);
        // NumberPicker has no setTextSize below API 29, so on those devices this stub ignores
        // contentSize, while the library's own wheels always apply it.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(options.contentSize * options.context.getResources().getDisplayMetrics().scaledDensity);
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1f));
        return wheel;
    }

    /** Hands the wheels' current choice to the listener, as the confirm button does. */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
