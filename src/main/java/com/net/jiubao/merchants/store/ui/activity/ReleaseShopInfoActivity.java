/*
 * Lets a merchant fill in an item listing: title, remark, stock, a resale flag, a two-level
 * category with the property inputs that category defines, and up to nine images plus one video.
 * initViews builds the upload grid, requests categories, and then fills the form from a ShopBean
 * passed in the intent, or starts a new one. uploadList is the adapter's data, and addUploadBg
 * keeps it ordered as images, then an add-image tile while there are fewer than nine images, then
 * the video or an add-video tile. Picked media come back through onActivityResult by request code.
 * The next button checks the form, copies it into shopBean, loads commissions and only then opens
 * ReleaseShopTypeActivity.
 */
package com.net.jiubao.merchants.store.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.library.emoji.EmojiUtil;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.other.ListUtils;
import com.net.jiubao.merchants.base.utils.other.PhotoUtils;
import com.net.jiubao.merchants.base.utils.other.UploadImgUtils;
import com.net.jiubao.merchants.base.utils.view.decoration.StoreUploadDecoration;
import com.net.jiubao.merchants.base.utils.view.dialog.ComBottomDialog;
import com.net.jiubao.merchants.base.utils.view.dialog.ComDialog;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.base.utils.view.other.PickerUtils;
import com.net.jiubao.merchants.base.utils.view.other.PictureSelectorUtils;
import com.net.jiubao.merchants.live.utils.LiveUtils;
import com.net.jiubao.merchants.main.BaseApplication;
import com.net.jiubao.merchants.store.adapter.ShopUploadImgAdapter;
import com.net.jiubao.merchants.store.bean.CommissionBean;
import com.net.jiubao.merchants.store.bean.FivePictureBean;
import com.net.jiubao.merchants.store.bean.ShopBean;
import com.net.jiubao.merchants.store.bean.ShopCategoryBean;
import com.net.jiubao.merchants.store.bean.ShopPropertyBean;
import com.net.jiubao.merchants.store.ui.view.BaseShopDynamicView;
import com.net.jiubao.merchants.store.ui.view.ResaleDialog;
import com.net.jiubao.merchants.store.ui.view.ShopDynamicFlowlayoutView;
import com.net.jiubao.merchants.store.ui.view.ShopDynamicInputView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传宝贝
 */
public class ReleaseShopInfoActivity extends BaseToolBarActivity {


    /**
     * Request codes matched in onActivityResult: ONE is images from the album, TWO is a video from
     * the album, THERE is an image from the camera and FOUR is a video from the camera.
     */
    public static final int RESULT_CODE_ONE = 1001;
    public static final int RESULT_CODE_TWO = 1002;
    public static final int RESULT_CODE_THERE = 1003;
    public static final int RESULT_CODE_FOUR = 1004;

    private OptionsPickerView pvOptions;

    private ShopUploadImgAdapter uploadImgAdapter;
    /**
     * Entry addType values as this screen uses them: 0 is a picked image, 1 is the add-image tile,
     * 2 is a video and 3 is the add-video tile.
     */
    private List<FivePictureBean> uploadList;
    /**
     * Set from the intent extra, or created in setEditDate when none was passed, so it is non-null
     * once initViews has finished.
     */
    ShopBean shopBean;
    /**
     * Kept parallel with sonWareTypeList: index i there holds the sub-categories of entry i here,
     * and the picker reads both lists by the same first index.
     */
    ArrayList<ShopCategoryBean.WareTypeBean> wareTypeList;
    ArrayList<List<ShopCategoryBean.SonWareTypeListBean>> sonWareTypeList;

    /**
     * Filled by addView and read by the next button, which asks each view for its
     * ShopPropertyBean.
     */
    private List<BaseShopDynamicView> dynamicViews;

    @BindView(R.id.name_desc)
    EditText name_desc;
    @BindView(R.id.name_count)
    TextView name_count;
    @BindView(R.id.remarks_desc)
    EditText remarks_desc;
    @BindView(R.id.remarks_count)
    TextView remarks_count;
    @BindView(R.id.type_title)
    TextView type_title;
    @BindView(R.id.dynamic_split)
    LinearLayout dynamic_split;
    @BindView(R.id.dynamic_property_layout)
    LinearLayout dynamic_property_layout;
    @BindView(R.id.upload_recycle)
    RecyclerView recycler;
    @BindView(R.id.resale_switch)
    CheckBox resale_switch;
    @BindView(R.id.stock)
    EditText stock;
    @BindView(R.id.next)
    TextView next;


