/*
 * Shows a merchant's store profile and sends taps on its rows to the matching certification,
 * payment or address screens. Every onResume fetches the store data through ApiHelper with a
 * loading dialog, and pull-to-refresh fetches it again without the dialog. On success the result
 * is stored in bean, and setData repaints the avatar, title, grade, shipping address and three
 * status rows. The click handler reads the same bean, so a tap before the first successful fetch
 * finds it empty and opens the plain certification activity for that row.
 */
package com.net.jiubao.merchants.store.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.bean.ToolbarMenuBean;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.utils.other.AddressUtils;
import com.net.jiubao.merchants.base.utils.other.ComWebUtils;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.personal.ui.activity.BaseUpdateUserActivity;
import com.net.jiubao.merchants.store.bean.StoreBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreEditActivity extends BaseUpdateUserActivity {
    /**
     * Pull-to-refresh host. initViews turns off load-more, so only refresh is used.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.user_avatar)
    ImageView user_avatar;
    @BindView(R.id.avatar_title)
    TextView avatar_title;
    @BindView(R.id.grade_layout)
    LinearLayout grade_layout;
    @BindView(R.id.grade_name)
    TextView grade_name;
    @BindView(R.id.grade_level)
    ImageView grade_level;

    @BindView(R.id.address_content_layout)
    LinearLayout address_content_layout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address_hint)
    TextView address_hint;

    @BindView(R.id.real_name_hint)
    TextView real_name_hint;
    @BindView(R.id.real_name_stutas)
    TextView real_name_stutas;

    @BindView(R.id.consumer_protection_hint)
    TextView consumer_protection_hint;
    @BindView(R.id.consumer_protection_stutas)
    TextView consumer_protection_stutas;

    @BindView(R.id.enterprise_certification_hint)
    TextView enterprise_certification_hint;
    @BindView(R.id.enterprise_certification_stutas)
    TextView enterprise_certification_stutas;

    /**
     * Store data from the last successful fetch. It is null until then, and a failed fetch leaves
     * the previous value in place.
     */
    StoreBean bean;

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_store_edit;
    }

    @Override
    public void initViews() {
        setToolbarTitleTvStr("店铺资料");
        // A pull fetches without the loading dialog. The refresh header is closed in both
        // onSuccess and onError, so it stops once a response arrives.
        refreshLayout.setOnRefreshListener(layout -> refreshData(false));
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume repaints the page when the user returns from the certification,
        // payment or address screens this activity opens.
        refreshData(true);
    }

    /**
     * The flag goes to Transformer.switchSchedulers together with the inherited loadingDialog. It
     * is true for the resume fetch and false for pull-to-refresh.
     */
    protected void refreshData(boolean isShowLoadingDialog) {
        ApiHelper.getApi()
                .shopdata()
                .compose(Transformer.switchSchedulers(loadingDialog, isShowLoadingDialog))
                .subscribe(new DataObserver<StoreBean>() {
                    @Override
                    protected void onSuccess(StoreBean data) {
                        bean = data;
                        setData();
                        // The emptiness check keeps finishRefresh from being called if
                        // refreshLayout is no longer set when the response arrives.
                        if (ObjectUtils.isNotEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // super.onError runs the observer's default error handling. After that
                        // only the header is closed, and bean and the shown data stay unchanged.
                        super.onError(e);
                        if (ObjectUtils.isNotEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    public void setData() {
        // Does nothing while bean is null, which leaves the layout's defaults or the last painted
        // data on screen.
        if (ObjectUtils.isNotEmpty(bean)) {
            GlideUtils.avatar(baseActivity, bean.getPhotoUrl(), user_avatar);
            // An empty shop name falls back to the logged-in user's phone number. The "" +
            // concatenation turns a null value into the text "null" instead of throwing.
            if (ObjectUtils.isNotEmpty(bean.getShopname())) {
                avatar_title.setText("" + bean.getShopname());
            } else {
                avatar_title.setText("" + UserUtils.getUserInfo().getPhoneNo());
            }
            // Gear 4 hides the whole grade row, and any other gear shows it.
            grade_layout.setVisibility(bean.getShopGear() == 4 ? View.GONE : View.VISIBLE);
            grade_name.setText(bean.getGearName() + "");
            // Only levels 1, 2 and 3 set an icon. Any other level leaves whatever drawable
            // grade_level already had.
            if (bean.getGearLevel() == 1) {
                ResUtils.setImageDrawable(grade_level, R.mipmap.gear_level_one);
            } else if (bean.getGearLevel() == 2) {
                ResUtils.setImageDrawable(grade_level, R.mipmap.gear_level_two);
            } else if (bean.getGearLevel() == 3) {
                ResUtils.setImageDrawable(grade_level, R.mipmap.gear_level_three);
            }

            // With an address, the contact block and address text show and the hint hides; without
            // one it is the reverse. The address text comes from AddressUtils.filterAddress with
            // its flag set to true.
            if (ObjectUtils.isNotEmpty(bean.getShipAddress())) {
                address_content_layout.setVisibility(View.VISIBLE);
                address.setVisibility(View.VISIBLE);
                address_hint.setVisibility(View.GONE);
                name.setText(bean.getShipAddress().getConsignee() + "");
                phone.setText(bean.getShipAddress().getConsigneePhone() + "");
                address.setText(AddressUtils.filterAddress(bean.getShipAddress(), true));
            } else {
                address_content_layout.setVisibility(View.GONE);
                address.setVisibility(View.GONE);
                address_hint.setVisibility(View.VISIBLE);
            }

            // State 0 shows the hint. States 0 to 3 each set their own label and color, and any
            // other state keeps the previous text and color.
            real_name_hint.setVisibility(bean.getPersonState() == 0 ? View.VISIBLE : View.GONE);
            if (bean.getPersonState() == 0) {
                real_name_stutas.setText("未认证");
                real_name_stutas.setTextColor(ResUtils.getColor(R.color.store_not_certified));
            } else if (bean.getPersonState() == 1) {
                real_name_stutas.setText("审核中");
                real_name_stutas.setTextColor(ResUtils.getColor(R.color.com_red_color));
            } else if (bean.getPersonState() == 2) {
                real_name_stutas.setText("已认证");
                real_name_stutas.setTextColor(ResUtils.getColor(R.color.com_blue));
            } else if (bean.getPersonState() == 3) {
                real_name_stutas.setText("未通过");
                real_name_stutas.setTextColor(ResUtils.getColor(R.color.com_red_color));
            }

            // Paymoney must parse as a number, because Double.parseDouble throws
            // NumberFormatException otherwise. For example, "0" shows the hint and the unpaid
            // label, while "500" hides the hint and shows "500元" in blue.
            consumer_protection_hint.setVisibility(Double.parseDouble(bean.getPaymoney()) <= 0 ? View.VISIBLE : View.GONE);
            if (Double.parseDouble(bean.getPaymoney()) <= 0) {
                consumer_protection_stutas.setText("未缴纳");
                consumer_protection_stutas.setTextColor(ResUtils.getColor(R.color.store_not_certified));
            } else {
                consumer_protection_stutas.setText(bean.getPaymoney() + "元");
                consumer_protection_stutas.setTextColor(ResUtils.getColor(R.color.com_blue));
            }

            // Follows the same 0-to-3 mapping as the real-name row, but reads companyState.
            enterprise_certification_hint.setVisibility(bean.getCompanyState() == 0 ? View.VISIBLE : View.GONE);
            if (bean.getCompanyState() == 0) {
                enterprise_certification_stutas.setText("未认证");
                enterprise_certification_stutas.setTextColor(ResUtils.getColor(R.color.store_not_certified));
            } else if (bean.getCompanyState() == 1) {
                enterprise_certification_stutas.setText("审核中");
                enterprise_certification_stutas.setTextColor(ResUtils.getColor(R.color.com_red_color));
            } else if (bean.getCompanyState() == 2) {
                enterprise_certification_stutas.setText("已认证");
                enterprise_certification_stutas.setTextColor(ResUtils.getColor(R.color.com_blue));
            } else if (bean.getCompanyState() == 3) {
                enterprise_certification_stutas.setText("未通过");
                enterprise_certification_stutas.setTextColor(ResUtils.getColor(R.color.com_red_color));
            }
        }
    }

    @OnClick({
            R.id.avatar_layout,
            R.id.real_name_layout,
            R.id.consumer_protection_layout,
            R.id.enterprise_certification_layout,
            R.id.address_layout
    })
    void clcik(View v) {
        // The avatar row and the real-name row share one path that depends on personState.
        switch (v.getId()) {
            case R.id.avatar_layout:
            case R.id.real_name_layout:
                // State 1 stops here with a toast, and state 2 opens the personal certificate
                // page. Any other state, including no bean yet, opens
                // RealNameCertificationActivity.
                if (ObjectUtils.isNotEmpty(bean) && bean.getPersonState() == 1) {
                    MyToast.info("您提交的资料正在审核中，请耐心等待");
                    return;
                }

                // The web URL is HTML_CERTIFICATION_PERSONAL?name=<shopname>&photo=<photoUrl>, and
                // the page opens with the WEB_UPDATE toolbar menu.
                if (ObjectUtils.isNotEmpty(bean) && bean.getPersonState() == 2) {
                    //已经认证
                    ComWebUtils.goToComWeb(baseActivity,
                            new StringBuilder(GlobalConstants.HTML_CERTIFICATION_PERSONAL)
                                    .append("?name=").append(bean.getShopname())
                                    .append("&photo=").append(bean.getPhotoUrl())
                                    .toString(),
                            new ToolbarMenuBean(ComEnum.ToolbarMenu.WEB_UPDATE));
                    return;
                }

                ActivityUtils.startActivity(RealNameCertificationActivity.class);
                return;
            case R.id.consumer_protection_layout:
                // The URL is HTML_PAYMENT followed directly by the user token. It does not depend
                // on bean, so it works before the first fetch.
                ComWebUtils.goToComWeb(baseActivity, GlobalConstants.HTML_PAYMENT + UserUtils.getUserToken());
                return;
            case R.id.enterprise_certification_layout:
                // Makes the same three-way choice as the real-name row, keyed on companyState. The
                // certified page gets the company name and getBusinessUrl as its query, with no
                // toolbar menu argument.
                if (ObjectUtils.isNotEmpty(bean) && bean.getCompanyState() == 1) {
                    MyToast.info("您提交的资料正在审核中，请耐心等待");
                    return;
                }

                if (ObjectUtils.isNotEmpty(bean) && bean.getCompanyState() == 2) {
                    //已经认证
                    ComWebUtils.goToComWeb(baseActivity,
                            new StringBuilder(GlobalConstants.HTML_CERTIFICATION_ENTERPRISE)
                                    .append("?name=").append(bean.getCompanyName())
                                    .append("&photo=").append(bean.getBusinessUrl())
                                    .toString()
                    );
                    return;
                }

                ActivityUtils.startActivity(CompanyCertificationActivity.class);
                return;
            case R.id.address_layout:
                ActivityUtils.startActivity(AddressManageActivity.class);
                return;
        }
    }

}
