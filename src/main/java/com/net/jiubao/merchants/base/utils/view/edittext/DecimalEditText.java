/*
 * Keeps an edit field's text a non-negative decimal with bounded integer digits, decimal places
 * and value. The constructor reads the digit counts and the maximum from layout attributes, then
 * installs one input filter. That filter reads the fields on every edit, so the setters take
 * effect from the next keystroke. For each edit it first rejects a leading dot and any result
 * above the maximum, then applies rules based on the text before the edit; null keeps the typed
 * text, an empty string drops it and any other string replaces it.
 */
package com.net.jiubao.merchants.base.utils.view.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;

/**
 * 只有小数的EditText
 */
public class DecimalEditText extends AppCompatEditText {
    /**
     * 能输入的小数最大整数位位数为9位
     */
    private int mDecimalStarNumber = 9;

    /**
     * 能输入的小数最大小数位位数为2位
     */
    private int mDecimalEndNumber = 2;

    /**
     * 最小金额范围是0 （min）到 1000000000（max）之间
     */
    private float mDecimalMinNumber = 0.00f;
    /**
     * Upper value bound; it can come from the decimal_end_max_number attribute, while the lower
     * bound has no attribute and stays 0.
     */
    private float mDecimalMaxNumber = 1000000000;

    public DecimalEditText(Context context) {
        this(context, null);
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public DecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes missing from the layout keep the field defaults of 9 integer digits, 2
        // decimal places and a maximum of 1000000000; recycle must come after all reads.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DecimalEditText);
        mDecimalStarNumber = typedArray.getInt(R.styleable.DecimalEditText_decimal_star_number, mDecimalStarNumber);
        mDecimalEndNumber = typedArray.getInt(R.styleable.DecimalEditText_decimal_end_number, mDecimalEndNumber);
        mDecimalMaxNumber = typedArray.getFloat(R.styleable.DecimalEditText_decimal_end_max_number, mDecimalMaxNumber);
        typedArray.recycle();
        init();
    }

    /**
     * 初始化控件
     */
    private void init() {
        setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    String lastInputContent = dest.toString();
                    LogUtils.d("source->" + source + "--start->" + start + " --lastInputContent->" + lastInputContent + "--dstart->" + dstart + "--dend->" + dend);
                    try {
                        //首位输入.不进行输入
                        if (ObjectUtils.isNotEmpty(source.toString()) && ObjectUtils.isEmpty(lastInputContent) && source.toString().startsWith(".")) {
                            return "";
                        }
                        //最大值限定,最小0
                        String resultContent = lastInputContent.substring(0, dstart) + source.subSequence(start, end) + lastInputContent.substring(dend);
                        double inputNumber = Double.parseDouble(resultContent);
                        // The value is the text as it would be after this edit. For example,
                        // "99999999" + "99" gives 9999999999, which is above the default
                        // max, so the input is rejected. Zero always passes. Text that can't be
                        // parsed, such as ".", falls through to the checks below.
                        if (inputNumber > 0 && !isInRange(mDecimalMinNumber, mDecimalMaxNumber, inputNumber)) {
                            return "";
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (source.equals(".") && lastInputContent.length() == 0) {
                        return "0.";//"."自动补0
                    } else if (!source.equals(".") && !source.equals("") && lastInputContent.equals("0")) {
                        return ".";//"0"后面自动补“.”
                    } else if (source.equals(".") && lastInputContent.contains(".")) {
                        return "";//已经包含"."，再次输入"."不进行输入
                    } else if (lastInputContent.contains(".")) {
                        //计算小数位数
                        if ((dend - lastInputContent.indexOf(".")) >= (mDecimalEndNumber + 1))
                            return "";//不进行输入
                    } else if (!source.equals(".") && lastInputContent.length() >= mDecimalStarNumber) {
                        //不进行输入
                        return "";
                    }
                    return null;
                }
        });
    }


    /**
     * 最大整数位获取
     */
    public int getmDecimalStarNumber() {
        return mDecimalStarNumber;
    }

    public void setmDecimalStarNumber(int mDecimalStarNumber) {
        this.mDecimalStarNumber = mDecimalStarNumber;
    }

    /**
     * 最大小数位获取
     */
    public int getmDecimalEndNumber() {
        return mDecimalEndNumber;
    }

    public void setmDecimalEndNumber(int mDecimalEndNumber) {
        this.mDecimalEndNumber = mDecimalEndNumber;
    }

    public float getmDecimalMaxNumber() {
        return mDecimalMaxNumber;
    }

    public void setmDecimalMaxNumber(float mDecimalMaxNumber) {
        this.mDecimalMaxNumber = mDecimalMaxNumber;
    }

    /**
     * 闭区间[min,max]，min与max顺序可互换
     *
     * @param min    区间一端
     * @param max    区间另一端
     * @param number 判断的数
     * @return true or false
     */
    private boolean isInRange(final double min, final double max, final double number) {
        // Compares the ends so the bounds may be given in either order; with 0 and 1000000000, 5.5
        // is inside and 1000000000.01 is outside.
        if (max > min) {
            return number >= min && number <= max;// []闭区间
        } else {
            return number >= max && number <= min;// []闭区间
        }
    }
}
