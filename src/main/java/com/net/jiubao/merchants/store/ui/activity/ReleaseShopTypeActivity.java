/*
 * Lets a merchant pick one of five product types, shows the matching dynamic form for it, and then
 * publishes or saves the product. On start it reads the ShopBean and the commission list from the
 * intent, fetches price-difference ranges and publish permissions, and may show a one-time guide.
 * Publishing and saving run one chain of steps through the Handler: get an upload token, upload a
 * local video, upload its cover, upload album images, then send the save request. Each step posts
 * the next message on success and hides the loading dialog on failure. The public static
 * set_commission holds the rate for the type being edited.
 */
package com.net.jiubao.merchants.store.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.api.UploadApiService;
import com.net.jiubao.merchants.base.bean.UploadImgPathBean;
import com.net.jiubao.merchants.base.enumstate.BusEnum;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.library.eventbus.BusParams;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.other.FastClickUtils;
import com.net.jiubao.merchants.base.utils.other.GuideUtils;
import com.net.jiubao.merchants.base.utils.other.ListUtils;
import com.net.jiubao.merchants.base.utils.other.QiniuUploadManager;
import com.net.jiubao.merchants.base.utils.other.ShopUtils;
import com.net.jiubao.merchants.base.utils.view.dialog.ComDialog;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.base.utils.view.textview.RTextViewHelperUtils;
import com.net.jiubao.merchants.store.bean.CommissionBean;
import com.net.jiubao.merchants.store.bean.CutNumBean;
import com.net.jiubao.merchants.store.bean.FivePictureBean;
import com.net.jiubao.merchants.store.bean.NestedRadioBean;
import com.net.jiubao.merchants.store.bean.PublishWareRoleBean;
import com.net.jiubao.merchants.store.bean.RelaseCountBean;
import com.net.jiubao.merchants.store.bean.ShopBean;
import com.net.jiubao.merchants.store.bean.UploadVideoTokenBean;
import com.net.jiubao.merchants.store.ui.view.BaseShopDynamicTypeView;
import com.net.jiubao.merchants.store.ui.view.GuideShopReleaseComponent;
import com.net.jiubao.merchants.store.ui.view.ReleaseUpperLimitDialog;
import com.net.jiubao.merchants.store.ui.view.RoleDialog;
import com.net.jiubao.merchants.store.ui.view.ShopDynamicAuctionTypeView;
import com.net.jiubao.merchants.store.ui.view.ShopDynamicBargainTypeView;
import com.net.jiubao.merchants.store.ui.view.ShopDynamicLimitedTimeTypeView;
import com.net.jiubao.merchants.store.ui.view.ShopDynamicNewcomerTypeView;
import com.net.jiubao.merchants.store.ui.view.ShopDynamicOrdinaryTypeView;
import com.net.jiubao.merchants.store.utils.ReleaseParamsUtils;
import com.ruffian.library.widget.RTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * 商品类型
 */
public class ReleaseShopTypeActivity extends BaseToolBarActivity {

    /**
     * 更新商品视频
     */
    public static final int WHAT_UPDATE_VIDEO = 0X01;
    /**
     * 更新商品视频封面
     */
    public static final int WHAT_UPDATE_VIDEO_COVER = 0X02;
    /**
     * 更新商品图片进相册、商品描述
     */
    public static final int WHAT_UPDATE_IMAGE_ARRAY = 0X03;
    /**
     * 发布/保存商品
     */
    public static final int WHAT_RELEASESHOP_INFO = 0X04;
    /**
     * 获取店铺发布权限
     */
    public static final int WHAT_SHOP_PUBLISH_WARE_ROLE = 5;
    /**
     * 获取差价列表
     */
    public static final int WHAT_CUT_NUM = 6;

    /**
     * 设置佣金比例
     */
    public static int set_commission = -1;

