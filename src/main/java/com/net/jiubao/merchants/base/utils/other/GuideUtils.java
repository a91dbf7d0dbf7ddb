/*
 * Shows first-use guide overlays around a target view and tracks which guides were already shown.
 * The two show methods build a GuideBuilder with a highlight shape, dim the rest of the screen,
 * attach one component and display it on the activity at once. doGuide and saveGuide share one
 * SPUtils string under "guide_tag" that holds the values of seen guides joined by commas; callers
 * check doGuide before showing and call saveGuide so the guide is not repeated.
 */
package com.net.jiubao.merchants.base.utils.other;

import android.app.Activity;
import android.view.View;

import com.binioter.guideview.Component;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.blankj.utilcode.util.SPUtils;
import com.net.jiubao.merchants.base.enumstate.ComEnum;

/**
 * 新手指引
 */
public class GuideUtils {

    public static Guide showCircleGuide(Activity activity, View targetView, Component component, GuideBuilder.OnVisibilityChangedListener onVisibilityChangedListener) {
        // Defaults the padding around the circular highlight to 20.
        return showCircleGuide(activity, targetView, 20, component, onVisibilityChangedListener);
    }

    public static Guide showCircleGuide(Activity activity, View targetView, int padding, Component component, GuideBuilder.OnVisibilityChangedListener onVisibilityChangedListener) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(targetView)
                .setAlpha(150)
                .setHighTargetPadding(padding)
                .setHighTargetGraphStyle(Component.CIRCLE);
        builder.setOnVisibilityChangedListener(onVisibilityChangedListener);
        builder.addComponent(component);
        Guide guide = builder.createGuide();
        guide.show(activity);
        return guide;
    }

    public static Guide showRoundrectGuide(Activity activity, View targetView, Component component, GuideBuilder.OnVisibilityChangedListener onVisibilityChangedListener) {
        // Defaults to corner 10 and padding 5 for the rounded-rectangle highlight.
        return showRoundrectGuide(activity, targetView, 10, 5, component, onVisibilityChangedListener);
    }

    public static Guide showRoundrectGuide(Activity activity, View targetView, int corner, int padding, Component component, GuideBuilder.OnVisibilityChangedListener onVisibilityChangedListener) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(targetView)
                .setAlpha(150)
                .setHighTargetCorner(corner)
                .setHighTargetPadding(padding)
                .setHighTargetGraphStyle(Component.ROUNDRECT);
        builder.setOnVisibilityChangedListener(onVisibilityChangedListener);
        builder.addComponent(component);
        Guide guide = builder.createGuide();
        guide.show(activity);
        return guide;
    }

    /**
     * 是否需要引导
     */
    public static boolean doGuide(ComEnum.Guide enm) {
        // A guide counts as done when its value appears anywhere in the stored string; with
        // nothing stored the string is empty, so every guide is needed.
        return !SPUtils.getInstance().getString("guide_tag", "").contains(enm.value());
    }

    /**
     * 存入引导标志
     */
    public static void saveGuide(ComEnum.Guide enm) {
        String guide = SPUtils.getInstance().getString("guide_tag", "");
        StringBuilder stringBuilder = new StringBuilder(guide);
        if (!guide.contains(enm.value())) {
            // Each value is appended after a comma, e.g. "" becomes ",home" and then ",home,shop";
            // a value already present is not written again.
            String newGuide = stringBuilder.append(",").append(enm.value()).toString();
            SPUtils.getInstance().put("guide_tag", newGuide);
        }
    }

}
