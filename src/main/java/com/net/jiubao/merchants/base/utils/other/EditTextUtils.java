/*
 * Restricts an EditText to money input by attaching a TextWatcher that rewrites the text after
 * each change. It caps the digits before the point, keeps at most two after it, collapses a
 * leading zero that is not followed by a point, and puts "0" in front of input that starts with a
 * point. Each setText fires the watcher again, so the rules keep running until the text satisfies
 * all of them.
 */
package com.net.jiubao.merchants.base.utils.other;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextUtils {
    /**
     * 金额
     */
    public static void amount(EditText editText) {

        // Allows up to nine integer digits and two decimals, as in 123456789.99.
        afterDotTwo(editText, 9);

    }

    /**
     * 输入框小数点后两位，小数点前最多maxNumDotBefore位
     */
    public static void afterDotTwo(final EditText editText, final int maxNumDotBefore) {

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                if (s.toString().contains(".")) {

                    // With a limit of 9, "1234567890.5" has its integer part cut to "123456789"
                    // and becomes "123456789.5", with the caret after the ninth digit.
                    if (s.toString().indexOf(".") > maxNumDotBefore) {

                        s = s.toString().subSequence(0, maxNumDotBefore) + s.toString().substring
                                (s.toString().indexOf("."));

                        editText.setText(s);

                        editText.setSelection(maxNumDotBefore);

                    }

                } else {

                    if (s.toString().length() > maxNumDotBefore) {

                        s = s.toString().subSequence(0, maxNumDotBefore);

                        editText.setText(s);

                        editText.setSelection(maxNumDotBefore);

                    }
                }

                if (s.toString().contains(".")) {

                    // The digit count after the point is length - 1 - index, so "12.345" has 3 and
                    // is cut to "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {

                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);

                        editText.setText(s);

                        editText.setSelection(s.length());

                    }

                }


                // "05" becomes "0", while "0.5" is kept. The length check leaves a lone "0"
                // untouched.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {


                    if (!s.toString().substring(1, 2).equals(".")) {

                        editText.setText(s.subSequence(0, 1));

                        editText.setSelection(1);

                        return;

                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after onTextChanged, so ".5" becomes "0.5" with the caret placed after the
                // zero.
                if (editText.getText().toString().trim() != null && !editText.getText().toString()
                        .trim().equals("") && editText.getText().toString()
                        .trim().substring(0, 1).equals(".")) {

                    editText.setText("0" + editText.getText().toString().trim());

                    editText.setSelection(1);

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }
}
