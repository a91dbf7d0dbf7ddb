/*
 * Collects a company's certification data: the company name, the legal person's name and ID
 * number, and up to four photos. It submits this data through UploadApiService.ComUpload. On
 * start, getauth fetches the saved record and showData copies it into the form, loading saved
 * images from the image host and flagging them as already on the server. Tapping an image slot
 * opens a camera or album dialog, and the request code tells onActivityResult which bean field
 * receives the picked local path, flagged as local. commit requires the three mandatory images and
 * sends only images flagged as local.
 */
package com.net.jiubao.merchants.store.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.api.UploadApiService;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.other.ComWebUtils;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.other.ListUtils;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.net.jiubao.merchants.base.utils.view.dialog.ComBottomDialog;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.base.utils.view.other.PictureSelectorUtils;
import com.net.jiubao.merchants.store.bean.CompanyCertificationBean;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业/商家认证
 */
public class CompanyCertificationActivity extends BaseToolBarActivity {
    @BindView(R.id.protocol_desc)
    TextView protocol_desc;

    @BindView(R.id.company_name)
    EditText companyName;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.code)
    EditText code;

    /**
     * Album request codes, one per image slot: 1 business license, 2 ID head side, 3 ID emblem
     * side, 4 food license. onActivityResult pairs each one with the camera code of the same slot
     * (1 with 5, 2 with 6, 3 with 7, 4 with 8).
     */
    public static final int PICTURES_RESULTCODE_ONE = 1;
    public static final int PICTURES_RESULTCODE_TWO = 2;
    public static final int PICTURES_RESULTCODE_THERE = 3;
    public static final int PICTURES_RESULTCODE_FOUR = 4;
    /**
     * Camera request codes; they must differ from 1 to 4 because all eight share one switch in
     * onActivityResult.
     */
    public static final int CAMERA_RESULTCODE_ONE = 5;
    public static final int CAMERA_RESULTCODE_TWO = 6;
    public static final int CAMERA_RESULTCODE_THERE = 7;
    public static final int PCAMERA_RESULTCODE_FOUR = 8;

    /**
     * Holds the texts loaded from the server and the four image paths. Each image has a companion
     * Net flag, which is true when the path came from the server and false when it was picked on
     * the device.
     */
    CompanyCertificationBean bean = new CompanyCertificationBean();

    @BindView(R.id.business)
    RoundedImageView business;
    @BindView(R.id.business_upload_layout)
    RRelativeLayout businessUploadLayout;
    @BindView(R.id.code_positive_layout)
    RRelativeLayout codePositiveLayout;
    @BindView(R.id.code_positive)
    RoundedImageView codePositive;
    @BindView(R.id.negative_upload_layout)
    RRelativeLayout codeNegativeUploadLayout;
    @BindView(R.id.negative)
    RoundedImageView codeNegative;
    @BindView(R.id.license_upload_layout)
    RRelativeLayout licenseUploadLayout;
    @BindView(R.id.license)
    RoundedImageView license;
    @BindView(R.id.commit)
    RTextView commit;
    @BindView(R.id.business_upload_icon_layout)
    LinearLayout businessUploadIconLayout;
    @BindView(R.id.code_positive_icon_layout)
    LinearLayout codePositiveIconLayout;
    @BindView(R.id.negative_upload_icon_layout)
    LinearLayout codeNegativeUploadIconLayout;
    @BindView(R.id.license_upload_icon_layout)
    LinearLayout licenseUploadIconLayout;

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_store_company_certification;
    }

    @Override
    public void initViews() {
        setToolbarTitleTvStr("企业认证");
        // bean starts empty and is replaced when this request answers. commit() and
        // onActivityResult can use it before the response arrives.
        getauth();
    }

    /**
     * On success the server's bean replaces the local one and the form is filled. On error a fresh
     * empty bean is installed, so commit and image picks still have an object to write to. An
     * image picked before a successful response arrives is lost when onSuccess swaps the bean.
     */
    private void getauth() {
        ApiHelper.getApi()
                 .getauth()
                 .compose(Transformer.switchSchedulers())
                 .subscribe(new DataObserver<CompanyCertificationBean>() {
                     @Override
                     protected void onSuccess(CompanyCertificationBean bean) {
                         CompanyCertificationActivity.this.bean = bean;
                         showData();
                     }

                     @Override
                     protected void onError(ApiException e) {
                         super.onError(e);
                         CompanyCertificationActivity.this.bean = new CompanyCertificationBean();
                     }
                 });
    }

    /**
     * A text field is filled only when its server value is non-empty, so an empty value leaves the
     * field as it was. Server image paths are prefixed with GlobalConstants.HOST_URL_IMG for
     * loading. An empty bean is replaced by a new one, and protocolTxt runs in both cases.
     */
    public void showData() {
        if (ObjectUtils.isNotEmpty(bean)) {

            if (ObjectUtils.isNotEmpty(bean.getCompanyName())) {
                companyName.setText("" + bean.getCompanyName());
            }
            if (ObjectUtils.isNotEmpty(bean.getCompanyLegalpersonName())) {
                name.setText("" + bean.getCompanyLegalpersonName());
            }
            if (ObjectUtils.isNotEmpty(bean.getCompanyLegalpersonIdcardno())) {
                code.setText("" + bean.getCompanyLegalpersonIdcardno());
            }

            if (ObjectUtils.isNotEmpty(bean.getCompanyBusinessLicense())) {
                businessUploadIconLayout.setVisibility(View.GONE);
                GlideUtils.load(baseActivity, GlobalConstants.HOST_URL_IMG + bean.getCompanyBusinessLicense(),
                        R.mipmap.com_placeholder_banner,
                        business);
                // Marks this image as already on the server, so commit leaves it out of the upload
                // map.
                bean.setCompanyBusinessLicenseNet(true);
            } else {
                // With no saved image, the upload prompt stays visible so the slot looks empty.
                businessUploadIconLayout.setVisibility(View.VISIBLE);
            }

            if (ObjectUtils.isNotEmpty(bean.getCompanyLegalpersonIdheads())) {
                codePositiveIconLayout.setVisibility(View.GONE);
                // Same rule as the business license: a saved ID head image is flagged as on the
                // server.
                bean.setCompanyLegalpersonIdheadsNet(true);
                GlideUtils.load(baseActivity, GlobalConstants.HOST_URL_IMG + bean.getCompanyLegalpersonIdheads(),
                        R.mipmap.com_placeholder_banner,
                        codePositive);
            } else {
                codePositiveIconLayout.setVisibility(View.VISIBLE);
            }

            if (ObjectUtils.isNotEmpty(bean.getCompanyLegalpersonIdtails())) {
                codeNegativeUploadIconLayout.setVisibility(View.GONE);
                // Same rule for the ID emblem side.
                bean.setCompanyLegalpersonIdtailsNet(true);
                GlideUtils.load(baseActivity, GlobalConstants.HOST_URL_IMG + bean.getCompanyLegalpersonIdtails(),
                        R.mipmap.com_placeholder_banner,
                        codeNegative);
            } else {
                codeNegativeUploadIconLayout.setVisibility(View.VISIBLE);
            }

            if (ObjectUtils.isNotEmpty(bean.getCompanyFoodLicense())) {
                licenseUploadIconLayout.setVisibility(View.GONE);
                // Same rule for the optional food license.
                bean.setCompanyFoodLicenseNet(true);
                GlideUtils.load(baseActivity, GlobalConstants.HOST_URL_IMG + bean.getCompanyFoodLicense(),
                        R.mipmap.com_placeholder_banner,
                        license);
            } else {
                licenseUploadIconLayout.setVisibility(View.VISIBLE);
            }
        } else {
            bean = new CompanyCertificationBean();
        }
        protocolTxt();
    }

    public void protocolTxt() {
        // The notice view is hidden here; the text below is still set, so making the view visible
        // later shows it complete.
        protocol_desc.setVisibility(View.GONE);
        // Builds two lines, each starting with a theme-coloured asterisk; the last segment is a
        // link that opens the supervision page in the shared web screen.
        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        spanBuild.append(new SpecialTextUnit("* ")
                .setTextColor(ResUtils.getColor(R.color.theme_color)));
        spanBuild.append(new SpecialTextUnit("久宝已接入银行资金监管体系，认证成功后，您的资金安全 将得到更好的保障。")
                .setTextColor(ResUtils.getColor(R.color.txt_com_title_color)));
        spanBuild.append("\n");
        spanBuild.append(new SpecialTextUnit("* ")
                .setTextColor(ResUtils.getColor(R.color.theme_color)));
        spanBuild.append(new SpecialTextUnit("提交审核即表示您已阅读并知悉")
                .setTextColor(ResUtils.getColor(R.color.txt_com_title_color)));
        // The clickable span is attached to protocol_desc itself and uses white as its pressed
        // background.
        spanBuild.append(new SpecialTextUnit(" 银行监管协议需知",
                ResUtils.getColor(R.color.theme_color))
                .setClickableUnit(new SpecialClickableUnit(protocol_desc,
                        (tv1, clickableSpan) -> ComWebUtils.goToComWeb(baseActivity, GlobalConstants.HTML_SUPERVISION))
                        .setPressBgColor(ResUtils.getColor(R.color.white))));
        protocol_desc.setText(spanBuild.build());
    }


    @OnClick({R.id.business_upload_layout, R.id.code_positive_layout, R.id.license_upload_layout, R.id.negative_upload_layout, R.id.commit})
    void click(View view) {
        // The commit button submits the form, while all four image slots open the same source
        // dialog, which tells them apart by view id.
        switch (view.getId()) {
            case R.id.commit:
                commit();
                break;
            case R.id.business_upload_layout:
            case R.id.license_upload_layout:
            case R.id.code_positive_layout:
            case R.id.negative_upload_layout:
                selectUpload(view);
                break;
        }
    }

    /**
     * Checks three images in a fixed order (business license, ID head side, ID emblem side) and
     * stops at the first missing one with a toast; the food license is optional. Only paths whose
     * Net flag is false go into map, so server images are not sent again. For example, with a
     * server-loaded business license and two newly picked ID photos, map holds only
     * legalpersonIdheads and legalpersonIdtails.
     */
    public void commit() {
        Map<String, String> map = new HashMap<>();
        if (ObjectUtils.isEmpty(bean.getCompanyBusinessLicense())) {
            MyToast.info("请上传营业执照照片");
            return;
        } else {
            if (!bean.isCompanyBusinessLicenseNet()) {
                map.put("businessLicense", bean.getCompanyBusinessLicense());
            }
        }

        if (ObjectUtils.isEmpty(bean.getCompanyLegalpersonIdheads())) {
            MyToast.info("请上传法人身份证头像面照片");
            return;
        } else {
            if (!bean.isCompanyLegalpersonIdheadsNet()) {
                map.put("legalpersonIdheads", bean.getCompanyLegalpersonIdheads());
            }
        }

        if (ObjectUtils.isEmpty(bean.getCompanyLegalpersonIdtails())) {
            MyToast.info("请上传法人身份证国徽面照片");
            return;
        } else {
            if (!bean.isCompanyLegalpersonIdtailsNet()) {
                map.put("legalpersonIdtails", bean.getCompanyLegalpersonIdtails());
            }
        }

        // The food license is added only when it is present and was picked on the device.
        if (ObjectUtils.isNotEmpty(bean.getCompanyFoodLicense()) && !bean.isCompanyFoodLicenseNet()) {
            map.put("foodLicense", bean.getCompanyFoodLicense());
        }

        // The upload call gets uid, the typed texts and the image map.
        Map<String, Object> map1 = new HashMap<>();
        // uid comes from the bean that getauth filled, while the three texts are read from the
        // edit fields at submit time rather than from the bean.
        map1.put("uid", bean.getUid());
        map1.put("companyName", companyName.getText().toString());
        map1.put("companyLegalpersonName", name.getText().toString());
        map1.put("companyLegalpersonIdcardno", code.getText().toString());
        UploadApiService.ComUpload(this, "/livenet/authenti/companyauth", map1, map);

    }

    /**
     * Shows a bottom dialog with camera on the left, album on the right, and cancel. The chosen
     * side and the tapped slot select the request code, so the picked image is later routed to the
     * right bean field. Cancel matches neither branch and does nothing.
     */
    private void selectUpload(View view) {

        new ComBottomDialog(baseActivity,
                "",
                "相机",
                "相册",
                "取消",
                clickType -> {
                    if (clickType == ComEnum.DialogClick.LEFT) {
                        switch (view.getId()) {
                            case R.id.business_upload_layout:
                                openCamera(CAMERA_RESULTCODE_ONE);
                                break;
                            case R.id.code_positive_layout:
                                openCamera(CAMERA_RESULTCODE_TWO);
                                break;
                            // Here the food license slot maps to PCAMERA_RESULTCODE_FOUR and the
                            // ID emblem slot to CAMERA_RESULTCODE_THERE; the case order does not
                            // follow the constants' order.
                            case R.id.license_upload_layout:
                                openCamera(PCAMERA_RESULTCODE_FOUR);
                                break;
                            case R.id.negative_upload_layout:
                                openCamera(CAMERA_RESULTCODE_THERE);
                                break;
                        }
                    } else if (clickType == ComEnum.DialogClick.RIGHT) {
                        switch (view.getId()) {
                            case R.id.business_upload_layout:
                                selectPictures(PICTURES_RESULTCODE_ONE);
                                break;
                            case R.id.code_positive_layout:
                                selectPictures(PICTURES_RESULTCODE_TWO);
                                break;
                            // Album codes follow the same slot mapping as the camera branch above.
                            case R.id.license_upload_layout:
                                selectPictures(PICTURES_RESULTCODE_FOUR);
                                break;
                            case R.id.negative_upload_layout:
                                selectPictures(PICTURES_RESULTCODE_THERE);
                                break;
                        }
                    }
                }).show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled picker, leaves the bean and the
        // views untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICTURES_RESULTCODE_ONE:
                case CAMERA_RESULTCODE_ONE:
                    // Camera and album results for a slot are handled the same way, since both
                    // return their images through PictureSelector.
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (ListUtils.isNotEmpty(images)) {
                        // Each pass overwrites the same field, so when several images come back
                        // only the last one's path is kept. Its compressed path is used when
                        // present, otherwise its original path.
                        for (int i = 0; i < images.size(); i++) {
                            if (ObjectUtils.isNotEmpty(images.get(i).getCompressPath())) {
                                bean.setCompanyBusinessLicense(images.get(i).getCompressPath());
                            } else {
                                bean.setCompanyBusinessLicense(images.get(i).getPath());
                            }
                        }
                        // Local paths are loaded as they are, without the host prefix that server
                        // images get.
                        GlideUtils.load(baseActivity, bean.getCompanyBusinessLicense(), R.mipmap.com_placeholder_banner,
                                business);
                        businessUploadIconLayout.setVisibility(View.GONE);
                        // Flagging the image as local makes commit include it in the upload map.
                        bean.setCompanyBusinessLicenseNet(false);
                    }
                    break;
                case PICTURES_RESULTCODE_TWO:
                case CAMERA_RESULTCODE_TWO:
                    // Same steps as the business license case, applied to the ID head side.
                    List<LocalMedia> images1 = PictureSelector.obtainMultipleResult(data);
                    if (ListUtils.isNotEmpty(images1)) {
                        for (int i = 0; i < images1.size(); i++) {
                            if (ObjectUtils.isNotEmpty(images1.get(i).getCompressPath())) {
                                bean.setCompanyLegalpersonIdheads(images1.get(i).getCompressPath());
                            } else {
                                bean.setCompanyLegalpersonIdheads(images1.get(i).getPath());
                            }
                        }
                        GlideUtils.load(baseActivity, bean.getCompanyLegalpersonIdheads(), R.mipmap.com_placeholder_banner,
                                codePositive);
                        codePositiveIconLayout.setVisibility(View.GONE);
                        bean.setCompanyLegalpersonIdheadsNet(false);
                    }
                    break;
                case PICTURES_RESULTCODE_THERE:
                case CAMERA_RESULTCODE_THERE:
                    // Same steps, applied to the ID emblem side.
                    List<LocalMedia> images2 = PictureSelector.obtainMultipleResult(data);
                    if (ListUtils.isNotEmpty(images2)) {
                        for (int i = 0; i < images2.size(); i++) {
                            if (ObjectUtils.isNotEmpty(images2.get(i).getCompressPath())) {
                                bean.setCompanyLegalpersonIdtails(images2.get(i).getCompressPath());
                            } else {
                                bean.setCompanyLegalpersonIdtails(images2.get(i).getPath());
                            }
                        }
                        GlideUtils.load(baseActivity, bean.getCompanyLegalpersonIdtails(), R.mipmap.com_placeholder_banner,
                                codeNegative);
                        codeNegativeUploadIconLayout.setVisibility(View.GONE);
                        bean.setCompanyLegalpersonIdtailsNet(false);
                    }
                    break;
                case PICTURES_RESULTCODE_FOUR:
                case PCAMERA_RESULTCODE_FOUR:
                    // Same steps, applied to the food license.
                    List<LocalMedia> images3 = PictureSelector.obtainMultipleResult(data);
                    if (ListUtils.isNotEmpty(images3)) {
                        for (int i = 0; i < images3.size(); i++) {
                            if (ObjectUtils.isNotEmpty(images3.get(i).getCompressPath())) {
                                bean.setCompanyFoodLicense(images3.get(i).getCompressPath());
                            } else {
                                bean.setCompanyFoodLicense(images3.get(i).getPath());
                            }
                        }
                        GlideUtils.load(baseActivity, bean.getCompanyFoodLicense(), R.mipmap.com_placeholder_banner,
                                license);
                        licenseUploadIconLayout.setVisibility(View.GONE);
                        bean.setCompanyFoodLicenseNet(false);
                    }
                    break;
            }
        }

    }

    /**
     * 去选择 图片
     */
    private void selectPictures(int number) {
        // The number passed here returns to onActivityResult as requestCode and selects which
        // image slot is filled.
        PictureSelectorUtils.imageSingleConfig(baseActivity, number);

    }

    private void openCamera(int number) {
        // The camera result also comes back through onActivityResult, carrying this number as
        // requestCode.
        PictureSelectorUtils.openImageCamera(baseActivity, number);
    }

}
