/*
 * Static helpers that prepare a LoadingLayout's loading and empty states and switch it between
 * content and empty views from a result list.
 */
package com.net.jiubao.merchants.base.utils.view.refreshlayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.base.bean.LoadingEmptyBean;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.other.ListUtils;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;

import java.util.List;

public class RefreshLoadingLayoutUtils {
    public static void initLoadingEmpty(LoadingLayout loading, LoadingEmptyBean emptyBean, BaseListener.ListRefreshListener listener) {
        if (ObjectUtils.isNotEmpty(loading)) {
            loading.showLoading();
            // The retry action reruns the same refresh callback used for pull-to-refresh.
            loading.setRetryListener(v -> listener.onRefresh());
        }
        // Empty-state customisation needs both the bean and the layout; the loading state above is
        // set even without a bean.
        if (ObjectUtils.isEmpty(emptyBean) || ObjectUtils.isEmpty(loading)) return;
        // An image ID of 0 means no image was given, so the layout keeps its default.
        if (emptyBean.getImage() != 0) {
            loading.setEmptyImage(emptyBean.getImage());
        }
        if (ObjectUtils.isNotEmpty(emptyBean.getText())) {
            loading.setEmptyText(emptyBean.getText());
        }
        if (ObjectUtils.isNotEmpty(emptyBean.getDescText())) {
            loading.setEmptyDescText(emptyBean.getDescText());
        }
    }

    public static void refreshLoading(LoadingLayout loading, List newData) {
        if (ObjectUtils.isNotEmpty(loading)) {
            // Content is shown only for a non-empty list; null or empty shows the empty view.
            if (ListUtils.isNotEmpty(newData)) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }

    }
}
