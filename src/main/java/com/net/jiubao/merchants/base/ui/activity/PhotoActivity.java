/*
 * Shows a full-screen, swipeable preview of image URLs passed in the intent, with a
 * "current/total" indicator when there is more than one. The adapter gets this activity as its
 * click listener, and a click saves the image on the current page. Saving asks for storage
 * permission, downloads the URL into GlobalConstants.CAMERA_PATH, and then uses the handler to
 * hide the loading view from the download callbacks.
 */
package com.net.jiubao.merchants.base.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.adapter.PhotoPreviewAdapter;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.merchants.base.library.rxhttp.download.DownloadObserver;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.other.PermissionRequestUtils;
import com.net.jiubao.merchants.base.utils.other.PhotoAlbumUtils;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.base.utils.view.photo.HackyViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends BaseActivity implements ViewPager.OnPageChangeListener, BaseListener.Click {

    private PhotoPreviewAdapter mPhotoPreviewAdapter;
    @BindView(R.id.vp_pager)
    HackyViewPager mVpPager;
    private int position = 0;
    private List<String> mPhotoList;
    @BindView(R.id.tv_indicator)
    TextView mTvIndicator;

    /**
     * Created on the main thread when the activity is built, so messages sent from download
     * callbacks hide the loading view on the UI thread; the message content is ignored.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (loadingDialog != null)
                loadingDialog.hideLoadingView();
            return false;
        }
    });

    @Override
    protected void initImmersionBar() {
        super.initFullImmersive();
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        mPhotoList = new ArrayList<>();
        // Replaces the list created just above; a missing extra yields null, which the next check
        // turns back into an empty list.
        mPhotoList = (List<String>) getIntent().getSerializableExtra("intent_extra_list");
        position = getIntent().getIntExtra("intent_extra_position", 0);
        if (mPhotoList == null)
            mPhotoList = new ArrayList<>();
        mPhotoPreviewAdapter = new PhotoPreviewAdapter(this, this, mPhotoList);
        mVpPager.setAdapter(mPhotoPreviewAdapter);
        // With 3 photos and position 1, the indicator reads "2/3"; with 0 or 1 photos it is
        // hidden.
        if (mPhotoList != null && mPhotoList.size() > 1) {
            mTvIndicator.setVisibility(View.VISIBLE);
            mTvIndicator.setText((position + 1) + "/" + mPhotoList.size());
        } else {
            mTvIndicator.setVisibility(View.GONE);
        }
        mVpPager.setCurrentItem(position);
        mVpPager.addOnPageChangeListener(this);
    }

    private void save() {
        loadingDialog.setTitle("正在保存...");
        // The download only starts once the permission callback runs; the title set above stays on
        // the dialog in any case.
        PermissionRequestUtils.requestStorage(this, list -> {
            String fileName = PhotoAlbumUtils.fileName() + ".jpg";
            File file = new File(GlobalConstants.CAMERA_PATH);
            if (!file.exists()) {
                file.mkdir();
            }
            // The URL is read when permission is granted, so it is the page showing at that moment
            // rather than at the click.
            final String url = mPhotoList.get(mVpPager.getCurrentItem());
            if (loadingDialog != null)
                loadingDialog.showLoadingView();
            RxHttpUtils.downloadFile(url).subscribe(new DownloadObserver(fileName, GlobalConstants.CAMERA_PATH) {
                @Override
                protected void onSuccess(long finishLength, long allLength, float totalTime, boolean done, String filePath) {
                    // Acts only when done is true, so the dialog is hidden and the toast shown
                    // once, at the end of the download.
                    if (done) {
                        handler.sendEmptyMessage(0);
                        MyToast.success("图片已保存到相册");
                        // Passes the folder and file name to PhotoAlbumUtils.sendBroadcast after
                        // the file is complete.
                        PhotoAlbumUtils.sendBroadcast(PhotoActivity.this, GlobalConstants.CAMERA_PATH, fileName);
                    }
                }

                @Override
                protected void onError(String errorMsg) {
                    handler.sendEmptyMessage(0);
                    MyToast.error("保存图片失败");
                    LogUtils.e(errorMsg);
                }
            });
        });
    }

    // dispatchTouchEvent捕获触摸事件，忽略图片缩放控件抛出的异常
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            //直接返回false，不会向下传递
            return false;
        }
    }

    @OnClick(R.id.back)
    void back() {
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Updated on every page change, even when the indicator is hidden.
        mTvIndicator.setText((position + 1) + "/" + mPhotoList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(Object value) {
        // The clicked value is ignored; save always uses the pager's current item.
        save();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }
}
