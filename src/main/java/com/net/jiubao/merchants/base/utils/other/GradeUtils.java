/*
 * Helpers for user grades and VIP level. displayGrade paints a grade badge from a UserGradeEnum,
 * and getExBean parses a NIM user's extension JSON into ChatExBean, which the two getVipLevel
 * overloads read with a default of 1.
 */
package com.net.jiubao.merchants.base.utils.other;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.net.jiubao.merchants.base.enumstate.UserGradeEnum;
import com.net.jiubao.merchants.msg.bean.ChatExBean;
import com.net.jiubao.merchants.msg.utils.ChatUtils;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.ruffian.library.widget.RLinearLayout;

/**
 * 用户等级功能类
 */
public class GradeUtils {

    /**
     * 显示等级资源
     */
    public static void displayGrade(Context context, RLinearLayout layout, ImageView baseIc, TextView baseTv, UserGradeEnum enm) {
        layout.getHelper().setBackgroundColorNormalArray(context.getResources().getIntArray(enm.getBgResId()));
        // The pressed colours are the same array as the normal ones, so the badge does not change
        // when pressed.
        layout.getHelper().setBackgroundColorPressedArray(context.getResources().getIntArray(enm.getBgResId()));
        baseTv.setText(enm.getMsg());
        baseIc.setBackground(ResUtils.setDrawable(enm.getResId()));
        // The BAOYOU grade shows text only; every other grade shows its icon.
        if (enm == UserGradeEnum.BAOYOU) {
            baseIc.setVisibility(View.GONE);
        } else {
            baseIc.setVisibility(View.VISIBLE);
        }
    }

    //获取用户扩展对象
    public static ChatExBean getExBean(NimUserInfo userInfo) {
        try {
            // The extension is only parsed when non-null and non-empty.
            if (userInfo != null && userInfo.getExtension() != null
                    && !TextUtils.isEmpty(userInfo.getExtension() + "")) {
                return new Gson().fromJson(userInfo.getExtension(), ChatExBean.class);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return null;
    }

    //获取VIP等级
    public static int getVipLevel(String account) {
        ChatExBean exBean = getExBean(ChatUtils.getNimUserInfo(account));
        if (exBean != null) {
            return exBean.getVipLevel();
        } else {
            // With no user info, no extension or unparsable JSON, the level falls back to 1.
            return 1;
        }
    }

    //获取VIP等级
    public static int getVipLevel(NimUserInfo userInfo) {
        ChatExBean exBean = getExBean(userInfo);
        if (exBean != null) {
            return exBean.getVipLevel();
        } else {
            return 1;
        }
    }


}
