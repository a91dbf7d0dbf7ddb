package com.net.jiubao.merchants.base.listener;

/**
 * 通用回调接口
 */
public class BaseListener {

    /**
     * 点击回调
     */
    public interface Click {
        void onClick(Object value);
    }

    /**
     * 成功回调
     */
    public interface Success {
        void onSuccess(Object result);
    }

    /**
     * 成功/失败回调
     */
    public interface Listener {
        void onSuccess(Object result);

        void onError(Object error);
    }

    /**
     * 列表刷新/加载更多
     */
    public interface ListRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * 菜单点击回调
     */
    public interface Menu {
        void onMenuItemClick(Object code, Object result, Object bean);
    }
}
