package com.net.jiubao.merchants.base.ui.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.gyf.immersionbar.ImmersionBar;
import com.net.jiubao.merchants.base.library.rxhttp.interfaces.ILoadingView;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingDialog;

/**
 * Base of the app's screens: sets the layout from getLayoutId, prepares the loading dialog and the status bar,
 * then calls initView. Touches outside the views listed by hideSoftByEditViewIds close the soft keyboard.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public ILoadingView loadingDialog;

    protected BaseActivity baseActivity;
    protected ImmersionBar mImmersionBar;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseActivity = this;
        loadingDialog = new LoadingDialog(this);
        setContentView(getLayoutId());
        initImmersionBar();
        // initView runs last, so subclasses can bind views and read extras there. initData is called by the
        // subclasses themselves.
        initView();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * 默认状态栏: white bar with dark icons.
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    /**
     * 沉浸式状态栏: transparent bar over the content.
     */
    protected void initFullImmersive() {
        mImmersionBar = ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarColor(android.R.color.transparent)
                .statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    public void setListener() {
    }

    /**
     * Ids of the EditTexts whose area keeps the keyboard open; null = touches never hide it.
     */
    public int[] hideSoftByEditViewIds() {
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int[] ids = hideSoftByEditViewIds();
            if (ids != null && ids.length > 0 && !isTouchInViews(ids, ev)) {
                hideSoftInput();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isTouchInViews(int[] ids, MotionEvent ev) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view == null || view.getVisibility() != View.VISIBLE) continue;
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
            if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                return true;
            }
        }
        return false;
    }

    private void hideSoftInput() {
        View focus = getCurrentFocus();
        if (focus == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        focus.clearFocus();
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.hideLoadingView();
        }
        super.onDestroy();
    }
}
