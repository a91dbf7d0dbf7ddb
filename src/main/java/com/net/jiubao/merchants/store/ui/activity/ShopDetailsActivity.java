/*
 * Shows the details of one ware whose uid arrives in an intent extra, with a header stack that
 * depends on the ware's activity type. initView binds views, inflates the header layouts once,
 * attaches the adapter and starts a load. Each load first fetches the server time; its callback
 * posts message 1 to the handler, which then requests the ware. On success the headers are
 * rebuilt, the price and title views filled and the shared data list refilled. Pull-to-refresh and
 * the error retry both restart that same chain, and the auction countdown header's timer is
 * cancelled in onDestroy.
 */
package com.net.jiubao.merchants.store.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.ms.banner.Banner;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.enumstate.ShopEnum;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.ui.activity.BaseActivity;
import com.net.jiubao.merchants.base.utils.other.AmountTxtUtils;
import com.net.jiubao.merchants.base.utils.other.CropUrlWHUtils;
import com.net.jiubao.merchants.base.utils.other.ListUtils;
import com.net.jiubao.merchants.base.utils.other.PhotoUtils;
import com.net.jiubao.merchants.base.utils.other.ServiceTimeUtils;
import com.net.jiubao.merchants.base.utils.other.ShopUtils;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.net.jiubao.merchants.base.utils.view.recyclerview.BackToTopUtils;
import com.net.jiubao.merchants.base.utils.view.textview.ShopViewUtils;
import com.net.jiubao.merchants.live.utils.LiveUtils;
import com.net.jiubao.merchants.share.bean.ShareQRCodeBean;
import com.net.jiubao.merchants.share.ui.activity.ShopShareDailogActivity;
import com.net.jiubao.merchants.share.utils.ShareUtils;
import com.net.jiubao.merchants.store.adapter.ShopDetailsAdapter;
import com.net.jiubao.merchants.store.adapter.ShopDetailsBannerImagerViewHolder;
import com.net.jiubao.merchants.store.bean.ShopBean;
import com.net.jiubao.merchants.store.bean.ShopDetailsListBean;
import com.net.jiubao.merchants.store.ui.view.ShopAuctionLimitedTimeView;
import com.net.jiubao.merchants.store.ui.view.ShopAuctionView;
import com.net.jiubao.merchants.store.utils.CommissionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 商铺详情
 */