    @OnClick({R.id.type_layout, R.id.resale_question, R.id.next})
        //点击事件
    void click(View v) {
        switch (v.getId()) {
            case R.id.type_layout://选择类型
                KeyboardUtils.hideSoftInput(baseActivity);
                // The picker is only shown once the category request has filled wareTypeList, so
                // an early tap does nothing.
                if (ObjectUtils.isNotEmpty(wareTypeList) && wareTypeList.size() > 0) {
                    pvOptions.show();
                }
                break;
            case R.id.resale_question://转售说明
                new ResaleDialog(baseActivity).show();
                break;
            case R.id.next://下一步

                // Checks run in this order, and the first one that fails shows its message and
                // stops the click before anything is written to shopBean.
                if (ObjectUtils.isEmpty(name_desc.getText().toString())) {
                    MyToast.info("宝贝描述不可为空");
                    return;
                }
                if (getAddImage().size() <= 0) {
                    MyToast.info("主图要求上传1-9张图片");
                    return;
                }
                if (ObjectUtils.isEmpty(type_title.getText().toString())) {
                    MyToast.info("请选择宝贝分类");
                    return;
                }
                // An empty stock passes this check and is stored as 1 below; a typed value of 0 or
                // less is rejected.
                if (ObjectUtils.isNotEmpty(stock.getText().toString())) {
                    if (Integer.parseInt(stock.getText().toString()) <= 0) {
                        MyToast.info("库存不能为0");
                        return;
                    }
                }
                // A remark that contains emoji stops the click here without a message from this
                // method.
                if (EmojiUtil.containsEmoji(remarks_desc.getText().toString())) {
                    return;
                }

                // An empty stock field becomes 1, for example, and "12" becomes 12.
                if (ObjectUtils.isEmpty(stock.getText().toString())) {
                    shopBean.setStock(1);
                } else {
                    shopBean.setStock(Integer.parseInt(stock.getText().toString()));
                }
                if (ObjectUtils.isNotEmpty(remarks_desc.getText().toString())) {
                    shopBean.setRemark(remarks_desc.getText().toString());
                } else {
                    shopBean.setRemark("");
                }
                shopBean.setResale(resale_switch.isChecked() ? 1 : 0);
                if (ObjectUtils.isNotEmpty(name_desc.getText().toString())) {
                    shopBean.setWareTitle(name_desc.getText().toString());
                }
                List<ShopPropertyBean> propertyBeanList = new ArrayList<>();
                // Properties are set on the bean when the category produced property views, and
                // cleared otherwise.
                // Views returning null are left out.
                if (ListUtils.isNotEmpty(dynamicViews)) {
                    for (BaseShopDynamicView dynamicView : dynamicViews) {
                        if (dynamicView.next() != null) {
                            propertyBeanList.add(dynamicView.next());
                        }
                    }
                    // The same property list is stored twice: as objects, and as a Gson JSON
                    // string that addView can read back when the item is edited.
                    String jsonStr = new Gson().toJson(propertyBeanList);
                    shopBean.setPropertyBeans(propertyBeanList);
                    shopBean.setProperty(jsonStr);
                } else {
                    shopBean.setPropertyBeans(null);
                    shopBean.setProperty(null);
                }
                // Only real images (addType 0) are kept, so the tiles and the video entry are
                // dropped; the video reaches shopBean through the video fields set in addUploadBg.
                List<FivePictureBean> imgList = new ArrayList<>();
                for (FivePictureBean bean : uploadList) {
                    if (bean.getAddType() == 0) {
                        imgList.add(bean);
                    }
                }
                shopBean.setFivePictureBeanList(imgList);
                // The next screen is opened from the success callback of this request, not here.
                commissions();
                break;
        }
    }

