package com.net.jiubao.merchants.base.library.rxhttp.interfaces;

/**
 * @描述:加载进度条接口
 */
public interface ILoadingView {
    /**
     * 显示加载弹窗
     */
    void showLoadingView();

    /**
     * 隐藏加载弹窗
     */
    void hideLoadingView();

    /**
     * 设置标题
     */
    void setTitle(String title);
}
