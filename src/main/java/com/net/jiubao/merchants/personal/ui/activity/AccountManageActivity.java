/*
 * Shows the user's avatar, nickname, sex and signature from the locally stored user record, and
 * lets each one be changed. Resume reloads the record, so changes saved in the nickname and
 * signature screens appear on return. Sex changes go through completeinfo in the base class, which
 * saves the record and then calls onSuccess here. For the avatar, a camera shot is cropped square,
 * then compressed and uploaded, while an album pick is uploaded directly. Both paths end in
 * uploadSuccess, which writes the new image path into the stored record and redraws.
 */
package com.net.jiubao.merchants.personal.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.bean.UploadImgPathBean;
import com.net.jiubao.merchants.base.bean.UserInfoBean;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.other.UploadImgUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.dialog.ComBottomDialog;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.base.utils.view.other.PictureSelectorUtils;
import com.yalantis.ucrop.UCrop;

import java.util.List;

public class AccountManageActivity extends BaseUpdateUserActivity implements BaseListener.Success {

    @BindView(R.id.user_avatar)
    ImageView user_avatar;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.sign)
    TextView sign;

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_personal_account_manage;
    }

    @Override
    public void initViews() {
        setToolbarTitleTvStr("账户管理");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initViews picks up changes saved by the edit screens that
        // click starts.
        synchronizeUserInfoData();
    }

    /**
     * 同步个人资料
     */
    private void synchronizeUserInfoData() {
        UserInfoBean user = UserUtils.getUserInfo();
        // With no stored user, the views keep whatever they last showed.
        if (user == null) return;
        displayUserInfoData(user);
    }

    /**
     * 显示个人资料
     *
     * @param bean
     */
    private void displayUserInfoData(UserInfoBean bean) {
        if (bean != null) {
            user_name.setText(TextUtils.isEmpty(bean.getNickName()) ? "请设置昵称" : bean.getNickName());
            GlideUtils.avatar(baseActivity, bean.getArchivePath(), user_avatar);
            // A sex value that matches neither MAN nor WOMAN shows the unset label.
            if (bean.getSex() == ComEnum.Sex.MAN.value()) {
                sex.setText("男");
            } else if (bean.getSex() == ComEnum.Sex.WOMAN.value()) {
                sex.setText("女");
            } else {
                sex.setText("未设置");
            }
            // An empty signature sets a placeholder hint instead of text.
            if (TextUtils.isEmpty(bean.getTrades())) {
                sign.setHint("请填写个性签名");
            } else {
                sign.setText("" + bean.getTrades());
            }
        }
    }

    @OnClick({R.id.avatar_layout, R.id.name_layout, R.id.sex_layout, R.id.sign_layout, R.id.update_pwd_layout})
    void click(View view) {
        switch (view.getId()) {
            case R.id.avatar_layout:
                updateAvatar();
                break;
            case R.id.name_layout:
                ActivityUtils.startActivity(EditNicknameActivity.class);
                break;
            case R.id.sex_layout:
                updateSexDialog();
                break;
            case R.id.sign_layout:
                ActivityUtils.startActivity(EditSignActivity.class);
                break;
            case R.id.update_pwd_layout:
                ActivityUtils.startActivity(EditPasswordActivity.class);
                break;
        }
    }

    /**
     * 修改头像
     */
    private void updateAvatar() {
        // LEFT maps to the camera and RIGHT to the album; the cancel choice matches neither branch
        // and does nothing.
        new ComBottomDialog(baseActivity, "修改头像", "相机", "相册", "取消", click -> {
            if (click == ComEnum.DialogClick.LEFT) {
                openCamera();
            } else if (click == ComEnum.DialogClick.RIGHT) {
                selectPictures();
            }
        }).show();
    }

    /**
     * 打开相册
     */
    private void selectPictures() {
        // Request code 188 is matched by the album branch of onActivityResult, which uploads each
        // returned image.
        PictureSelectorUtils.avatareCropConfig(baseActivity, 188);
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Request code 909 sends the shot to the crop step in onActivityResult.
        PictureSelectorUtils.openImageCamera(baseActivity, 909);//开启相机
    }

    /**
     * 修改性别
     */
    private void updateSexDialog() {
        new ComBottomDialog(baseActivity, "修改性别", "男", "女", "取消", click -> {
            // The stored record is read at click time, so the comparison uses the latest saved
            // sex, and choosing the sex already set sends no request.
            UserInfoBean user = UserUtils.getUserInfo();
            if (user == null) return;
            if (click == ComEnum.DialogClick.LEFT) {
                if (user.getSex() != ComEnum.Sex.MAN.value()) {
                    updateSexRequset(ComEnum.Sex.MAN.value());
                }
            } else if (click == ComEnum.DialogClick.RIGHT) {
                if (user.getSex() != ComEnum.Sex.WOMAN.value()) {
                    updateSexRequset(ComEnum.Sex.WOMAN.value());
                }
            }
        }).show();
    }

    /**
     * 更改性别
     *
     * @param type
     */
    private void updateSexRequset(int type) {

        // completeinfo leaves stored fields unchanged when given empty nickname, trades and
        // birthday strings, so only sex is updated; this activity is the listener, so the result
        // arrives in onSuccess.
        completeinfo("", type, "", "", this);
    }

    @Override
    public void onSuccess(Object result) {
        // Only the sex update passes this activity as the listener, which is why the toast names
        // sex.
        MyToast.success("性别修改成功");
        displayUserInfoData((UserInfoBean) result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers return early, so the branches below can assume that data holds
        // results.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 909://相机
                // Camera shots are not uploaded directly. Each one opens the crop screen at a 1:1
                // ratio, and the result returns under UCrop.REQUEST_CROP.
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < medias.size(); i++) {
                    PictureSelectorUtils.startUCrop(baseActivity, medias.get(i).getPath(), UCrop.REQUEST_CROP, 1.0f, 1.0f);
                }
                break;
            case 188://相册
                List<LocalMedia> selectMedias = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectMedias.size(); i++) {
                    // Each selected item gets its own upload, and every one ends in uploadSuccess.
                    String path = PictureSelectorUtils.getSelectPath(selectMedias.get(i));
                    UploadImgUtils.uploading(path, loadingDialog, true, new BaseListener.Listener() {
                        @Override
                        public void onSuccess(Object result) {
                            uploadSuccess((UploadImgPathBean) result);
                        }

                        @Override
                        public void onError(Object errorMessage) {
                        }
                    });
                }
                break;
            case UCrop.REQUEST_CROP://裁剪
                // The file path of the crop output URI is compressed and uploaded, ending in
                // uploadSuccess like the other branches.
                final Uri resultUri = UCrop.getOutput(data);
                UploadImgUtils.compressSingleUpload(baseActivity, resultUri.getPath(), loadingDialog, true, new BaseListener.Listener() {
                    @Override
                    public void onSuccess(Object result) {
                        uploadSuccess((UploadImgPathBean) result);
                    }

                    @Override
                    public void onError(Object errorMessage) {
                    }
                });
                break;
        }
    }

    /**
     * 上传成功回调
     */
    private void uploadSuccess(UploadImgPathBean bean) {
        // Reads the current stored record, replaces only the avatar path and saves it under the
        // same id before redrawing, so the change survives the next reload in onResume.
        UserInfoBean user = UserUtils.getUserInfo();

        user.setArchivePath(bean.getImgPath());
        user.update(user.getId());

        displayUserInfoData(user);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picture library's cache directory files when the screen is destroyed.
        PictureFileUtils.deleteCacheDirFile(baseActivity);
    }
}