    /**
     * Fetches the commission list while the loading dialog is shown, then opens
     * ReleaseShopTypeActivity with the filled bean and that list. The bean goes under the same
     * extra key that initViews reads, and the list is cast to Serializable so putExtra accepts it.
     */
    public void commissions() {
        ApiHelper.getApi().commissions()
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new DataObserver<List<CommissionBean>>() {

                    @Override
                    protected void onSuccess(List<CommissionBean> data) {
                        Intent intent = new Intent(baseActivity, ReleaseShopTypeActivity.class);
                        intent.putExtra("intent_extra_bean", shopBean);
                        intent.putExtra("intent_extra_list", (Serializable) data);
                        ActivityUtils.startActivity(intent);
                    }
                });
    }

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_release_shop_info;
    }

    @Override
    public void initViews() {
        dynamicViews = new ArrayList<>();
        shopBean = (ShopBean) getIntent().getSerializableExtra("intent_extra_bean");
        setToolbarTitleTvStr(ObjectUtils.isEmpty(shopBean) ? "上传宝贝" : "编辑宝贝");
        // Title: 3 visible lines with a counter that stops at 200; remark: 5 lines with a counter
        // that stops at 300.
        setEditTextProperty(name_desc, 3, 200, name_count);
        setEditTextProperty(remarks_desc, 5, 300, remarks_count);

        initUpdateRecycler();
        getShopCategory();
        keyboarLisener();
        setEditDate();


    }

    /**
     * Copies an existing bean into the form. A stock below 1 shows as "1". The category label
     * shows only when both the parent name and the type name are present. A stored video becomes a
     * remote type 2 entry, and stored property JSON rebuilds the property views. addUploadBg
     * always runs at the end so the add tiles are present in both branches.
     */
    public void setEditDate() {
        if (ObjectUtils.isNotEmpty(shopBean)) {
            name_desc.setText(ObjectUtils.isNotEmpty(shopBean.getWareTitle()) ? shopBean.getWareTitle() : "");
            remarks_desc.setText(ObjectUtils.isNotEmpty(shopBean.getRemark()) ? shopBean.getRemark() : "");
            stock.setText(shopBean.getStock() >= 1 ? shopBean.getStock() + "" : "1");
            type_title.setText(ObjectUtils.isNotEmpty(shopBean.getParentName()) && ObjectUtils.isNotEmpty(shopBean.getTypename()) ? shopBean.getParentName() + "  " + shopBean.getTypename() : "");
            if (ObjectUtils.isNotEmpty(shopBean.getFivePictureBeanList())) {
                uploadList.addAll(shopBean.getFivePictureBeanList());
            }
            if (ObjectUtils.isNotEmpty(shopBean.getVideoUrl())) {
                FivePictureBean bean = new FivePictureBean();
                bean.setAddType(2);
                bean.setLocal(false);
                bean.setValue(shopBean.getVideoUrl());
                bean.setVideoPic(shopBean.getVideoPic());
                uploadList.add(bean);
            }
            resale_switch.setChecked(shopBean.getResale() == 1 ? true : false);
            if (ObjectUtils.isNotEmpty(shopBean.getProperty())) {
                addView(shopBean.getProperty());
            }
        } else {
            shopBean = new ShopBean();
        }

        addUploadBg();
    }

    /**
     * Sets the visible line count and a live character counter. Once the text is longer than code,
     * the counter keeps its last value: with code 200, typing a 201st character leaves it at 200.
     * The text length itself is not limited here.
     */
    public void setEditTextProperty(EditText view, int lines, int code, TextView textView) {
        view.setHorizontallyScrolling(false);  //禁止横向滚动,设置后文本输入框不会再变宽
        view.setMaxLines(lines);  //设置文本框可见的 最大行数。
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > code) {
                    //超过最大长度时不更新字数
                    return;
                }
                textView.setText(s.toString().length() + "");
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();


    }

    public void keyboarLisener() {
        // Hides the next button while the soft keyboard is open (height above 0) and shows it
        // again when the keyboard closes.
        KeyboardUtils.registerSoftInputChangedListener(this, height -> next.setVisibility(height > 0 ? View.GONE : View.VISIBLE));
    }

    public void initUpdateRecycler() {
        uploadList = new ArrayList<>();
        uploadImgAdapter = new ShopUploadImgAdapter(uploadList);
        // Five cells per row, so nine images plus one video slot fill two rows.
        GridLayoutManager manager = new GridLayoutManager(baseActivity, 5);
        recycler.addItemDecoration(new StoreUploadDecoration(baseActivity));

        recycler.setLayoutManager(manager);
        recycler.setAdapter(uploadImgAdapter);
        uploadImgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.cover://图片或视频
                    // Tapping a tile opens the camera or album dialog, and the tile's addType (1
                    // or 3) tells the dialog whether to pick images or a video.
                    if (uploadList.get(position).getAddType() == 1 || uploadList.get(position).getAddType() == 3) {//直接上传
                        uploadImgDialog(uploadList.get(position).getAddType());
                    } else if (uploadList.get(position).getAddType() == 0) {//打开图片
                        // The preview list contains images only. Local ones keep their file path
                        // and remote ones get the image host prefix. Images always come first in
                        // uploadList, so the tapped position is also the index into this list.
                        List<String> imgList = new ArrayList<>();
                        for (FivePictureBean bean : getAddImage()) {
                            if (bean.isLocal()) {
                                imgList.add(bean.getValue());
                            } else {
                                imgList.add(GlobalConstants.HOST_URL_IMG + bean.getValue());
                            }
                        }
                        PhotoUtils.startPhotoActivity(baseActivity, imgList, position);
                    } else if (uploadList.get(position).getAddType() == 2) {//播放视频
                        LiveUtils.startVideo(baseActivity, uploadList.get(position).getValue());
                    }
                    break;
                case R.id.delete://删除
                    // addUploadBg restores the order after a removal; deleting the video, for
                    // example, brings back the add-video tile.
                    uploadList.remove(position);
                    addUploadBg();
                    break;
            }
        });
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(uploadImgAdapter) {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // The last slots are fixed tiles. With fewer than nine images the last two (the
                // add-image tile and the video slot) cannot be dragged: with 3 images the list has
                // 5 entries, so positions 3 and 4 stay put. With nine images only the video slot
                // is fixed.
                boolean b = getAddImage().size() < 9;
                if (b) {
                    if (viewHolder.getAdapterPosition() == uploadList.size() - 1 || viewHolder.getAdapterPosition() == uploadList.size() - 2) {
                        return makeMovementFlags(0, 0);
                    }
                } else {
                    if (viewHolder.getAdapterPosition() == uploadList.size() - 1) {
                        return makeMovementFlags(0, 0);
                    }
                }
                return super.getMovementFlags(recyclerView, viewHolder);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                // The same rule applied to the drop target, so an image can never be moved past
                // the tiles.
                boolean b = getAddImage().size() < 9;
                if (b) {
                    if (target.getAdapterPosition() == uploadList.size() - 1 || target.getAdapterPosition() == uploadList.size() - 2) {
                        return false;
                    }
                } else {
                    if (target.getAdapterPosition() == uploadList.size() - 1) {
                        return false;
                    }
                }
                return super.onMove(recyclerView, source, target);
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recycler);
        // Drag is triggered from each cell's cover view, which is also its tap target.
        uploadImgAdapter.enableDragItem(itemTouchHelper, R.id.cover, true);
        uploadImgAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {


            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

            }
        });


    }


    /**
     * Creates the category lists on first use, then requests the categories; on success both lists
     * are refilled in parallel and handed to the picker. The picker is built right after the
     * request is subscribed, and onSuccess calls setPicker on it, so the response must arrive
     * after this method has returned.
     */
    public void getShopCategory() {
        if (ObjectUtils.isEmpty(wareTypeList)) {
            wareTypeList = new ArrayList<>();
        }
        if (ObjectUtils.isEmpty(sonWareTypeList)) {
            sonWareTypeList = new ArrayList<>();
        }
        ApiHelper.getApi().querylist()
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new DataObserver<List<ShopCategoryBean>>() {
                    @Override
                    protected void onSuccess(List<ShopCategoryBean> data) {
                        wareTypeList.clear();
                        sonWareTypeList.clear();
                        for (ShopCategoryBean bean : data) {
                            wareTypeList.add(bean.getWareType());
                            sonWareTypeList.add(bean.getSonWareTypeList());
                        }
                        pvOptions.setPicker(wareTypeList, sonWareTypeList);
                    }
                });


        //条件选择器
        pvOptions = PickerUtils.shopCategoryPicker(baseActivity, (options1, option2, options3, v) -> {
            // options1 is the parent index and option2 the child index; the third picker level is
            // not used. Choosing a category replaces every property view, because addView clears
            // the old ones.
            shopBean.setParentName(wareTypeList.get(options1).getPickerViewText());
            shopBean.setTypename(sonWareTypeList.get(options1).get(option2).getPickerViewText());
            type_title.setText(wareTypeList.get(options1).getPickerViewText() + "  " + sonWareTypeList.get(options1).get(option2).getPickerViewText());
            addView(sonWareTypeList.get(options1).get(option2).getProperty());
            shopBean.setWareTypeId(sonWareTypeList.get(options1).get(option2).getWaretypeid());
        }).build();
    }

    /**
     * Always removes the current property views and empties dynamicViews first, so an empty JSON
     * string leaves the category with no properties. Types "se1" and "se2" become flow-layout
     * views, given 1 and -1 respectively, and "ed" becomes an input view; any other type is
     * skipped.
     */
    private void addView(String jsonObj) {
        dynamic_property_layout.removeAllViews();
        dynamicViews.clear();
        if (ObjectUtils.isEmpty(jsonObj)) {
            return;
        }
        List<ShopPropertyBean> beanList = (List<ShopPropertyBean>) new Gson().fromJson(jsonObj, new TypeToken<List<ShopPropertyBean>>() {
        }.getType());
        dynamic_split.setVisibility(ObjectUtils.isNotEmpty(beanList) && beanList.size() > 0 ? View.VISIBLE : View.GONE);

        for (ShopPropertyBean bean : beanList) {
            if (bean.getType().equals("se1") || bean.getType().equals("se2")) {
                ShopDynamicFlowlayoutView flowlayoutView = new ShopDynamicFlowlayoutView(this, bean, bean.getType().equals("se1") ? 1 : -1);
                dynamic_property_layout.addView(flowlayoutView);
                dynamicViews.add(flowlayoutView);
            } else if (bean.getType().equals("ed")) {
                ShopDynamicInputView inputView = new ShopDynamicInputView(this, bean);
                dynamic_property_layout.addView(inputView);
                dynamicViews.add(inputView);
            }
        }
    }

    private void uploadImgDialog(int type) {
        // The default title is the video one; type 1 (the add-image tile) switches it to the image
        // title.
        String title = "选择视频，时长5-15秒";
        if (type == 1) {
            title = "上传1-9张图片";
        }

        new ComBottomDialog(baseActivity, title, "相机", "相册", "取消", index -> {
            if (index == ComEnum.DialogClick.LEFT) {//相机
                openCamera(type);
            } else if (index == ComEnum.DialogClick.RIGHT) {//相册
                selectPictures(type);
            }
        }).show();
    }

    /**
     * 打开相册
     */
    private void selectPictures(int type) {
        if (type == 1) {
            List<FivePictureBean> pictureBeans = getAddImage();
            // The album may add only as many images as are left up to nine: with 4 images already
            // picked, at most 5 more.
            PictureSelectorUtils.imageMultipleConfig(baseActivity, RESULT_CODE_ONE, 9 - pictureBeans.size());
        } else {
            PictureSelectorUtils.videoSingleConfig(baseActivity, RESULT_CODE_TWO);
        }
    }

    /**
     * 打开照相机
     */
    private void openCamera(int type) {
        if (type == 1) {
            PictureSelectorUtils.openImageCamera(baseActivity, RESULT_CODE_THERE);
        } else {
            PictureSelectorUtils.openVideoCamera(baseActivity, 15, RESULT_CODE_FOUR);
        }
    }

    /**
     * 获取集合中的新增图片项
     */
    private List<FivePictureBean> getAddImage() {
        List<FivePictureBean> count = new ArrayList<>();
        for (FivePictureBean bean : uploadList) {
            if (bean.getAddType() == 0) {
                count.add(bean);
            }
        }
        return count;
    }

    /**
     * 获取集合中的新增视频项
     */
    private FivePictureBean getAddVideo() {
        FivePictureBean video = null;
        for (FivePictureBean bean : uploadList) {
            if (bean.getAddType() == 2 || bean.getAddType() == 3) {
                video = bean;
            }
        }
        return video;
    }

    /**
     * Rebuilds uploadList as images, then the add-image tile if there are fewer than nine images,
     * then the video or the add-video tile. Nine images and a video give 10 entries with no
     * add-image tile; the drag rules rely on this layout.
     */
    public void addUploadBg() {
        List<FivePictureBean> imageList = getAddImage();
        FivePictureBean videoList = getAddVideo();
        uploadList.clear();
        uploadList.addAll(imageList);
        // The bean's image list is only replaced when at least one image remains.
        if (ListUtils.isNotEmpty(imageList)) {
            shopBean.setFivePictureBeanList(imageList);
        }
        if (imageList.size() < 9) {
            FivePictureBean bean = new FivePictureBean();
            bean.setAddType(1);
            bean.setAddResId(R.mipmap.com_upload_add_img_bg);
            uploadList.add(bean);
        }
        // With no video entry at all, the bean's video url and cover are cleared along with adding
        // the add-video tile.
        if (ObjectUtils.isEmpty(videoList)) {
            FivePictureBean fivePictureBean = new FivePictureBean();
            fivePictureBean.setAddType(3);
            fivePictureBean.setAddResId(R.mipmap.com_upload_add_video_bg);
            uploadList.add(fivePictureBean);
            shopBean.setVideoPic("");
            shopBean.setVideoUrl("");
        } else {
            uploadList.add(videoList);
            // Only a locally picked video updates the bean's url and local flag; a remote video
            // keeps the url loaded in setEditDate.
            if (videoList.isLocal()) {
                shopBean.setVideoUrl(videoList.getValue());
                shopBean.setLocal(true);
            }
        }
        uploadImgAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_CODE_ONE://相册
                case RESULT_CODE_THERE://相机
                    try {
                        // Each picked image becomes a local type 0 entry using its compressed
                        // path. The width and height from the picker are replaced by the decoded
                        // file size when it can be read.
                        List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                        List<FivePictureBean> list = new ArrayList<>();
                        for (LocalMedia media : localMedia) {
                            FivePictureBean bean = new FivePictureBean();
                            bean.setAddType(0);
                            bean.setLocal(true);
                            bean.setValue(media.getCompressPath());
                            bean.setWidth(media.getWidth() + "");
                            bean.setHeight(media.getHeight() + "");
                            getLocalImgInfo(bean);
                            list.add(bean);
                        }

                        // New images are appended after the tiles, and addUploadBg then moves them
                        // ahead of the tiles.
                        uploadList.addAll(list);
                        addUploadBg();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case RESULT_CODE_TWO://相册
                case RESULT_CODE_FOUR://相机
                    try {
                        List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                        List<FivePictureBean> list = new ArrayList<>();
                        for (LocalMedia media : localMedia) {
                            // The duration is in milliseconds, so anything under 5000 is rejected.
                            // Returning here drops every video in this result, including any
                            // already built in this loop, because the list has not been added yet.
                            int duration = getVideoDuration(media.getPath());
                            if (duration < 5 * 1000) {
                                MyToast.error("视频时长只能5-15秒");
                                return;
                            }
                            FivePictureBean bean = new FivePictureBean();
                            bean.setAddType(2);
                            bean.setLocal(true);
                            bean.setValue(media.getPath());
                            // The first frame becomes the entry's cover. The compressed copy is
                            // written to the app's documents folder, and its path, returned
                            // through the callback, is stored on shopBean rather than on the
                            // entry.
                            bean.setVideoPic(LiveUtils.getVideoFirstBitmap(media.getPath()));
                            UploadImgUtils.comress(baseActivity, bean.getVideoPic(), BaseApplication.mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath(), new BaseListener.Success() {
                                @Override
                                public void onSuccess(Object t) {
                                    shopBean.setVideoPic((String) t);
                                }
                            });
                            list.add(bean);
                        }
                        uploadList.addAll(list);
                        addUploadBg();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

    }

    /**
     * inJustDecodeBounds reads only the image size without loading pixels; the width and height
     * are overwritten only when both are positive.
     */
    public void getLocalImgInfo(FivePictureBean local) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(local.getValue(), options);
            if (ObjectUtils.isNotEmpty(options) && options.outWidth > 0 && options.outHeight > 0) {
                local.setWidth(options.outWidth + "");
                local.setHeight(options.outHeight + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getVideoDuration(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        // Returns the duration in milliseconds as read from the file's metadata.
        mmr.setDataSource(path);
        return Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
    }

    @Override
    protected void callbackOnClickNavigationAction(View view) {
        // Leaving through the toolbar's back arrow asks for confirmation; only the right-hand
        // button exits, and the form is not saved.
        new ComDialog(baseActivity, "确定是否退出当前编辑状态?", "退出后将不保存内容", (isRight) -> {
            if (isRight == ComEnum.DialogClick.RIGHT) {
                onBackPressed();
            }
        }).show();
    }
}
