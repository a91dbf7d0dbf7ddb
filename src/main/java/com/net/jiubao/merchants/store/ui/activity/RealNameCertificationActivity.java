/*
 * Collects a merchant's personal store certification (shop logo, shop name, category, real name,
 * ID number, three ID photos and up to six decoration pictures) and submits it as one multipart
 * upload. On start, initViews loads any saved certification into the shared bean and fills the
 * form, and it fetches the category tree for the two-level picker. Each photo slot opens a
 * camera/album dialog whose request code routes the result in onActivityResult back to the bean or
 * to uploadList. Each image carries a flag or local marker, so commit sends only files picked on
 * this device, not paths that came from the server.
 */
package com.net.jiubao.merchants.store.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.library.rxhttp.upload.UploadHelper;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.other.ListUtils;
import com.net.jiubao.merchants.base.utils.other.PhotoUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.decoration.StoreUploadDecoration;
import com.net.jiubao.merchants.base.utils.view.dialog.ComBottomDialog;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.base.utils.view.other.PickerUtils;
import com.net.jiubao.merchants.base.utils.view.other.PictureSelectorUtils;
import com.net.jiubao.merchants.live.bean.LiveOrderBackCallBean;
import com.net.jiubao.merchants.store.adapter.StoreUploadImgAdapter;
import com.net.jiubao.merchants.store.bean.CompanyCertificationBean;
import com.net.jiubao.merchants.store.bean.ShopCategoryBean;
import com.net.jiubao.merchants.store.bean.StoreImgBean;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Screen that fills a shared CompanyCertificationBean from the server, updates it from the pickers
 * and submits it.
 */
