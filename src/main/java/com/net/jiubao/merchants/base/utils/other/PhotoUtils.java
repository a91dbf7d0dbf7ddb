/*
 * Opens PhotoActivity on a list of picture addresses, putting the start index under
 * "intent_extra_position" and the list under "intent_extra_list". The single-picture overload
 * wraps its argument in a one-element list and starts at index 0.
 */
package com.net.jiubao.merchants.base.utils.other;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.merchants.base.ui.activity.PhotoActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoUtils {

    /**
     * 开始查看图片
     *
     * @param context
     * @param photoList 图片集合
     * @param position  开始查看的图片位置
     */
    public static void startPhotoActivity(Context context, List<String> photoList, int position) {
        Intent intent = new Intent(context, PhotoActivity.class);
        // The cast requires the caller's list to be an ArrayList; any other List implementation
        // throws ClassCastException.
        intent.putExtra("intent_extra_list", (ArrayList<String>) photoList);
        intent.putExtra("intent_extra_position", position);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 开始查看图片
     *
     * @param context
     * @param bigPicture 图片地址
     */
    public static void startPhotoActivity(Context context, String bigPicture) {
        List<String> pictureList = new ArrayList<>();
        pictureList.add(bigPicture);
        startPhotoActivity(context, pictureList, 0);
    }

}