public class ShopDetailsActivity extends BaseActivity {
  // =============================================================
  String shopUid = "";
  /**
   * Null until the first successful load; each success replaces it, and the header, price and
   * click code all read it.
   */
  ShopBean shopBean;
  /**
   * Server time from the latest fetch, handed to the auction header views when they are built.
   */
  long serviceTime;
  // =============================================================
  BackToTopUtils backToTopUtils;
  @BindView(R.id.recycler)
  RecyclerView recycler;
  @BindView(R.id.top)
  ImageView toTopView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.loading)
  LoadingLayout loading;
  @BindView(R.id.shareBnt)
  ImageView shareBnt;
  @BindView(R.id.optBtn)
  TextView optBtn;
  // =============================================================
  protected List<ShopDetailsListBean> data;
  protected ShopDetailsAdapter adapter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_shop_details;
  }

  @Override
  protected void initImmersionBar() {
    super.initFullImmersive();
  }

  @Override
  public void initView() {
    // getStringExtra yields null when the extra is absent, and that value is then sent as the ware
    // uid.
    shopUid = getIntent().getStringExtra("intent_extra_id");
    // Binding must come before initListener, which hides shareBnt and optBtn and drives loading
    // and refreshLayout.
    ButterKnife.bind(this);
    // Header views are inflated here so that addHeaderView and displayData find their child views
    // already set.
    initHeaderLayout();
    initReycler();
    initListener();
    backToTopUtils = new BackToTopUtils(baseActivity, recycler, toTopView, 2);
  }

  private void initListener() {
    shareBnt.setVisibility(View.GONE);
    optBtn.setVisibility(View.GONE);
    loading.showLoading();
    // Retry and refresh both pass false, which ends up as the showLoading flag of getRefreshData.
    loading.setRetryListener(v -> getServiceTime(false));
    refreshLayout.setOnRefreshListener(layout -> getServiceTime(false));
    refreshLayout.setEnableLoadMore(false);
    getServiceTime(false);
  }

  /** 获取 当前服务器时间 */
  private void getServiceTime(boolean switchLog) {
    ServiceTimeUtils.getServiceTime(
        serviceTime -> {
          // The callback hands the time over as an Object, hence the cast; it is stored before the
          // message is posted so the auction headers built later see it.
          this.serviceTime = (Long) serviceTime;
          // Posts with what 1 and the flag as obj, so the details request starts from the
          // handler's thread rather than inside the time callback.
          handler.obtainMessage(1, switchLog).sendToTarget();
        });
  }

  /**
   * Created without an explicit Looper, so it is tied to the thread that constructs the activity;
   * only what 1 is acted on.
   */
  Handler handler =
      new Handler(
          message -> {
            switch (message.what) {
              case 1:
                getRefreshData((Boolean) message.obj);
                break;
              default:
                break;
            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing here.
            return false;
          });

  protected void getRefreshData(boolean showLoading) {
    ApiHelper.getApi()
        .queryWareDetails(shopUid)
        .compose(Transformer.switchSchedulers(loadingDialog, showLoading))
        .subscribe(
            new DataObserver<ShopBean>() {
              @Override
              protected void onSuccess(ShopBean data) {
                // A null or empty body shows the expired empty state instead of content.
                if (ObjectUtils.isNotEmpty(data)) {
                  shopBean = data;
                  // Order matters: the list is cleared and headers rebuilt before displayData
                  // writes into header views, and the parameter rows are appended last so one
                  // notifyDataSetChanged redraws everything.
                  ShopDetailsActivity.this.data.clear();
                  addHeaderView();
                  loading.showContent();
                  displayData();
                  ShopDetailsActivity.this.data.addAll(ShopUtils.addParameterList(data));
                  ShopDetailsActivity.this.data.addAll(ShopUtils.parserParameterList(data));
                  adapter.notifyDataSetChanged();
                } else {
                  shopNotExist();
                }
                // Called on the success and empty paths and again on error, so a pull-to-refresh
                // ends whatever the response.
                refreshLayout.finishRefresh();
              }

              @Override
              protected void onError(ApiException e) {
                super.onError(e);
                loading.showError();
                refreshLayout.finishRefresh();
              }
            });
  }

  public void displayData() {
    // Auction wares skip the common price block and set only freight, share and pay-state
    // visibility; bargain wares also show the free-taken count; any other type gets only the
    // title.
    ShopEnum.Type typeEnum = ShopEnum.Type.getTypeEnum(shopBean.getActivityType());
    switch (typeEnum) {
      case ORDINARY:
        displayComPrice();
        break;
      case LIMITED_TIME:
        displayComPrice();
        break;
      case AUCTION:
        // Freight is parsed as a double, so "0.00" shows "快递 ¥ 0" while "12" shows "快递 ¥12"; a
        // null or non-numeric value throws from parseDouble.
        fare_price.setText(
            Double.parseDouble(shopBean.getFreight()) == 0
                ? "快递 ¥ 0"
                : "快递 ¥" + shopBean.getFreight());
        shareBnt.setVisibility(shopBean.getIsShare() == 1 ? View.VISIBLE : View.GONE);
        // Pay state 2 switches to the empty state and hides both buttons; 0 shows optBtn and any
        // other value hides it.
        if (shopBean.getPayState() == 2) {
          shopNotExist();
        } else {
          optBtn.setVisibility(shopBean.getPayState() == 0 ? View.VISIBLE : View.GONE);
        }
        break;
      case NEWCOMER:
        displayComPrice();
        break;
      case BARGAIN:
        displayComPrice();
        bragin_count.setVisibility(View.VISIBLE);
        // For example a count of 5 reads "5人已免费拿".
        bragin_count.setText(shopBean.getSendOutCnt() + "人已免费拿");
        break;
      default:
        break;
    }
    displayName();
  }

  public void displayComPrice() {
    // The price is first written from the unit price; the switch below may overwrite it.
    AmountTxtUtils.leftTxtThemeAmount(
        com_shop_price, ShopUtils.shopPriceType(shopBean), shopBean.getUnitPrice() + "");
    market_price.setText("市场价 ¥ " + shopBean.getMarketPrice());
    // Both views are reset to visible on every call so that a GONE set during an earlier refresh
    // does not stick when the ware data changes.
    com_price_other_layout.setVisibility(View.VISIBLE);
    brokerage.setVisibility(View.VISIBLE);
    switch (shopBean.getActivityType()) {
      case 0:
        // Activity type 0 with the bargain flag set hides the extra price row and the commission,
        // and replaces the amount with the text 议价.
        if (shopBean.getBargain()) {
          com_price_other_layout.setVisibility(View.GONE);
          AmountTxtUtils.leftTxtThemeAmount(
              com_shop_price, ShopUtils.shopPriceType(shopBean), "议价");
          brokerage.setVisibility(View.GONE);
        }
        break;
      case 3:
        // Activity type 3 with bargain type 0 hides only the commission view.
        if (shopBean.getBargainType() == 0) {
          brokerage.setVisibility(View.GONE);
        }
        break;
      default:
        break;
    }
    // Receives the same type, price, rate and bargain fields that chose the visibility above.
    CommissionUtils.showAllCommission(
        brokerage,
        shopBean.getActivityType(),
        shopBean.getUnitPrice(),
        shopBean.getCommissionRate(),
        shopBean.getBargain(),
        shopBean.getBargainType());
    ShopViewUtils.deleteLine(market_price);
    fare_price.setText(
        Double.parseDouble(shopBean.getFreight()) == 0
            ? "快递 ¥ 0"
            : "快递 ¥" + shopBean.getFreight());
    shareBnt.setVisibility(shopBean.getIsShare() == 1 ? View.VISIBLE : View.GONE);

    // Same pay-state rule as the auction branch of displayData.
    if (shopBean.getPayState() == 2) {
      shopNotExist();
    } else {
      optBtn.setVisibility(shopBean.getPayState() == 0 ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Sets and shows the empty state and hides both buttons.
   */
  private void shopNotExist() {
    loading.setEmptyText("商品过期不存在");
    loading.showEmpty();
    optBtn.setVisibility(View.GONE);
    shareBnt.setVisibility(View.GONE);
  }

  public void addHeaderView() {
    // Clearing first keeps repeated refreshes from stacking duplicate headers; the banner header
    // itself is still added below when there are no photos.
    adapter.removeAllHeaderView();
    if (ObjectUtils.isNotEmpty(shopBean)) {
      if (ObjectUtils.isNotEmpty(shopBean.getWarephotoArrayList())
          && shopBean.getWarephotoArrayList().size() > 0) {
        bannerImagerViewHolder = new ShopDetailsBannerImagerViewHolder(shopBean);
        // The video cover is inserted at index 0 of the bean's own photo list, so this happens
        // once per loaded ShopBean, and the click handler below relies on that offset.
        if (shopBean.getIsvideo() == 1 && ObjectUtils.isNotEmpty(shopBean.getVideoPic())) {
          if (ListUtils.isEmpty(shopBean.getWarephotoArrayList())) {
            shopBean.setWarephotoArrayList(new ArrayList());
          }
          shopBean.getWarephotoArrayList().add(0, shopBean.getVideoPic());
        }
        banner
            .setAutoPlay(false)
            .setLoop(false)
            .setPages(shopBean.getWarephotoArrayList(), bannerImagerViewHolder)
            .setOnBannerClickListener(
                (view, position) -> {
                  // Example: a video ware with three photos has pages [cover, p1, p2, p3]; tapping
                  // position 0 plays the video, while tapping position 2 builds the cropped list
                  // [p1, p2, p3] and opens it at index 1, which is p2.
                  if (position == 0 && shopBean.getIsvideo() == 1) {
                    LiveUtils.startVideo(baseActivity, shopBean.getVideoUrl());
                  } else {
                    List<String> list = new ArrayList();
                    for (int i = 0; i < shopBean.getWarephotoArrayList().size(); i++) {
                      if (i == 0 && shopBean.getIsvideo() == 1) {
                        // the first page is the video cover, not a photo
                      } else {
                        list.add(CropUrlWHUtils.crop(shopBean.getWarephotoArrayList().get(i), 600));
                      }
                    }
                    PhotoUtils.startPhotoActivity(
                        baseActivity,
                        list,
                        shopBean.getIsvideo() == 1 ? position - 1 : position);
                  }
                })
            .start();
      }
    }
    // Headers stack in this order: banner, then price or auction countdown, then title, then
    // insure block or auction view, then list; an unmatched type gets only banner, title and list.
    adapter.addHeaderView(header_banner_view);
    ShopEnum.Type typeEnum = ShopEnum.Type.getTypeEnum(shopBean.getActivityType());
    switch (typeEnum) {
      case ORDINARY:
        adapter.addHeaderView(header_price_view);
        break;
      case LIMITED_TIME:
        adapter.addHeaderView(header_price_view);
        break;
      case AUCTION:
        // Kept in a field so onDestroy can cancel its countdown timer; the auction view added
        // further down is not kept.
        shopAuctionLimitedTimeView = new ShopAuctionLimitedTimeView(this, shopBean, serviceTime);
        adapter.addHeaderView(shopAuctionLimitedTimeView.getView());
        break;
      case NEWCOMER:
        adapter.addHeaderView(header_price_view);
        break;
      case BARGAIN:
        adapter.addHeaderView(header_price_view);
        break;
      default:
        break;
    }
    adapter.addHeaderView(header_title_view);
    switch (typeEnum) {
      case ORDINARY:
        adapter.addHeaderView(header_insure_view);
        break;
      case LIMITED_TIME:
        adapter.addHeaderView(header_insure_view);
        break;
      case AUCTION:
        adapter.addHeaderView(new ShopAuctionView(this, shopBean, serviceTime).getView());
        break;
      case NEWCOMER:
        adapter.addHeaderView(header_insure_view);
        break;
      case BARGAIN:
        adapter.addHeaderView(header_insure_view);
        break;
      default:
        break;
    }
    adapter.addHeaderView(header_list_view);
  }

  /** 设置商品包含标签的描述spannableString */
  public void displayName() {
    SimplifySpanBuild build = new SimplifySpanBuild();
    // The tag depends on activity type and bargain type; when it is empty the title is shown with
    // no styled prefix.
    String text = ShopUtils.shopTag(shopBean.getActivityType(), shopBean.getBargainType());
    if (ObjectUtils.isNotEmpty(text)) {
      build.append(ShopUtils.shopTagStyle(title, text, 14));
    }
    build.append("" + shopBean.getWareTitle());
    title.setText(build.build());
  }

  public void initReycler() {
    // getRefreshData clears and refills this list in place and then notifies the adapter it was
    // given to, so it must stay the same object.
    data = new ArrayList();
    adapter = new ShopDetailsAdapter(data);
    recycler.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayout.VERTICAL, false));
    recycler.setAdapter(adapter);
  }

  // header_banner_view
  View header_banner_view;
  Banner banner;
  ShopDetailsBannerImagerViewHolder bannerImagerViewHolder;
  // header_price_view
  View header_price_view;
  LinearLayout com_price_other_layout;
  TextView com_shop_price;
  TextView brokerage;
  TextView market_price;
  TextView fare_price;
  TextView bragin_count;
  // header_title_view
  View header_title_view;
  TextView title;
  // header_insure_view
  View header_insure_view;
  // header_list_view
  View header_list_view;
  // ShopAuctionLimitedTimeView
  ShopAuctionLimitedTimeView shopAuctionLimitedTimeView;

  /**
   * Each header is inflated with a null parent, so the inflater does not apply the root layout
   * params from its XML.
   */
  public void initHeaderLayout() {
    // header_banner_view
    header_banner_view = LayoutInflater.from(baseActivity).inflate(
        R.layout.item_shop_details_header_banner, null);
    banner = (Banner) header_banner_view.findViewById(R.id.banner);
    // header_price_view
    header_price_view = LayoutInflater.from(baseActivity).inflate(
        R.layout.item_shop_details_header_price, null);
    com_price_other_layout = (LinearLayout) header_price_view.findViewById(R.id.com_price_other_layout);
    com_shop_price = (TextView) header_price_view.findViewById(R.id.com_shop_price);
    brokerage = (TextView) header_price_view.findViewById(R.id.brokerage);
    market_price = (TextView) header_price_view.findViewById(R.id.market_price);
    fare_price = (TextView) header_price_view.findViewById(R.id.fare_price);
    bragin_count = (TextView) header_price_view.findViewById(R.id.bragin_count);
    // header_title_view
    header_title_view = LayoutInflater.from(baseActivity)
        .inflate(R.layout.item_shop_details_header_title, null);
    // The title text is the view with id desc inside the title header.
    title = (TextView) header_title_view.findViewById(R.id.desc);
    // header_insure_view
    header_insure_view = LayoutInflater.from(baseActivity).inflate(
        R.layout.item_shop_details_header_insure, null);
    // header_list_view
    header_list_view = LayoutInflater.from(baseActivity).inflate(
        R.layout.item_shop_details_header_list, null);
  }

  @OnClick({R.id.backBtn, R.id.shareBnt})
  void click(View v) {
    switch (v.getId()) {
      case R.id.backBtn:
        ActivityUtils.finishActivity(baseActivity);
        break;
      case R.id.shareBnt:
        // The share button only becomes visible once a loaded ware has isShare 1, so shopBean is
        // set when this runs; the callback result is passed on as a ShareQRCodeBean together with
        // the ware.
        ShareUtils.getShareAppletCode(loadingDialog, shopBean.getUid(), "5", o -> {
          Intent intent = new Intent(baseActivity, ShopShareDailogActivity.class);
          intent.putExtra("intent_extra_bean", shopBean);
          intent.putExtra("intent_extra_url", (ShareQRCodeBean) o);
          ActivityUtils.startActivity(intent);
        });
        break;
      default:
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Only auction wares create the countdown view, so for every other type it is null and nothing
    // is cancelled.
    if (ObjectUtils.isNotEmpty(shopAuctionLimitedTimeView)) {
      shopAuctionLimitedTimeView.cancelCountDownTimer();
    }
  }
}
