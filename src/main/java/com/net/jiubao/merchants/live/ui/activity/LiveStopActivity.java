/*
 * Shows a summary after a live session ends. initView binds the two text views, then initData
 * reads a LiveBean from the launching intent and, if present, writes its total time and watch
 * count into them. The only way out is the stop button, which finishes the activity.
 */
package com.net.jiubao.merchants.live.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.ui.activity.BaseActivity;
import com.net.jiubao.merchants.live.bean.LiveBean;

/**
 * des:    直播结束页面
 */
public class LiveStopActivity extends BaseActivity {

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.watch_count)
    TextView watchCount;

    LiveBean liveBean;
    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);

        // initData writes to time and watchCount, so it has to run after ButterKnife.bind has
        // filled them.
        initData();
    }

    @Override
    public void initData() {
        // When the extra is missing or empty, the text views keep whatever the layout shows.
        liveBean = (LiveBean) getIntent().getSerializableExtra("intent_extra_bean");
        if (ObjectUtils.isNotEmpty(liveBean)){
            // Concatenating with "" turns the value into a String, so setText treats it as text
            // whatever type getTimesTotal returns.
            time.setText("" + liveBean.getTimesTotal());
            // Appends 人 (people) to the count, e.g. 37 is shown as 37人.
            watchCount.setText(liveBean.getWatchNumber() + "人");
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initFullImmersive();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_stop;
    }

    @OnClick(R.id.stop)
    void click(View v){
        if (v.getId() == R.id.stop){
            ActivityUtils.finishActivity(this);
        }
    }

    // 屏蔽返回键
    @Override
    public void onBackPressed() {
    }
}