public class RealNameCertificationActivity extends BaseToolBarActivity
{
    @BindView(R.id.avatar_layout)
    RRelativeLayout avatarLayout;
    @BindView(R.id.user_avatar)
    RoundedImageView userAvatar;
    @BindView(R.id.shop_name)
    EditText shopName;
    @BindView(R.id.type_title)
    TextView type_title;
    @BindView(R.id.type_layout)
    RRelativeLayout typeLayout;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.real_name)
    EditText realName;
    @BindView(R.id.real_name_tag)
    TextView realNameTag;
    @BindView(R.id.code_positive_layout)
    RRelativeLayout codePositiveLayout;
    @BindView(R.id.code_positive)
    RoundedImageView codePositive;
    @BindView(R.id.code_positive_icon_layout)
    LinearLayout codePositiveIconLayout;
    @BindView(R.id.negative_upload_layout)
    RRelativeLayout codeNegativeUploadLayout;
    @BindView(R.id.negative)
    RoundedImageView codeNegative;
    @BindView(R.id.negative_upload_icon_layout)
    LinearLayout codeNegativeUploadIconLayout;
    @BindView(R.id.handheld_upload_layout)
    RRelativeLayout handheldUploadLayout;
    @BindView(R.id.handheld)
    RoundedImageView handheld;
    @BindView(R.id.handheld_upload_icon_layout)
    LinearLayout handheldUploadIconLayout;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.code_tag)
    TextView codeTag;
    @BindView(R.id.expiration_date_title)
    TextView expiration_date;
    @BindView(R.id.upload_recycle)
    RecyclerView uploadRecycle;
    @BindView(R.id.name_desc)
    EditText nameDesc;
    @BindView(R.id.name_count)
    TextView nameCount;
    @BindView(R.id.commit)
    RTextView commit;

    /**
     * Adapter over uploadList; the adapter and the activity share the same list, so edits here
     * show after notifyDataSetChanged.
     */
    private StoreUploadImgAdapter uploadImgAdapter;
    /**
     * Decoration pictures; when present, the add placeholder (isAddBg) is the last element.
     */
    private List<StoreImgBean> uploadList;
    /**
     * Starts as an empty bean so click handlers such as getCheckStatus can run before getauth
     * answers; it is replaced on success and reset on error.
     */
    CompanyCertificationBean bean = new CompanyCertificationBean();

    /**
     * Album request codes for handheld (1), ID front (2), ID back (3), shop logo (4) and
     * decoration grid (10); 10 keeps them apart from the camera codes 5 to 9.
     */
    public static final int PICTURES_RESULTCODE_ONE = 1;
    public static final int PICTURES_RESULTCODE_TWO = 2;
    public static final int PICTURES_RESULTCODE_THERE = 3;
    public static final int PICTURES_RESULTCODE_FOUR = 4;
    public static final int PICTURES_RESULTCODE_FIVE = 10;
    /**
     * Camera request codes 5 to 9, each sharing a case in onActivityResult with the album code of
     * the same suffix.
     */
    public static final int CAMERA_RESULTCODE_ONE = 5;
    public static final int CAMERA_RESULTCODE_TWO = 6;
    public static final int CAMERA_RESULTCODE_THERE = 7;
    public static final int CAMERA_RESULTCODE_FOUR = 8;
    public static final int CAMERA_RESULTCODE_FIVE = 9;
    private TimePickerView expirationDateTime;

    /**
     * True while the grid still shows server pictures from addOld; the next decoration pick
     * replaces them all and clears this flag.
     */
    public boolean isFrist = true;

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_store_real_name_certification;
    }

    @Override
    public void initViews()
    {
        setToolbarTitleTvStr("实名认证");
        // getauth fills the form and bean, and getShopCategory must run before the type layout can
        // show its picker because it builds pvOptions.
        getauth();
        getShopCategory();
        addTextChangedListener();
        initRecycle();
        initExpirationTimePicker();

    }

    public void initExpirationTimePicker() {
        // The date picker gets flags with only the first three columns set; the callback writes
        // the chosen date as zero-padded year-month-day into the expiration field.
        expirationDateTime = PickerUtils.getCouponStartDatePicker(this, new boolean[]{true, true, true, false, false, false}, (date, v) ->
        {
            String string = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
            expiration_date.setText(string);
        }
        );

    }

    /**
     * Keeps the counter under the store description in step with its length.
     */
    public void addTextChangedListener()
    {
        nameDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // For text over 100 characters the counter is not updated and keeps its last
                // value.
                if (str.length() <= 100) {
                    nameCount.setText(s.toString().length() + "");
                }
            }
        });
    }

    /**
     * Sets up the four-column decoration grid with a placeholder item and routes clicks on a cell
     * or its delete button.
     */
    public void initRecycle() {
        uploadList = new ArrayList<>();

        uploadImgAdapter = new StoreUploadImgAdapter(uploadList);
        addUploadBg();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(baseActivity, 4);
        uploadRecycle.addItemDecoration(new StoreUploadDecoration(baseActivity));
        uploadRecycle.setLayoutManager(gridLayoutManager);
        uploadRecycle.setAdapter(uploadImgAdapter);
        uploadImgAdapter.setOnItemChildClickListener((adapter, view, position) ->
        {

            switch (view.getId()) {
                case R.id.cover:
                    // Tapping the placeholder opens the camera/album dialog; tapping a picture
                    // opens a preview starting at that position.
                    if (uploadList.get(position).isAddBg()) {
                        selectUpload(view);

                    } else {
                        if (isAddBgBtn()) {
                            // the last item is the "add" placeholder, leave it out of the preview
                            List<String> data = new ArrayList<>();
                            for (int i = 0; i < uploadList.size() - 1; i++) {
                                data.add(uploadList.get(i).getAttachPath());

                            }
                            // The position can be used directly because the placeholder sits after
                            // every picture.
                            PhotoUtils.startPhotoActivity(baseActivity, data, position);
                        } else {
                            List<String> data = new ArrayList<>();
                            for (StoreImgBean item : uploadList) {
                                data.add(item.getAttachPath());
                            }
                            PhotoUtils.startPhotoActivity(baseActivity, data, position);
                        }
                    }
                    break;
                case R.id.delete:
                    clearList(position);
                    break;


            }


        });
    }

    /**
     * Removes one grid item; if only the placeholder is left and the server had saved pictures,
     * they are loaded back and isFrist is set again.
     */
    public void clearList(int position) {
        uploadList.remove(position);
        // Example: two server pictures plus placeholder, delete one, then the other; at size 1
        // with the placeholder, addOld rebuilds the three items.
        if (ListUtils.isNotEmpty(uploadList) && uploadList.size() == 1 && isAddBgBtn()) {
            if (ObjectUtils.isNotEmpty(bean)) {
                if (ListUtils.isNotEmpty(bean.getPicturesdecorArray())) {
                    isFrist = true;
                    addOld();
                }
            }
        }

        // Re-adds a placeholder if needed and refreshes the grid in every case.
        addUploadBg();
    }

    /**
     * Appends the add placeholder only when there is none and fewer than six items; with five
     * pictures it becomes the sixth item, with six pictures none is added.
     */
    public void addUploadBg() {
        if (uploadList.size() < 6 && !isAddBgBtn()) {

            StoreImgBean storeImgBean = new StoreImgBean();
            storeImgBean.setAddBg(true);
            storeImgBean.setAddResId(R.mipmap.com_upload_add_img_bg);
            uploadList.add(storeImgBean);
        }

        uploadImgAdapter.notifyDataSetChanged();
    }

    /**
     * Linear scan for any placeholder item in uploadList.
     */
    private boolean isAddBgBtn() {
        boolean is = false;
        for (StoreImgBean storeImgBean : uploadList) {
            if (storeImgBean.isAddBg()) {
                is = true;
                break;
            }

        }
        return is;

    }

    private void getauth() {
        // The phone number comes from the cached user info, not from the certification response.
        phone.setText(UserUtils.getUserInfo().getPhoneNo() + "");
        ApiHelper.getApi().getauth().compose(Transformer.switchSchedulers()).subscribe(new DataObserver<CompanyCertificationBean>() {
            @Override
            protected void onSuccess(CompanyCertificationBean data) {

                // Replaces the starting empty bean with the saved data, then copies it into the
                // views.
                bean = data;
                showData();
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);

                // On failure the form stays editable against a fresh empty bean.
                bean = new CompanyCertificationBean();
            }
        });
    }

    /**
     * Copies each non-empty saved field into its view and marks the saved images as server images,
     * so commit will not upload them again.
     */
    public void showData() {
        if (ObjectUtils.isNotEmpty(bean)) {
            if (ObjectUtils.isNotEmpty(bean.getPersonShoplogo())) {

                // The logo is passed to Glide as stored, while the ID images and decoration paths
                // below are prefixed with HOST_URL_IMG.
                GlideUtils.avatar(baseActivity, bean.getPersonShoplogo(), userAvatar);
                // A true Net flag means the path is a server path; picking a new photo sets it
                // back to false.
                bean.setPersonShoplogoNet(true);

            }

            if (ObjectUtils.isNotEmpty(bean.getPersonShopname())) {

                shopName.setText(bean.getPersonShopname());

            }
            if (ObjectUtils.isNotEmpty(bean.getPersonAboutStore())) {

                nameDesc.setText(bean.getPersonAboutStore());

            }

            if (ObjectUtils.isNotEmpty(bean.getPersonRealname())) {

                realName.setText(bean.getPersonRealname());

            }

            if (ObjectUtils.isNotEmpty(bean.getPersonIdcardno())) {

                code.setText(bean.getPersonIdcardno());

            }

            if (ObjectUtils.isNotEmpty(bean.getPersonParentCategoryName()) && ObjectUtils.isNotEmpty(bean.getPersonCategoryName())) {
                // Uses the same two-space join as the category picker callback, so commit's
                // non-empty check on type_title passes either way.
                type_title.setText(bean.getPersonParentCategoryName() + "  " + bean.getPersonCategoryName());
            }


            if (ObjectUtils.isNotEmpty(bean.getPersonIdcardHeads())) {
                // Hides the upload hint icon over a slot that already has an image, and shows it
                // when the slot is empty.
                codePositiveIconLayout.setVisibility(View.GONE);
                bean.setPersonIdcardHeadsNet(true);
                GlideUtils.load(baseActivity, GlobalConstants.HOST_URL_IMG + bean.getPersonIdcardHeads(), R.mipmap.com_placeholder_banner, codePositive);
            } else {
                codePositiveIconLayout.setVisibility(View.VISIBLE);
            }


            if (ObjectUtils.isNotEmpty(bean.getPersonIdcardTails())) {
                codeNegativeUploadIconLayout.setVisibility(View.GONE);
                bean.setPersonIdcardTailsNet(true);
                GlideUtils.load(baseActivity, GlobalConstants.HOST_URL_IMG + bean.getPersonIdcardTails(), R.mipmap.com_placeholder_banner, codeNegative);
            } else {
                codeNegativeUploadIconLayout.setVisibility(View.VISIBLE);
            }

            if (ObjectUtils.isNotEmpty(bean.getPersonIdcardHand())) {
                handheldUploadIconLayout.setVisibility(View.GONE);
                bean.setPersonIdcardHandNet(true);
                GlideUtils.load(baseActivity, GlobalConstants.HOST_URL_IMG + bean.getPersonIdcardHand(), R.mipmap.com_placeholder_banner, handheld);
            } else {
                handheldUploadIconLayout.setVisibility(View.VISIBLE);
            }

            if (ListUtils.isNotEmpty(bean.getPicturesdecorArray())) {

                addOld();
            }


        } else {
            bean = new CompanyCertificationBean();

        }
    }

    /**
     * Rebuilds the grid from the server picture paths, marked non-local so commit skips them, and
     * ends with the placeholder.
     */
    public void addOld() {
        if (ListUtils.isNotEmpty(bean.getPicturesdecorArray())) {
            uploadList.clear();
            for (String string : bean.getPicturesdecorArray()) {
                StoreImgBean storeImgBean = new StoreImgBean();
                storeImgBean.setAttachPath(GlobalConstants.HOST_URL_IMG + string);
                storeImgBean.setLocal(false);
                uploadList.add(storeImgBean);
            }
            StoreImgBean storeImgBean = new StoreImgBean();
            storeImgBean.setAddBg(true);
            storeImgBean.setAddResId(R.mipmap.com_upload_add_img_bg);
            uploadList.add(storeImgBean);

            // Passes true to the adapter's setFrist here, and onActivityResult passes false once
            // local pictures replace these.
            uploadImgAdapter.setFrist(true);
            uploadImgAdapter.notifyDataSetChanged();
        }
    }


    /**
     * One handler for the avatar, three ID photo slots, expiration date, category and submit.
     */
    @OnClick({R.id.avatar_layout, R.id.code_positive_layout, R.id.negative_upload_layout, R.id.handheld_upload_layout, R.id.expiration_date_layout, R.id.commit, R.id.type_layout})
    void click(View view) {
        switch (view.getId()) {
            case R.id.avatar_layout:

                selectUpload(view);

                break;
            case R.id.code_positive_layout:
                // The three ID photo slots can be replaced only while getCheckStatus is not 1; the
                // logo slot has no such check.
                if (bean.getCheckStatus() != 1) {

                    selectUpload(view);
                }


                break;
            case R.id.negative_upload_layout:
                if (bean.getCheckStatus() != 1) {

                    selectUpload(view);
                }


                break;
            case R.id.handheld_upload_layout:
                if (bean.getCheckStatus() != 1) {

                    selectUpload(view);
                }

                break;
            case R.id.expiration_date_layout:

                // Hides the soft keyboard first so it does not cover the bottom picker.
                KeyboardUtils.hideSoftInput(baseActivity);
                if (ObjectUtils.isNotEmpty(expirationDateTime)) {
                    expirationDateTime.show();
                }
                break;
            case R.id.commit:
                commit();
                break;


            case R.id.type_layout:

                KeyboardUtils.hideSoftInput(baseActivity);

                // The category picker opens only after getShopCategory has filled wareTypeList.
                if (ObjectUtils.isNotEmpty(wareTypeList) && wareTypeList.size() > 0) {
                    pvOptions.show();
                }
                break;
        }
    }

    /**
     * Checks required fields in order and stops at the first missing one with a toast, then
     * uploads form fields, changed ID photos and local decoration pictures together.
     */
    public void commit() {
        // Holds only image paths picked on this device, keyed by the server's part names; images
        // whose Net flag is true are left out.
        Map<String, String> filesParams = new HashMap<>();
        if (ObjectUtils.isEmpty(bean.getPersonShoplogo())) {

            MyToast.info("请上传店铺头像");
            return;
        } else {
            if (!bean.isPersonShoplogoNet()) {
                filesParams.put("shoplogo", bean.getPersonShoplogo());
            }
        }
        if (ObjectUtils.isEmpty(shopName.getText().toString().trim())) {
            MyToast.info("请输入店铺名称");
            return;
        }

        // The category is checked through the label text, while the id sent is
        // bean.getPersonCategory(), set by the picker.
        if (ObjectUtils.isEmpty(type_title.getText().toString().trim())) {
            MyToast.info("请选择主营商品类目");
            return;
        }

        if (ObjectUtils.isEmpty(realName.getText().toString().trim())) {
            MyToast.info("请输入真实姓名");
            return;
        }

        if (ObjectUtils.isEmpty(bean.getPersonIdcardHeads())) {

            MyToast.info("请上传身份证头像正面照片");
            return;
        } else {
            if (!bean.isPersonIdcardHeadsNet()) {
                filesParams.put("IdcardHeads", bean.getPersonIdcardHeads());
            }
        }

        if (ObjectUtils.isEmpty(bean.getPersonIdcardTails())) {
            MyToast.info("请上传身份证国徽面照片");
            return;
        } else {
            if (!bean.isPersonIdcardTailsNet()) {
                filesParams.put("IdcardTails", bean.getPersonIdcardTails());
            }
        }

        if (ObjectUtils.isEmpty(bean.getPersonIdcardHand())) {
            MyToast.info("请上传手持身份证照片");
            return;
        } else {
            if (!bean.isPersonIdcardHandNet()) {
                filesParams.put("IdcardHand", bean.getPersonIdcardHand());
            }
        }
        // Text fields are sent as typed (untrimmed), even though the checks above trim them.
        Map<String, Object> paramsMap = new HashMap<>();

        paramsMap.put("personShopname", shopName.getText().toString());
        paramsMap.put("personRealname", realName.getText().toString());
        paramsMap.put("personIdcardno", code.getText().toString());
        paramsMap.put("personAboutStore", nameDesc.getText().toString());
        paramsMap.put("personCategory", bean.getPersonCategory());


        // Only local decoration pictures are sent as picturesArray; server pictures from addOld
        // and the placeholder are skipped.
        List<String> imgUrls = new ArrayList<>();
        if (ListUtils.isNotEmpty(uploadList)) {
            for (StoreImgBean storeImgBean : uploadList) {
                if (!storeImgBean.isAddBg() && storeImgBean.isLocal()) {

                    imgUrls.add(storeImgBean.getAttachPath());
                }

            }
        }

        // Multipart post with the fields, the single-file parts and the picture list; the loading
        // dialog is tied to the request by switchSchedulers.
        UploadHelper.uploadImgArrayWithParams("/livenet/authenti/personauth", paramsMap, filesParams, "picturesArray", imgUrls).
                compose(Transformer.switchSchedulers(loadingDialog)).subscribe(new CommonObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody data) {
                // If reading the body throws IOException, this stays null and the screen stays
                // open.
                LiveOrderBackCallBean liveOrderBackCallBean = null;
                try {
                    liveOrderBackCallBean = new Gson().fromJson(data.string(), LiveOrderBackCallBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (liveOrderBackCallBean != null && null != liveOrderBackCallBean.getResultData() && liveOrderBackCallBean.getResultData() != null) {

                    // The screen closes only when the result's dataCode is "0"; any other code
                    // leaves the form as it is.
                    if ("0".equals(liveOrderBackCallBean.getResultData().getDataCode())) {
                        ActivityUtils.finishActivity(baseActivity);
                    }

                }
            }

            @Override
            protected void onError(ApiException e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Shows a camera/album/cancel sheet and picks a request code from the id of the tapped view;
     * cancel does nothing.
     */
    private void selectUpload(View view) {
        new ComBottomDialog(baseActivity, "", "相机", "相册", "取消", dialogClick -> {
            // LEFT is camera, RIGHT is album, in the order the labels are passed.
            if (dialogClick == ComEnum.DialogClick.LEFT) {
                switch (view.getId()) {
                    case R.id.avatar_layout:
                        openCamera(CAMERA_RESULTCODE_FOUR);
                        break;
                    case R.id.code_positive_layout:
                        openCamera(CAMERA_RESULTCODE_TWO);
                        break;
                    case R.id.negative_upload_layout:
                        openCamera(CAMERA_RESULTCODE_THERE);

                        break;
                    case R.id.handheld_upload_layout:

                        openCamera(CAMERA_RESULTCODE_ONE);
                        break;
                    case R.id.cover:
                        openCamera(CAMERA_RESULTCODE_FIVE);
                        break;


                }

            } else if (dialogClick == ComEnum.DialogClick.RIGHT) {
                switch (view.getId()) {
                    case R.id.avatar_layout:
                        selectPictures(PICTURES_RESULTCODE_FOUR);
                        break;
                    case R.id.code_positive_layout:
                        selectPictures(PICTURES_RESULTCODE_TWO);
                        break;
                    case R.id.negative_upload_layout:
                        selectPictures(PICTURES_RESULTCODE_THERE);
                        break;
                    case R.id.handheld_upload_layout:

                        selectPictures(PICTURES_RESULTCODE_ONE);
                        break;
                    case R.id.cover:
                        // With server pictures still shown, up to six may be chosen because they
                        // will all be replaced; otherwise the limit is six minus the current size,
                        // placeholder included.
                        if (isFrist) {
                            PictureSelectorUtils.imageMultipleConfig(baseActivity, PICTURES_RESULTCODE_FIVE, 6);
                        } else {
                            // Example: three local pictures plus placeholder gives 6 - 4 = 2 more.
                            PictureSelectorUtils.imageMultipleConfig(baseActivity, PICTURES_RESULTCODE_FIVE, 6 - uploadList.size());
                        }
                        break;

                }

            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored, and the slot keeps its old image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICTURES_RESULTCODE_ONE:
                case CAMERA_RESULTCODE_ONE:
                    List<LocalMedia> mediaList5 = PictureSelector.obtainMultipleResult(data);
                    if (ListUtils.isNotEmpty(mediaList5)) {

                        // Each loop keeps only the last compressed path, so one slot holds one
                        // image even if several come back.
                        for (int i = 0; i < mediaList5.size(); i++) {
                            bean.setPersonIdcardHand(mediaList5.get(i).getCompressPath());
                        }
                        GlideUtils.load(baseActivity, bean.getPersonIdcardHand(), R.mipmap.com_placeholder_banner, handheld);
                        handheldUploadIconLayout.setVisibility(View.GONE);
                        // Marks the handheld photo as local so commit adds it to filesParams.
                        bean.setPersonIdcardHandNet(false);

                    }
                    break;
                case PICTURES_RESULTCODE_TWO:
                case CAMERA_RESULTCODE_TWO:
                    List<LocalMedia> mediaList2 = PictureSelector.obtainMultipleResult(data);
                    if (ListUtils.isNotEmpty(mediaList2)) {

                        for (int i = 0; i < mediaList2.size(); i++) {
                            bean.setPersonIdcardHeads(mediaList2.get(i).getCompressPath());
                        }
                        GlideUtils.load(baseActivity, bean.getPersonIdcardHeads(), R.mipmap.com_placeholder_banner, codePositive);
                        codePositiveIconLayout.setVisibility(View.GONE);
                        bean.setPersonIdcardHeadsNet(false);

                    }
                    break;

                case PICTURES_RESULTCODE_THERE:
                case CAMERA_RESULTCODE_THERE:
                    List<LocalMedia> mediaList3 = PictureSelector.obtainMultipleResult(data);
                    if (ListUtils.isNotEmpty(mediaList3)) {

                        for (int i = 0; i < mediaList3.size(); i++) {
                            bean.setPersonIdcardTails(mediaList3.get(i).getCompressPath());
                        }
                        GlideUtils.load(baseActivity, bean.getPersonIdcardTails(), R.mipmap.com_placeholder_banner, codeNegative);
                        codeNegativeUploadIconLayout.setVisibility(View.GONE);
                        bean.setPersonIdcardTailsNet(false);

                    }
                    break;
                case PICTURES_RESULTCODE_FOUR:
                case CAMERA_RESULTCODE_FOUR:

                    List<LocalMedia> mediaList4 = PictureSelector.obtainMultipleResult(data);
                    if (ListUtils.isNotEmpty(mediaList4)) {

                        for (int i = 0; i < mediaList4.size(); i++) {
                            bean.setPersonShoplogo(mediaList4.get(i).getCompressPath());
                        }
                        // The logo slot uses the default avatar as placeholder and has no hint
                        // icon to hide.
                        GlideUtils.load(baseActivity, bean.getPersonShoplogo(), R.mipmap.default_avatar, userAvatar);
                        bean.setPersonShoplogoNet(false);

                    }
                    break;

                case CAMERA_RESULTCODE_FIVE:
                case PICTURES_RESULTCODE_FIVE:
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                    if (ListUtils.isNotEmpty(mediaList)) {
                        // The first local pick clears the server pictures along with their
                        // placeholder, so only local pictures remain.
                        if (isFrist) {
                            uploadList.clear();
                            isFrist = false;
                        }
                        // Drops the last item, the placeholder, before adding the new pictures;
                        // addUploadBg puts it back at the end if there is room.
                        if (ListUtils.isNotEmpty(uploadList)) {
                            uploadList.remove(uploadList.size() - 1);
                        }
                        // Example: three local pictures plus placeholder, pick two; placeholder
                        // removed (3), two added (5), placeholder re-added (6).
                        for (int i = 0; i < mediaList.size(); i++) {
                            StoreImgBean storeImgBean = new StoreImgBean();
                            storeImgBean.setAttachPath(mediaList.get(i).getCompressPath());
                            storeImgBean.setLocal(true);
                            uploadList.add(storeImgBean);
                        }
                        uploadImgAdapter.setFrist(false);
                        addUploadBg();
                    }

                    break;

            }

        }
    }

    /**
     * Album pick of exactly one image for a single slot.
     */
    private void selectPictures(int requestCode) {
        PictureSelectorUtils.imageSingleConfig(baseActivity, requestCode);
    }

    /**
     * Camera capture whose result comes back under the given request code.
     */
    private void openCamera(int requestCode) {
        PictureSelectorUtils.openImageCamera(baseActivity, requestCode);
    }

    /**
     * The two-level category picker; it is built in getShopCategory and gets its data when the
     * category request succeeds.
     */
    private OptionsPickerView pvOptions;
    ArrayList<ShopCategoryBean.WareTypeBean> wareTypeList;
    /**
     * Parallel to wareTypeList: index i holds the child categories of parent i.
     */
    ArrayList<List<ShopCategoryBean.SonWareTypeListBean>> sonWareTypeList;

    /**
     * Requests the category tree and builds the picker that sets the chosen category on the form.
     */
    public void getShopCategory() {

        // Creates the lists only when null or empty, so a repeat call reuses the same list objects
        // that the picker holds.
        if (ObjectUtils.isEmpty(wareTypeList)) {
            wareTypeList = new ArrayList<ShopCategoryBean.WareTypeBean>();
        }
        if (ObjectUtils.isEmpty(sonWareTypeList)) {
            sonWareTypeList = new ArrayList<>();

        }
        ApiHelper.getApi().querylist().compose(Transformer.switchSchedulers(loadingDialog)).subscribe(new DataObserver<List<ShopCategoryBean>>() {

            @Override
            protected void onSuccess(List<ShopCategoryBean> data) {

                // Clears before refilling so the two lists stay index-aligned.
                wareTypeList.clear();
                sonWareTypeList.clear();
                // The loop variable bean shadows the certification field; it is one category
                // entry.
                for (ShopCategoryBean bean : data) {

                    wareTypeList.add(bean.getWareType());
                    sonWareTypeList.add(bean.getSonWareTypeList());

                }
                pvOptions.setPicker(wareTypeList, sonWareTypeList);
            }

        });


        // options1 selects the parent and option2 the child in sonWareTypeList; options3 is not
        // used by this two-level picker.
        pvOptions = PickerUtils.shopCategoryPicker(baseActivity, ((options1, option2, options3, v) ->
        {

            bean.setParentName(wareTypeList.get(options1).getPickerViewText());
            bean.setTypename(sonWareTypeList.get(options1).get(option2).getPickerViewText());
            type_title.setText(wareTypeList.get(options1).getPickerViewText() + "  " + sonWareTypeList.get(options1).get(option2).getPickerViewText());
            // The child's waretypeid is what commit sends as personCategory.
            bean.setPersonCategory(sonWareTypeList.get(options1).get(option2).getWaretypeid());


        })).build();


    }
}