    /**
     * Holds only the current type's form, because addView empties it before adding a new one.
     */
    @BindView(R.id.dynamic_property_layout)
    LinearLayout dynamic_property_layout;
    @BindView(R.id.auction_tv)
    RTextView auction_tv;
    @BindView(R.id.ordinary_tv)
    RTextView ordinary_tv;
    @BindView(R.id.limited_time_tv)
    RTextView limited_time_tv;
    @BindView(R.id.newcomer_tv)
    RTextView newcomer_tv;
    @BindView(R.id.bargain_tv)
    RTextView bargain_tv;

    /**
     * Set by addView to the form for the chosen type. Its release() result feeds the publish and
     * save paths, and an empty result stops them before any upload.
     */
    BaseShopDynamicTypeView dynamicView;

    /**
     * Returned by hideSoftByEditViewIds. It starts empty until setInts replaces it.
     */
    int[] ints = new int[]{};

    ShopBean shopBean;
    /**
     * Stored by getToken so the video-upload step, run later from the handler, can read the key,
     * token and path.
     */
    UploadVideoTokenBean tokenBean;

    /**
     * The five type buttons in index order: auction_tv, ordinary_tv, bargain_tv, limited_time_tv,
     * newcomer_tv. That index is the one passed to setSelect, setStyle and addView.
     */
    List<NestedRadioBean> radioBeanMap;
    /**
     * 差价列表
     */
    List<CutNumBean> cutNumList;
    /**
     * Commission beans keyed by their id. addView maps button index 0 to 4, 1 to 0, 2 to 3, 3 to 1
     * and 4 to 2, the same codes the buttons use for the permission check.
     */
    SparseArray<CommissionBean> commissionMap;
    /**
     * Filled only by a successful shopPublishWareRole call. Until then every permission check
     * returns false.
     */
    List<PublishWareRoleBean> publishWareRoleBeanList;
    /**
     * True only for the first addView call, so the initial selection keeps the rate parsed from
     * the shop bean instead of overwriting it with the type's start value.
     */
    boolean isStart = true;

    /**
     * True for the publish button and false for the save menu item. releaseShop reads it to decide
     * whether to close the draft box and post the type-specific refresh.
     */
    boolean release = true;

    /**
     * Kept so the guide component's click handler can dismiss the guide it belongs to.
     */
    Guide guide = null;

    /**
     * Created without an explicit looper, so it uses the looper of the thread that builds the
     * activity. Upload and network callbacks post here to run the next step on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Each message code maps to one step. WHAT_CUT_NUM and WHAT_SHOP_PUBLISH_WARE_ROLE are
            // also posted by their own request's error handler as a retry.
            switch (msg.what){
                case WHAT_UPDATE_VIDEO:
                    updateVideo(tokenBean);
                    break;
                case WHAT_UPDATE_VIDEO_COVER:
                    updateVideoCover();
                    break;
                case WHAT_UPDATE_IMAGE_ARRAY:
                    updateImageArray();
                    break;
                case WHAT_RELEASESHOP_INFO:
                    releaseShop();
                    break;
                case WHAT_SHOP_PUBLISH_WARE_ROLE:
                    shopPublishWareRole();
                    break;
                case WHAT_CUT_NUM:
                    getCutNum();
                    break;
            }
        }
    };

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_release_shop_type;
    }

    @Override
    protected int getMenuLayoutId() {
        return R.menu.toolbar_menu;
    }

    /**
     * The order matters here. The commission map must exist before the rate fallback and before
     * initRadioLayout, because the first addView reads it. The network requests are started after
     * the initial selection, so permission data is not yet loaded when the stored type is shown.
     */
    @Override
    public void initViews() {
        setToolbarTitleTvStr("设置商品类型");
        toolbar.getMenu().findItem(R.id.menu_title).setTitle("保存");

        shopBean = (ShopBean) getIntent().getSerializableExtra("intent_extra_bean");
        List<CommissionBean> commissionBeans = (List<CommissionBean>) getIntent().getSerializableExtra("intent_extra_list");
        cutNumList = new ArrayList<>();
        publishWareRoleBeanList = new ArrayList<>();
        commissionMap = new SparseArray<>();
        if(ListUtils.isNotEmpty(commissionBeans)){
            for (CommissionBean bean:commissionBeans) {
                commissionMap.put(bean.getId(),bean);
            }
        }
        isStart = true;
        // commissionRate must be integer text, or parseInt throws. For example, a stored "0" makes
        // the next step use the start value of commission id 4, the auction entry.
        set_commission = Integer.parseInt(shopBean.getCommissionRate());
        if(set_commission == 0){
            set_commission = commissionMap.get(4).getStartValue();
        }
        initRadioLayout();
        getCutNum();
        shopPublishWareRole();
        showGuide();
    }

