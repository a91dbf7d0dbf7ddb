/*
 * Update prompt screen that shows the new version's name and notes and drives downloading and
 * installing it. The VersionBean from the Intent decides the layout: with ifForcedUpdate 0 the
 * two-button row is shown, otherwise only the single update button. A tap on either update button
 * starts UpgradeAppIntentService. The service's DOWNLOAD events move downloadStatus between 0
 * (download needed) and 1 (ready to install) and relabel the buttons, and a tap in state 1
 * installs the file named in the event. Back presses are ignored, and the close button posts
 * START_TIMER so the splash screen continues before this screen finishes.
 */
package com.net.jiubao.merchants.main.ui.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.enumstate.BusEnum;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.library.eventbus.BusParams;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.ui.activity.BaseActivity;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.main.bean.VersionBean;
import com.net.jiubao.merchants.main.ui.service.UpgradeAppIntentService;
import com.ruffian.library.widget.RTextView;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 版本更新
 */
public class UpdateDailogActivity extends BaseActivity {

    @BindView(R.id.version_name)
    TextView versionName;
    @BindView(R.id.version_content_tv)
    TextView versionContentTv;
    @BindView(R.id.update)
    RTextView update;
    @BindView(R.id.rightBtn)
    RTextView tv_right;
    VersionBean versionBean;
    @BindView(R.id.select_btn_layout)
    LinearLayout select_btn_layout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_dailog_version;
    }

    /**
     * 0 means the next tap starts a download; 1 means a finished file is waiting and the next tap
     * installs it. Only showDowloadStutas and the empty-file branch of update change it.
     */
    int downloadStatus = 0;

    /**
     * File name reported by the last DOWNLOAD event, resolved against the app's external Downloads
     * directory when installing.
     */
    String installUrl = "";

    @Override
    public void initView() {
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        // The bean is read under the same key that update uses when passing it on to the download
        // service.
        versionBean = (VersionBean) getIntent().getSerializableExtra("intent_extra_bean");
        if (versionBean.getIfForcedUpdate() == 0) {//0不强制更新
            select_btn_layout.setVisibility(View.VISIBLE);
            update.setVisibility(View.GONE);
        } else {//1强制更新
            select_btn_layout.setVisibility(View.GONE);
            update.setVisibility(View.VISIBLE);
        }
        versionContentTv.setText(versionBean.getDescription());
        versionName.setText("V" + versionBean.getVersionName());
    }

    @OnClick({R.id.update, R.id.rightBtn})
    void update(View view) {
        // Both the update button and rightBtn land here, so the two share one download/install
        // state.
        if (ObjectUtils.isNotEmpty(versionBean)) {
            if (downloadStatus == 1) {//安装
                if (ObjectUtils.isNotEmpty(installUrl)) {
                    // installUrl is treated as a name under
                    // getExternalFilesDir(DIRECTORY_DOWNLOADS), so the file must have been saved
                    // there for the install to find it.
                    AppUtils.installApp(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), installUrl));
                } else {
                    // A finished state with no file name is handled like a failed download: the
                    // state goes back to 0 and the buttons offer a retry.
                    downloadStatus = 0;
                    enabledBtn(true);
                    MyToast.waiting("下载失败");
                    update.setText("重新下载");
                    tv_right.setText("重新下载");
                }
            } else {
                Intent intent = new Intent(baseActivity, UpgradeAppIntentService.class);
                intent.putExtra("intent_extra_bean", versionBean);
                startService(intent);
                // Both buttons are made unclickable while the service runs, so a second tap can't
                // start another download; showDowloadStutas re-enables them.
                enabledBtn(false);
                MyToast.waiting("正在下载");
                update.setText("请稍等...");
                tv_right.setText("请稍等...");
            }
        }
    }

    /**
     * EvenBus 3.0
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusParams busParams) {
        switch (busParams.getTag()) {
            case DOWNLOAD:
                ComEnum.Download download = (ComEnum.Download) busParams.getObjParam();
                // The string parameter carries the downloaded file name and is stored before the
                // status is applied, so a later install tap sees it.
                installUrl = busParams.getStrParam();
                showDowloadStutas(download);
                break;
        }
    }

    /**
     * 下载状态
     */
    public void showDowloadStutas(ComEnum.Download downloadStusta) {

        // Download values other than APP_ERROR and APP_FINISH leave the state and the buttons
        // unchanged.
        if (downloadStusta == ComEnum.Download.APP_ERROR) {
            downloadStatus = 0;
            enabledBtn(true);//可用状态
            MyToast.waiting("下载失败");
            update.setText("重新下载");
            tv_right.setText("重新下载");
        } else if (downloadStusta == ComEnum.Download.APP_FINISH) {
            downloadStatus = 1;
            enabledBtn(true);//可用状态
            update.setText("立即安装");
            tv_right.setText("立即安装");
        }
    }

    /**
     * true restores the theme colour on the update button and makes both buttons clickable; false
     * switches it to enabled_color and blocks both. Only the update button's background is
     * changed; rightBtn keeps its look.
     */
    public void enabledBtn(boolean state) {
        if (state) {
            update.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.theme_color));
            update.getHelper().setBackgroundColorPressed(ResUtils.getColor(R.color.theme_color));
            update.setClickable(true);
            tv_right.setClickable(true);
        } else {
            update.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.enabled_color));
            update.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.enabled_color));
            update.setClickable(false);
            tv_right.setClickable(false);
        }
    }

    @OnClick(R.id.leftBtn)
    void close(View view) {
        // Posted before finishing so the splash screen's START_TIMER handler schedules its
        // navigation timer.
        EventBusUtils.post(BusEnum.START_TIMER);
        ActivityUtils.finishActivity(this);
    }

    /**
     * Has no body and no super call, so Back does nothing and the screen leaves only through the
     * close button.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
