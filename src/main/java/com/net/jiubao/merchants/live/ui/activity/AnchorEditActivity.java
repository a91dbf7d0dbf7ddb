/*
 * Lets a user edit an anchor profile: avatar, nickname, province and city, and an introduction
 * whose length is shown in a counter. initViews reads an existing AnchorBean from the Intent,
 * fills the form from it, and loads province and city data from JSON into parallel lists for a
 * two-level picker. The avatar comes from a bottom dialog: album picks (188) upload at once, while
 * camera shots (909) go through UCrop cropping and Luban compression before upload. A successful
 * upload stores the returned path in anchorBean. commit validates the form and sends it with the
 * province and city fields through addorupdateanchorvest, then closes the screen on success.
 */
package com.net.jiubao.merchants.live.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.api.UploadApiService;
import com.net.jiubao.merchants.base.bean.ProvinceBean;
import com.net.jiubao.merchants.base.bean.ProvinceDateBean;
import com.net.jiubao.merchants.base.bean.UploadImgPathBean;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.other.JsonFileReader;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.dialog.ComBottomDialog;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.base.utils.view.other.PictureSelectorUtils;
import com.net.jiubao.merchants.live.bean.AnchorBean;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AnchorEditActivity extends BaseToolBarActivity {

    @BindView(R.id.user_avatar)
    RoundedImageView user_avatar;//头像
    @BindView(R.id.name)
    EditText name;//昵称
    @BindView(R.id.address)
    TextView address;//地址
    @BindView(R.id.introduction)
    EditText introduction;//介绍
    @BindView(R.id.introduction_count)
    TextView introduction_count;//介绍计数
    /**
     * The bean being edited. setDefualData creates an empty one when the Intent carries none, so
     * it is non-null once initViews has run, which authentuploadimg and commit depend on.
     */
    AnchorBean anchorBean;
    private OptionsPickerView pvOptions;
    /**
     * province and city are the values commit sends. They start from the existing bean and are
     * replaced whenever the picker confirms a choice.
     */
    private String province;
    private String city;
    private String county;
    /**
     * These three lists share one index per province. cityList.get(p) holds the city names of
     * province p, and districtList.get(p).get(c) holds the district names of city c in that
     * province.
     */
    ArrayList<ProvinceBean> provinceBeanList = new ArrayList<>();//省
    ArrayList<List<String>> cityList = new ArrayList<>();//城市
    ArrayList<List<List<String>>> districtList = new ArrayList<>();//地区
    /**
     * Scratch references reused while parsing. Each province or city iteration assigns a new list,
     * so lists already added to cityList or districtList are not changed later.
     */
    ArrayList<String> cities;
    ArrayList<String> district;
    ArrayList<List<String>> districts;


    @Override
    public void initViews() {

        setToolbarTitleTvStr("主播信息");
        // getSerializableExtra returns null when the extra is absent; setDefualData handles that
        // case.
        anchorBean = (AnchorBean) getIntent().getSerializableExtra("intent_extra_bean");
        setDefualData();
        initAreaOptions();

        // Registered after setDefualData has filled introduction, so the counter changes only on
        // later edits, not for the preset text.
        setAddTextChangedListener(introduction, introduction_count, 100);
    }

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_live_anchor_edit;
    }

    /**
     * 需要隐藏的点击的view的id
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.name, R.id.introduction};
    }

    public void setAddTextChangedListener(final EditText editText, final TextView tv, final int count) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // With count 100, typing to 80 characters shows "80". Reaching 101 leaves the
                // counter at its last value, because lengths above count are skipped, not clamped.
                if (editable.toString().length() <= count)
                    tv.setText("" + editable.toString().length() + "");
            }
        });
    }

    private void initAreaOptions() {

        // Must run before setPicker below, which is given the lists this fills.
        nativeAreaJson();

        //选项选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = provinceBeanList.get(options1).getName();
                city = cityList.get(options1).get(option2);

                StringBuilder tx = new StringBuilder(province).append(" " + city);
                address.setText(tx.toString());

            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setSubCalSize(15)
                .setSubmitColor(0xFFFB484C)
                .setCancelColor(0xFF999999)
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFF0F0F0)
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2.0f)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0) //设置默认选中项
                .setOutSideCancelable(false)//点击外部不消失
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Only the province and city lists are given to the picker, so it shows two columns, and
        // districtList is not used for selection.
        pvOptions.setPicker(provinceBeanList, cityList);//省市二级选择器
    }

    /**
     * Reads the text of province_data.json through JsonFileReader and parses it with Gson into a
     * list of ProvinceDateBean. For each province, it appends the name to provinceBeanList, its
     * city names to cityList and their districts to districtList at the same index. Any exception
     * is printed and swallowed, leaving the lists as filled up to that point.
     */
    public void nativeAreaJson() {
        String provinceStr = "";
        try {
            provinceStr = JsonFileReader.getJson(this, "province_data.json");
            List<ProvinceDateBean> listProvince = new Gson().fromJson(provinceStr, new TypeToken<List<ProvinceDateBean>>() {
            }.getType());
            for (ProvinceDateBean provinceBean : listProvince) {
                //省数据
                ProvinceBean mProvinceBean = new ProvinceBean(provinceBean.getName());
                provinceBeanList.add(mProvinceBean);

                cities = new ArrayList<>();
                districts = new ArrayList<>();

                for (ProvinceDateBean.CityListBean cityBean : provinceBean.getCityList()) {
                    //城市数据
                    cities.add(cityBean.getName());
                    //地区数据
                    district = new ArrayList<>();
                    for (ProvinceDateBean.CityListBean.AreaListBean areaBean : cityBean.getAreaList()) {
                        district.add(areaBean.getName());
                    }
                    districts.add(district);
                }
                districtList.add(districts);
                cityList.add(cities);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //默认原存在的数据
    public void setDefualData() {

        if (ObjectUtils.isNotEmpty(anchorBean)) {

            if (ObjectUtils.isNotEmpty(anchorBean.getVestHeadimg()))
                GlideUtils.avatar(baseActivity, anchorBean.getVestHeadimg(), user_avatar);
            if (ObjectUtils.isNotEmpty(anchorBean.getVestName()))
                name.setText("" + anchorBean.getVestName());

            if (ObjectUtils.isNotEmpty(anchorBean.getVestProvince()) && ObjectUtils.isNotEmpty(anchorBean.getVestCity())) {
                StringBuilder tx = new StringBuilder(anchorBean.getVestProvince()).append(" " + anchorBean.getVestCity());
                address.setText(tx.toString());
            }
            if (ObjectUtils.isNotEmpty(anchorBean.getVestDesc()))
                introduction.setText("" + anchorBean.getVestDesc());

            if (ObjectUtils.isNotEmpty(anchorBean.getVestProvince())) {
                province = anchorBean.getVestProvince();
            }
            if (ObjectUtils.isNotEmpty(anchorBean.getVestCity())) {
                city = anchorBean.getVestCity();
            }
        } else {
            anchorBean = new AnchorBean();
        }
    }

    //选择单张照片
    private void selectPictures() {
        // Request code 188 here must match the album case in onActivityResult.
        PictureSelectorUtils.avatareCropConfig(baseActivity, 188);
    }

    //使用相机直接拍摄
    private void openCamera() {
        // Request code 909 here must match the camera case in onActivityResult.
        PictureSelectorUtils.openImageCamera(baseActivity, 909);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are ignored, leaving the current avatar unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 188:   //相册选择
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < result.size(); i++) {
                        authentuploadimg(PictureSelectorUtils.getSelectPath(result.get(i)));
                    }
                    break;

                case 909:   //相机拍摄后裁剪
                    List<LocalMedia> result1 = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < result1.size(); i++) {
                        // The photo goes to cropping with request code UCrop.REQUEST_CROP, handled below.
                        PictureSelectorUtils.startUCrop(baseActivity, result1.get(i).getPath(), UCrop.REQUEST_CROP, 1, 1);
                    }
                    break;
                case UCrop.REQUEST_CROP:   //裁剪结果，压缩后上传
                    Uri croppedUri = UCrop.getOutput(data);

                    String path = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath();

                    // The first observeOn moves the blocking Luban get() in map onto the io
                    // scheduler. The second returns to the main thread before authentuploadimg
                    // updates the avatar view.
                    Flowable.just(croppedUri.getPath())
                            .observeOn(Schedulers.io())
                            .map(path1 -> {
                                // Compressed output is written to the app's Documents folder;
                                // ignoreBy(100) leaves images at or below that size threshold
                                // uncompressed.
                                List<File> files = Luban.with(baseActivity).load(path1).setTargetDir(path).ignoreBy(100).get();
                                // RxJava 2 does not allow map to return null, so a null result
                                // becomes an empty list and the subscriber simply uploads nothing.
                                if (files == null) {
                                    files = new ArrayList<>();
                                }
                                return files;
                            }).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(files -> {
                                for (int i = 0; i < files.size(); i++) {
                                    authentuploadimg(files.get(i).getPath());
                                }
                            }, Throwable::printStackTrace);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Uploads one image and, on success, stores the returned path as the avatar and shows it. If
     * several results arrive, the last successful callback wins. Failures are ignored, so an
     * earlier avatar stays, and commit still blocks while none exists.
     */
    public void authentuploadimg(String path) {
        UploadApiService.authentuploadimg(this, path, new BaseListener.Listener() {
            @Override
            public void onSuccess(Object bean) {
                anchorBean.setVestHeadimg(((UploadImgPathBean) bean).getImgPath());
                GlideUtils.avatar(baseActivity, anchorBean.getVestHeadimg(), user_avatar);
            }

            @Override
            public void onError(Object errorMsg) {

            }
        });
    }

    @OnClick(value = {R.id.commit, R.id.update_txt, R.id.user_avatar, R.id.address_layout})
    void click(View v) {
        switch (v.getId()) {
            // Tapping the avatar or the text beside it opens the same camera/album chooser.
            case R.id.update_txt:
            case R.id.user_avatar:
                updateAvatar();
                break;
            case R.id.address_layout:
                pvOptions.show();
                break;
            case R.id.commit:
                commit();
                break;
        }
    }

    /**
     * 提交
     */
    public void commit() {
        if (ObjectUtils.isEmpty(anchorBean.getVestHeadimg())) {
            MyToast.info("头像不能为空");
            return;
        }

        if (ObjectUtils.isEmpty(name.getText().toString().trim())) {
            MyToast.info("昵称不可为空");
            return;
        }

        if (ObjectUtils.isEmpty(address.getText().toString().trim())) {
            MyToast.info("请选择地址");
            return;
        }

        if (ObjectUtils.isEmpty(introduction.getText().toString().trim())) {
            MyToast.info("个人介绍不可为空");
            return;
        }

        // The id is turned into a string, e.g. id 12 becomes "12". For a new, empty bean it stays
        // "", which is what the request then carries.
        String id = "";
        if (ObjectUtils.isNotEmpty(anchorBean.getId()))
            id = id + anchorBean.getId();

        ApiHelper.getApi().addorupdateanchorvest(id,
                UserUtils.getAccid(),
                anchorBean.getVestHeadimg(),
                name.getText().toString(),
                province,
                city,
                introduction.getText().toString())
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new DataObserver<Object>() {

                    @Override
                    protected void onSuccess(Object data) {
                        MyToast.complete("保存成功");
                        ActivityUtils.finishActivity(baseActivity);
                    }
                });
    }


    //通过图库和拍摄更新头像
    private void updateAvatar() {

        // LEFT opens the camera and RIGHT the album; cancel or any other result does nothing.
        ComBottomDialog comBottomDialog = new ComBottomDialog(baseActivity, "", "相机", "相册", "取消", o -> {
            if (o == ComEnum.DialogClick.LEFT) {
                openCamera();
            } else if (o == ComEnum.DialogClick.RIGHT) {
                selectPictures();
            }
        });
        comBottomDialog.show();
    }
}