    /**
     * Runs only when GuideUtils.doGuide reports the guide as due. It waits one second, then shows
     * the guide from the main thread, where views may be touched.
     */
    public void showGuide(){
        if(GuideUtils.doGuide(ComEnum.Guide.RELEASE_SHOP)){
            Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> showGuideView());
        }
    }

    /**
     * Replaces the form with the one for the button index and, after the first call, resets
     * set_commission to that type's start value. For example, index 2 (bargain) sets it from
     * commissionMap.get(3). An index outside 0 to 4 leaves the layout empty and dynamicView null.
     */
    private void addView(int type) {
        dynamic_property_layout.removeAllViews();
        dynamicView = null;
        switch (type) {
            case 0:
                if(!isStart){
                    set_commission = commissionMap.get(4).getStartValue();
                }
                dynamicView = new ShopDynamicAuctionTypeView(this, shopBean,commissionMap.get(4));
                break;
            case 1:
                if(!isStart){
                    set_commission = commissionMap.get(0).getStartValue();
                }
                dynamicView = new ShopDynamicOrdinaryTypeView(this, shopBean,commissionMap.get(0));
                break;
            case 2:
                if(!isStart){
                    set_commission = commissionMap.get(3).getStartValue();
                }
                dynamicView = new ShopDynamicBargainTypeView(this, shopBean,commissionMap.get(3));
                break;
            case 3:
                if(!isStart){
                    set_commission = commissionMap.get(1).getStartValue();
                }
                dynamicView = new ShopDynamicLimitedTimeTypeView(this, shopBean,commissionMap.get(1));
                break;
            case 4:
                if(!isStart){
                    set_commission = commissionMap.get(2).getStartValue();
                }
                dynamicView = new ShopDynamicNewcomerTypeView(this, shopBean,commissionMap.get(2));
                break;
        }
        if (ObjectUtils.isNotEmpty(dynamicView)) {
            dynamic_property_layout.addView(dynamicView);
        }
        // Cleared after the first call, so later type switches always reset the commission rate.
        isStart = false;
    }


    /**
     * Each button checks its permission code before selecting. A denied newcomer tap opens
     * RoleDialog, while the other buttons show a toast. The initial selection maps wareType 1 to
     * index 1, 2 to 3, 3 to 4 and 4 to 2; any other value selects index 0, auction.
     */
    public void initRadioLayout() {
        radioBeanMap = new ArrayList<>();
        radioBeanMap.add(new NestedRadioBean(auction_tv, true));
        radioBeanMap.add(new NestedRadioBean(ordinary_tv, false));
        radioBeanMap.add(new NestedRadioBean(bargain_tv, false));
        radioBeanMap.add(new NestedRadioBean(limited_time_tv, false));
        radioBeanMap.add(new NestedRadioBean(newcomer_tv, false));

        auction_tv.setOnClickListener(v -> {
            if(getPublishWareRoleBeanList(4)){
                setSelect(0);
            }else{
                MyToast.error("您暂无权限");
            }
        });
        ordinary_tv.setOnClickListener(v -> {
            if(getPublishWareRoleBeanList(0)){
                setSelect(1);
            }else{
                MyToast.error("您暂无权限");
            }
        });
        bargain_tv.setOnClickListener(v -> {
            if(getPublishWareRoleBeanList(3)){
                setSelect(2);
            }else{
                MyToast.error("您暂无权限");
            }
        });
        limited_time_tv.setOnClickListener(v -> {
            if(getPublishWareRoleBeanList(1)){
                setSelect(3);
            }else{
                MyToast.error("您暂无权限");
            }
        });
        newcomer_tv.setOnClickListener(v -> {
            if(getPublishWareRoleBeanList(2)){
                setSelect(4);
            }else{
                new RoleDialog(baseActivity).show();
            }
        });

        // The initial selection calls setSelect directly, without the permission check, so a
        // stored type is shown even though permission data has not arrived yet.
        if (ObjectUtils.isNotEmpty(shopBean) && shopBean.getWareType() == 2) {
            setSelect(3);
        }else if (ObjectUtils.isNotEmpty(shopBean) && shopBean.getWareType() == 3) {
            setSelect(4);
        }else if (ObjectUtils.isNotEmpty(shopBean) && shopBean.getWareType() == 4) {
            setSelect(2);
        }else if (ObjectUtils.isNotEmpty(shopBean) && shopBean.getWareType() == 1) {
            setSelect(1);
        }else {
            setSelect(0);
        }
    }

    /**
     * A checked button gets a theme-colour background and border with white text. An unchecked one
     * gets a white background with grey border and text.
     */
    public void setStyle(RTextView textView, boolean isCheck){
        RTextViewHelperUtils.backgroundStyle(textView, isCheck, R.color.theme_color, R.color.white);
        RTextViewHelperUtils.borderStyle(textView, isCheck, R.color.theme_color, R.color.color_999999);
        RTextViewHelperUtils.textColorStyle(textView, isCheck, R.color.white, R.color.color_999999);
    }

    /**
     * Clears all five buttons first, so exactly one is marked checked afterwards.
     */
    public void setStyle(int index) {
        clearStyle();
        radioBeanMap.get(index).setCheck(true);
        setStyle(radioBeanMap.get(index).getTextView(), radioBeanMap.get(index).isCheck());
    }

    /**
     * Restyles the buttons and then rebuilds the form, so every selection discards what was
     * entered in the previous type's view.
     */
    public void setSelect(int index) {
        setStyle(index);
        addView(index);
    }

    /**
     * Resets every entry's flag before restyling, keeping radioBeanMap in step with what is drawn.
     */
    public void clearStyle(){
        for (int i=0;i<radioBeanMap.size();i++){
            radioBeanMap.get(i).setCheck(false);
            setStyle(radioBeanMap.get(i).getTextView(), radioBeanMap.get(i).isCheck());
        }
    }

    @OnClick({R.id.releaseBtn})
    void click(View v) {
        switch (v.getId()) {
            case R.id.releaseBtn:
                // The release flag is set before the chain starts, because releaseShop reads it
                // only after all the uploads finish.
                if(FastClickUtils.isFastClick(1500)) {
                    release = true;
                    prepareRelease();
                }
                break;
        }
    }

    /**
     * 校验与处理
     */
    public void prepareRelease() {
        // The form's release() supplies the bean to publish. Pay state 1 marks a publish, while
        // the save menu item uses 0 for the same chain.
        ShopBean shopBean1 = dynamicView.release();
        if (ObjectUtils.isNotEmpty(shopBean1)) {
            shopBean = shopBean1;
            shopBean.setPayState(1);
            loadingDialog.setTitle("正在发布...");
            loadingDialog.showLoadingView();
            getToken();
        }
    }

    /**
     * 获取文件上传token
     */
    private void getToken() {
        // On success it starts at the first pending step. A local video not yet uploaded goes
        // first. Otherwise a local cover not yet uploaded goes first. Otherwise the chain skips
        // straight to images. For example, a local bean whose video is already uploaded but whose
        // cover is not starts at the cover step.
        ApiHelper.getApi().getuptoken(shopBean.getUid())
                .compose(Transformer.switchSchedulers(loadingDialog, true, false))
                .subscribe(new DataObserver<UploadVideoTokenBean>() {
                    @Override
                    protected void onSuccess(UploadVideoTokenBean data) {
                        tokenBean = data;
                        if(ObjectUtils.isNotEmpty(shopBean.getVideoUrl()) && shopBean.isLocal()
                        && !shopBean.isVideoUpload()){//视频存在，并且本地
                            handler.sendEmptyMessage(WHAT_UPDATE_VIDEO);
                        }else if(ObjectUtils.isNotEmpty(shopBean.getVideoPic()) && shopBean.isLocal()
                                && !shopBean.isVideoPicUpload()){//视频封面存在，并且本地
                            handler.sendEmptyMessage(WHAT_UPDATE_VIDEO_COVER);
                        }else{
                            handler.sendEmptyMessage(WHAT_UPDATE_IMAGE_ARRAY);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        dismiss();
                    }
                });
    }

    /**
     * 上传视频
     */
    public void updateVideo(UploadVideoTokenBean tokenBean){
        // Reads the bytes from the local path held in videoUrl and uploads them under the token's
        // key. On success videoUrl becomes the token's path and the uploaded flag is set, so a
        // later attempt skips the video. Success always moves on to the cover step.
        QiniuUploadManager.getUploadManager().put(QiniuUploadManager.getBytes(shopBean.getVideoUrl()),tokenBean.getKey(),
                tokenBean.getUpToken(),(key, info, response) -> {
                    if (info.isOK()) {
                        shopBean.setVideoUrl(tokenBean.getPath());
                        shopBean.setVideoUpload(true);
                        handler.sendEmptyMessage(WHAT_UPDATE_VIDEO_COVER);
                    } else {
                        MyToast.error("发布失败");
                        dismiss();
                    }
                }, null);
    }

    /**
     * 上传封面
     */
    private void updateVideoCover() {
        // On success the local cover path is replaced with the returned image path. It also sets
        // isLocal to false, so a later getToken sends the bean straight to the image step.
        UploadApiService.uploadShopCover(shopBean.getVideoPic(), loadingDialog, new BaseListener.Listener() {
            @Override
            public void onSuccess(Object data) {
                shopBean.setVideoPic(((UploadImgPathBean)data).getImgPath());
                shopBean.setVideoPicUpload(true);
                shopBean.setLocal(false);
                handler.sendEmptyMessage(WHAT_UPDATE_IMAGE_ARRAY);
            }

            @Override
            public void onError(Object data) {
                dismiss();
            }
        });
    }

    /**
     * 上传商品相册、商品详情图片
     */
    private void updateImageArray() {
        //商品相册：
        LinkedHashMap<String, FivePictureBean> fiveMap = new LinkedHashMap<>();
        // The album map is keyed by value, so entries with the same value collapse, with the last
        // one kept in first-insertion order. waitUploadFive collects every local bean before that
        // collapsing.
        List<FivePictureBean> waitUploadFive = new ArrayList<>();
        if (ListUtils.isNotEmpty(shopBean.getFivePictureBeanList())) {
            for (FivePictureBean bean:shopBean.getFivePictureBeanList()) {
                fiveMap.put(bean.getValue(),bean);
                if(bean.isLocal()){
                    waitUploadFive.add(bean);
                }
            }
        }
        //商品详情：
        LinkedHashMap<String, FivePictureBean> descMap = new LinkedHashMap<>();
        // The description text is parsed as a list of picture beans. The isNotEmpty check covers a
        // null or empty parse result.
        List<FivePictureBean> descList = new Gson().fromJson(ShopUtils.strToObj(shopBean.getWareDescribe()), new TypeToken<List<FivePictureBean>>() {
        }.getType());
        if (ListUtils.isNotEmpty(descList)) {
            for (FivePictureBean bean:descList) {
                descMap.put(bean.getValue(),bean);
            }
        }

        // When any album image is local, merging and uploading are left to uploadShop, which
        // returns the final list. Otherwise the merge happens here without any network call.
        if(ListUtils.isNotEmpty(waitUploadFive)){
            UploadApiService.uploadShop(loadingDialog, fiveMap, descMap, waitUploadFive, new BaseListener.Listener() {
                @Override
                public void onSuccess(Object data) {
                    shopBean.setFivePictureBeanList((List<FivePictureBean>)data);
                    handler.sendEmptyMessage(WHAT_RELEASESHOP_INFO);
                }

                @Override
                public void onError(Object data) {
                    dismiss();
                }
            });
        }else{
            // Album entries whose value also appears in the description take its width, height and
            // type plus one archive uid made for this call. For example, with album values a and b
            // and a description holding b, only b is tagged, and a is kept unchanged.
            List<FivePictureBean> result = new ArrayList<>();
            String archiveUid = UUID.randomUUID().toString();
            for (Map.Entry<String,FivePictureBean> it : fiveMap.entrySet()){
                if(descMap.containsKey(it.getKey())){
                    FivePictureBean descBean = descMap.get(it.getKey());
                    FivePictureBean bean = fiveMap.get(it.getKey());
                    bean.setWidth(descBean.getWidth());
                    bean.setHeight(descBean.getHeight());
                    bean.setType(descBean.getType());
                    bean.setArchiveUid(archiveUid);
                    result.add(bean);
                }else{
                    result.add(it.getValue());
                }
            }
            shopBean.setFivePictureBeanList(result);
            handler.sendEmptyMessage(WHAT_RELEASESHOP_INFO);
        }
    }

    /**
     * The parameter builder is chosen by wareType: 1 ordinary, 2 limited time, 3 newcomer, 4
     * bargain, 5 auction. These are different codes from the permission codes used by the buttons.
     */
    public void releaseShop(){
        String params = "";
        if(shopBean.getWareType() == 1){//普通：
            params = ReleaseParamsUtils.ordinaryParams(shopBean);
        }else if(shopBean.getWareType() == 2){//限时：
            params = ReleaseParamsUtils.limitedTimeParams(shopBean);
        }else if(shopBean.getWareType() == 3){//新人：
            params = ReleaseParamsUtils.newcomerParams(shopBean);
        }else if(shopBean.getWareType() == 4){//砍价：
            params = ReleaseParamsUtils.barginParams(shopBean);
        }else if(shopBean.getWareType() == 5){//拍卖：
            params = ReleaseParamsUtils.auctionParams(shopBean);
        }
        LogUtils.aTag("tojosn---->",params);
        ApiHelper.getApi().saveware(params).
                compose(Transformer.switchSchedulers(loadingDialog,true,true))
                .subscribe(new DataObserver<RelaseCountBean>() {
                    @Override
                    protected void onSuccess(RelaseCountBean data) {
                        dismiss();
                        // Code 1 finishes the flow, -1 shows the release upper-limit dialog and -2
                        // shows the role dialog. Any other code only hides the loading dialog,
                        // which is already done above.
                        if(data.getCode() == 1){
                            MyToast.success("操作成功");
                            // Only a publish closes an open draft box and posts a refresh for its
                            // ware type. Both publish and save post the -100 refresh and close the
                            // info screen and this one.
                            if(release){
                                //发布成功关闭草稿列表
                                if(ActivityUtils.isActivityExistsInStack(ShopDraftBoxActivity.class)){
                                    ActivityUtils.finishActivity(ShopDraftBoxActivity.class);
                                }
                                EventBusUtils.post(new BusParams(BusEnum.SHOP_LIST_REFRESH,shopBean.getWareType()));
                            }
                            EventBusUtils.post(new BusParams(BusEnum.SHOP_LIST_REFRESH,-100));
                            ActivityUtils.finishActivity(ReleaseShopInfoActivity.class);
                            ActivityUtils.finishActivity(baseActivity);
                        }else if(data.getCode() == -1){
                            new ReleaseUpperLimitDialog(baseActivity).show();
                        }else if(data.getCode() == -2){
                            new RoleDialog(baseActivity).show();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        dismiss();
                    }
                });
    }

    /**
     * Called on every failure path and on every save response, so the loading view never stays up
     * after the chain stops.
     */
    public void dismiss(){
        if(loadingDialog != null)
            loadingDialog.hideLoadingView();
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return ints;
    }

    @Override
    public boolean callbackOnMenuAction(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_title:
                // The bean is replaced and release set to false before the confirm dialog, so
                // cancelling still leaves them changed. Only the RIGHT choice starts the upload
                // chain.
                ShopBean shopBean1 = dynamicView.release();
                if (ObjectUtils.isNotEmpty(shopBean1)) {
                    shopBean = shopBean1;
                    shopBean.setPayState(0);
                    release = false;
                    new ComDialog(baseActivity, "确认是否要保存编辑的内容?", "",o -> {
                        if(o == ComEnum.DialogClick.RIGHT){
                            loadingDialog.setTitle("正在保存...");
                            loadingDialog.showLoadingView();
                            getToken();
                        }
                    }).show();
                }
                break;
            default:
                // Any other menu item is passed to the default handling, and its result is
                // returned instead of true.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    public void setInts(int[] ints) {
        this.ints = ints;
    }


    /**
     * 获取差价列表
     */
    public void getCutNum(){
        // Appends each successful response to cutNumList and asks an open bargain form to
        // redisplay its count. An error posts WHAT_CUT_NUM, so the request repeats until one
        // succeeds.
        ApiHelper.getApi().getcutnum("")
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new DataObserver<List<CutNumBean>>() {
                    @Override
                    protected void onSuccess(List<CutNumBean> data) {
                        if(ListUtils.isNotEmpty(data)){
                            cutNumList.addAll(data);
                            if(dynamicView instanceof ShopDynamicBargainTypeView){
                                ((ShopDynamicBargainTypeView)dynamicView).reDispayCutCount();
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        handler.obtainMessage(WHAT_CUT_NUM).sendToTarget();
                    }
                });
    }

    /**
     * 获取店铺发布权限
     */
    public void shopPublishWareRole(){
        // Appends the returned permissions. An error posts WHAT_SHOP_PUBLISH_WARE_ROLE, so the
        // request repeats until one succeeds.
        ApiHelper.getApi().shopPublishWareRole()
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new DataObserver<List<PublishWareRoleBean>>() {
                    @Override
                    protected void onSuccess(List<PublishWareRoleBean> data) {
                        if(ListUtils.isNotEmpty(data)){
                            publishWareRoleBeanList.addAll(data);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        handler.obtainMessage(WHAT_SHOP_PUBLISH_WARE_ROLE).sendToTarget();
                    }
                });
    }

    /**
     * 对应类型有发布权限（ifPublish为1）则返回true,否则false
     */
    public boolean getPublishWareRoleBeanList(int type) {
        // The type uses the permission codes 0 ordinary, 1 limited time, 2 newcomer, 3 bargain and
        // 4 auction. Any single matching entry is enough, and an empty list gives false.
        if(ListUtils.isNotEmpty(publishWareRoleBeanList)){
            for (PublishWareRoleBean bean:publishWareRoleBeanList) {
                if(bean.getType() == type && bean.getIfPublish() == 1){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Looks up the first range where bigequals <= cost < small and returns its cut number. For
     * example, with one range from 0 to 100, a cost of 99.9 matches but 100 does not. No match or
     * an empty list returns "". Both bounds must parse as doubles.
     */
    public String getCutNum(double cost){
        if(ListUtils.isNotEmpty(cutNumList)){
            for (CutNumBean bean:cutNumList) {
                if(Double.parseDouble(bean.getBigequals()) <= cost && cost < Double.parseDouble(bean.getSmall())){
                    return bean.getCutNum();
                }
            }
        }
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the resume to the current form.
        dynamicView.resume();
    }

    public void showGuideView(){
        // Highlights auction_tv with a rounded rectangle using the 80 and 10 passed to GuideUtils.
        // The component's click dismisses the guide through the stored field.
        guide = GuideUtils.showRoundrectGuide(this,auction_tv, 80, 10,new GuideShopReleaseComponent(v -> {
            if (ObjectUtils.isNotEmpty(guide)) {
                guide.dismiss();
            }
        }), new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                // Saves the guide state whenever the guide closes, however it was dismissed.
                GuideUtils.saveGuide(ComEnum.Guide.RELEASE_SHOP);
            }
        });
    }

}
