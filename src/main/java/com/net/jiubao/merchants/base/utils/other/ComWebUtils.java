/*
 * Opens ComWebActivity for a URL. The shorter overloads fill in an empty title and a null toolbar
 * menu bean, then call the four-argument method.
 */
package com.net.jiubao.merchants.base.utils.other;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.merchants.base.bean.ToolbarMenuBean;
import com.net.jiubao.merchants.base.ui.activity.ComWebActivity;

public class ComWebUtils {

    public static void goToComWeb(Context context, String url) {

        goToComWeb(context, url, "", null);

    }

    public static void goToComWeb(Context context, String url, ToolbarMenuBean bean) {

        goToComWeb(context, url, "", bean);

    }

    public static void goToComWeb(Context context, String url, String title, ToolbarMenuBean bean) {

        // The context here only names the target class. The launch itself goes through
        // ActivityUtils.startActivity.
        Intent intent = new Intent(context, ComWebActivity.class);

        intent.putExtra("intent_extra_url", url);

        intent.putExtra("intent_extra_name", title);

        // The bean is stored as an intent extra, so ToolbarMenuBean must be Serializable or
        // Parcelable for this putExtra call to compile.
        intent.putExtra("intent_extra_bean", bean);

        ActivityUtils.startActivity(intent);

    }


}
