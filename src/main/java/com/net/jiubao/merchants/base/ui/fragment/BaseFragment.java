/*
 * Base for fragments that inflate a layout, bind views with ButterKnife and load their data
 * lazily. onCreateView runs the setup hooks in a fixed order (initView, initData, setListener) and
 * then checks visibility. setUserVisibleHint repeats that check whenever the visibility hint
 * changes. The three flags are state shared by those two paths: isInit blocks loading until the
 * view exists, isLoad records that lazyLoad has run, and isFristInit stays true only until the
 * first visible load.
 */
package com.net.jiubao.merchants.base.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    //延时
    public static final int DELAYED = 5000;
    public static final int DELAYMILLIS = 5000;
    //界面初始化
    protected boolean isInit = false;
    //第一次初始化
    protected boolean isFristInit = false;
    //界面加载完
    protected boolean isLoad = false;
    protected final String TAG = "BaseFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Set before the visibility check so isCanLoadData can proceed. A setUserVisibleHint that
        // arrives before onCreateView returns early, because this flag is still false.
        isInit = true;
        isFristInit = true;
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initView so subclasses can use the bound fields there.
        ButterKnife.bind(this, view);
        initView(view);
        initData();
        setListener();
        //视图创建完成后判断当前是否可见，可见则加载数据
        isCanLoadData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    /**
     * lazyLoad runs on every call made while the fragment is visible, not only the first time. For
     * example, becoming visible twice calls it twice.
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
            isFristInit = false;
        } else {
            // stopLoad is skipped when the fragment is hidden before any load has happened.
            if (isLoad) {
                stopLoad();
            }
        }
    }

    /**
     * 1.初始化View基本资源
     *
     * @param view 布局文件view
     */
    protected abstract void initView(View view);

    /**
     * 2.初始化监听
     */
    protected void setListener() {
    }

    /**
     * 3.懒加载，加载Fragment数据
     */
    protected void lazyLoad() {

    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }


    /**
     * 界面不可见，可用于停止加载数据
     */
    protected void stopLoad() {
    }

    /**
     * 注入获取页面资源ID
     *
     * @return 页面资源ID
     */
    protected abstract int getLayoutId();

}
