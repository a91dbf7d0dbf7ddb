/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): the settings a builder collects for its picker. */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String submitText = "确定", cancelText = "取消";
    public int subCalSize = 17, contentSize = 18;
    public int submitColor = 0xff057dff, cancelColor = 0xff057dff, titleBgColor = 0xfff5f5f5, bgColor = 0xffffffff;
    public boolean cyclic1, cyclic2, cyclic3;
    public int option1, option2, option3;
    public boolean outSideCancelable = true, isDialog;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date, startDate, endDate;
    public String[] labels = {"", "", "", "", "", ""};
}
