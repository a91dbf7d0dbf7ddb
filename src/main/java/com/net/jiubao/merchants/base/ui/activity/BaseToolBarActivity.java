package com.net.jiubao.merchants.base.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.net.jiubao.merchants.R;

import butterknife.ButterKnife;

/**
 * Base of the screens with a toolbar: a centred title, an optional menu (getMenuLayoutId) and a back
 * navigation icon. The subclass layout (getLayoutIds) goes below the toolbar; views are bound before
 * initViews runs.
 */
public abstract class BaseToolBarActivity extends BaseActivity {

    protected Toolbar toolbar;
    protected TextView toolbarTitleTv;
    protected View toolbarLine;

    protected abstract int getLayoutIds();

    public abstract void initViews();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_toolbar;
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbarTitleTv = findViewById(R.id.toolbar_title_tv);
        toolbarLine = findViewById(R.id.toolbar_line);
        FrameLayout container = findViewById(R.id.toolbar_content);
        LayoutInflater.from(this).inflate(getLayoutIds(), container, true);

        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(this::callbackOnClickNavigationAction);
        // The menu is inflated before initViews, which may look up its items.
        if (getMenuLayoutId() != 0) {
            toolbar.inflateMenu(getMenuLayoutId());
            toolbar.setOnMenuItemClickListener(item -> callbackOnMenuAction(item));
        }
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * 0 = no menu.
     */
    protected int getMenuLayoutId() {
        return 0;
    }

    public boolean callbackOnMenuAction(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    protected void callbackOnClickNavigationAction(View view) {
        onBackPressed();
    }

    public void setToolbarTitleTvStr(String title) {
        toolbarTitleTv.setText(title);
    }

    public void hideToolbar(boolean hide) {
        toolbar.setVisibility(hide ? View.GONE : View.VISIBLE);
        toolbarLine.setVisibility(hide ? View.GONE : View.VISIBLE);
    }
}
