/*
 * Renders a merchant's product rows, whose look depends on the item's activityType (0 normal, 1
 * and 2 flash-sale and newcomer, 3 cut-price, 4 auction) together with the filterCode and state
 * fixed at construction. convert fills a row by calling the display helpers in a set order;
 * displayDate runs after displayPrice and may hide price views that displayPrice just made
 * visible, so swapping them changes auction rows. Since holders are recycled, each helper first
 * resets the views it owns, then applies per-item rules. Every action button reports through child
 * clicks handled by the owning screen.
 */
package com.net.jiubao.merchants.store.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.enumstate.ShopEnum;
import com.net.jiubao.merchants.base.utils.other.AmountTxtUtils;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.net.jiubao.merchants.base.utils.other.ShopUtils;
import com.net.jiubao.merchants.base.utils.view.textview.ShopViewUtils;
import com.net.jiubao.merchants.store.bean.ShopBean;
import com.net.jiubao.merchants.store.utils.CommissionUtils;
import com.ruffian.library.widget.RTextView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 商品列表
 */

public class ShopAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {

    /**
     * List-wide filter and state, fixed per adapter; only ALL for filterCode, and WAIT, PROCESSING
     * and REFUSE for state, are tested here.
     */
    ShopEnum.FilterCode filterCode;
    ShopEnum.State state;

    public ShopAdapter(@Nullable List<ShopBean> data, ShopEnum.FilterCode filterCode, ShopEnum.State state) {
        super(R.layout.item_shop,
                data);
        this.filterCode = filterCode;
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        View listItemTopView = helper.getView(R.id.list_item_top);
        // The top spacer shows only above the first row; the else branch keeps a recycled
        // first-row holder from carrying it to other positions.
        if (helper.getAdapterPosition() == 0) {
            listItemTopView.setVisibility(View.VISIBLE);
        } else {
            listItemTopView.setVisibility(View.GONE);
        }

        GlideUtils.shopCover(mContext, item.getMainpictureurl(), helper.getView(R.id.cover));
        //shop_item_name_layout
        displayPlay(helper, item);
        displayName(helper, item);
        //shop_item_price_layout_grid
        displayPrice(helper, item);
        displayDate(helper, item);
        displayCountDescLayout(helper, item);
        displayOptBtn(helper, item);
    }

    private void displayDate(BaseViewHolder helper, ShopBean item) {
        TextView dateTxt = helper.getView(R.id.date_txt);
        RelativeLayout priceLayout = helper.getView(R.id.price_layout);//价格布局
        TextView comPrice = helper.getView(R.id.com_price);//现价
        TextView marketPrice = helper.getView(R.id.market_price);//市场价

        // The price layout is reset to visible each bind; in the ALL auction branch the single
        // price texts are hidden instead, overriding displayPrice.
        priceLayout.setVisibility(View.VISIBLE);
        String datePrefix = "";
        // An auction in the ALL filter shows 创建时间 (created) plus publish time and hides both
        // prices; in any other filter it shows 截拍时间 (auction end) plus actEndTime; non-auction
        // items show the bare publish time with no prefix, all as yyyy-MM-dd HH:mm.
        if (item.getActivityType() == 4) {
            if (filterCode == ShopEnum.FilterCode.ALL) {
                datePrefix = "创建时间 ";
                datePrefix += TimeUtils.millis2String(item.getPublishtime(), new SimpleDateFormat("yyyy-MM-dd HH:mm"));
                comPrice.setVisibility(View.INVISIBLE);
                marketPrice.setVisibility(View.INVISIBLE);
            } else {
                datePrefix = "截拍时间 ";
                datePrefix += TimeUtils.millis2String(item.getActEndTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm"));
            }
        } else {
            datePrefix += TimeUtils.millis2String(item.getPublishtime(), new SimpleDateFormat("yyyy-MM-dd HH:mm"));
        }
        dateTxt.setText(datePrefix);
    }

    private void displayCountDescLayout(BaseViewHolder helper, ShopBean item) {

        TextView orderNo = helper.getView(R.id.order_no);
        // Made visible first because auction rows hide it and the holder may be reused for a
        // non-auction item.
        orderNo.setVisibility(View.VISIBLE);
        String orderNumber = "" + item.getUid();
        String sales = "" + item.getSalesvolume();
        String stock = "" + item.getStock();
        // Shows item number (uid), sold, stock and favourites, the last passed through
        // ShopViewUtils.collectFormat as a string.
        orderNo.setText("货号:" + orderNumber
                + "    已售:" + sales
                + "    库存:" + stock
                + "    收藏:" + ShopViewUtils.collectFormat("" + item.getCommodityAttention()));

        if (item.getActivityType() == 4) {
            orderNo.setVisibility(View.GONE);
        }
    }

    private void displayOptBtn(BaseViewHolder helper, ShopBean item) {
        ImageView home = helper.getView(R.id.home);
        ImageView special = helper.getView(R.id.special);
        RTextView polishBtn = helper.getView(R.id.polishBtn);
        RTextView specialBtn = helper.getView(R.id.specialBtn);
        RTextView recommendBtn = helper.getView(R.id.recommendBtn);
        RTextView unReleaseBtn = helper.getView(R.id.unReleaseBtn);
        RTextView deleteBtn = helper.getView(R.id.deleteBtn);
        RTextView orderBtn = helper.getView(R.id.orderBnt);
        // All buttons start hidden so a recycled row keeps none from its previous item; each
        // branch below turns on only what applies.
        polishBtn.setVisibility(View.GONE);
        orderBtn.setVisibility(View.GONE);
        specialBtn.setVisibility(View.GONE);
        recommendBtn.setVisibility(View.GONE);
        unReleaseBtn.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.GONE);

        // payState 0 offers 上架 (list) and delete and hides the home and special badges; any other
        // payState offers 下架 (delist) plus polish, with badges following ifrecommend and
        // ifspecial.
        if (item.getPayState() == 0) {
            unReleaseBtn.setText("上架");
            unReleaseBtn.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.VISIBLE);
            home.setVisibility(View.GONE);
            special.setVisibility(View.GONE);
        } else {
            unReleaseBtn.setText("下架");
            showPolishBtn(polishBtn, item);
            unReleaseBtn.setVisibility(View.VISIBLE);
            polishBtn.setVisibility(View.VISIBLE);
            special.setVisibility(item.getIfspecial() == 1 ? View.VISIBLE : View.GONE);
            home.setVisibility(item.getIfrecommend() == 1 ? View.VISIBLE : View.GONE);
            // Types 1 and 3 add a special-zone toggle whose text follows ifspecial; types 0 and 2
            // keep only delist and polish.
            if (item.getActivityType() == 1 || item.getActivityType() == 3) {
                specialBtn.setVisibility(View.VISIBLE);
                if (item.getIfspecial() == 1) {
                    specialBtn.setText("取消专区展示");
                } else {
                    specialBtn.setText("设置专区展示");
                }
            } else if (item.getActivityType() == 4) {//拍卖
                // In WAIT an auction with at least one bid can no longer be delisted, and both the
                // special-zone and home-recommend toggles appear.
                if (state == ShopEnum.State.WAIT) {
                    if (item.getActBidNum() > 0) {
                        unReleaseBtn.setVisibility(View.GONE);
                    }
                    specialBtn.setVisibility(View.VISIBLE);
                    recommendBtn.setVisibility(View.VISIBLE);
                    if (item.getIfspecial() == 1) {
                        specialBtn.setText("取消专区展示");
                    } else {
                        specialBtn.setText("设置专区展示");
                    }

                    if (item.getIfrecommend() == 1) {
                        recommendBtn.setText("取消首页推荐");
                    } else {
                        recommendBtn.setText("设置首页推荐");
                    }

                } else {
                    // Auctions outside WAIT lose polish; in PROCESSING delist is replaced by the
                    // order button, while other states keep delist.
                    polishBtn.setVisibility(View.GONE);
                    if (state == ShopEnum.State.PROCESSING) {
                        unReleaseBtn.setVisibility(View.GONE);
                        orderBtn.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Listeners are added for every button id whatever its visibility; GONE views get no
        // touches, so the host can switch on the view id alone.
        helper.addOnClickListener(R.id.item);
        helper.addOnClickListener(R.id.polishBtn);
        helper.addOnClickListener(R.id.specialBtn);
        helper.addOnClickListener(R.id.recommendBtn);
        helper.addOnClickListener(R.id.shareBnt);
        helper.addOnClickListener(R.id.unReleaseBtn);
        helper.addOnClickListener(R.id.deleteBtn);
        helper.addOnClickListener(R.id.orderBnt);
    }

    private void showPolishBtn(RTextView polishBtn, ShopBean item) {
        // polish equal to 1 shows 擦亮 (polish) with the style flag true; any other value shows 已擦亮
        // (already polished).
        ShopViewUtils.shopPolishBtnStyle(polishBtn, item.getPolish() == 1);
        polishBtn.setText(item.getPolish() == 1 ? "擦亮" : "已擦亮");
    }

    private void displayPrice(BaseViewHolder helper, ShopBean item) {
        TextView comPrice = helper.getView(R.id.com_price);//现价
        TextView marketPrice = helper.getView(R.id.market_price);//市场价
        TextView brokerage = helper.getView(R.id.brokerage);//佣金
        TextView dateRightDesc = helper.getView(R.id.date_right_desc);//有几人砍价
        // Resets the four views each bind; the branches below hide what their type does not use.
        comPrice.setVisibility(View.VISIBLE);
        marketPrice.setVisibility(View.VISIBLE);
        brokerage.setVisibility(View.VISIBLE);
        dateRightDesc.setVisibility(View.GONE);
        // A bargain item shows 议价 (negotiable) with the 价格 label and hides market price and
        // commission; otherwise the unit price is shown with its prefix.
        if (item.getActivityType() == 0) {//普通
            comPrice.setText(item.getBargain() ? "议价" : "" + item.getUnitPrice());
            String price = item.getBargain() ? "议价" : item.getUnitPrice();
            //设置左侧文本大小
            AmountTxtUtils.leftTxtShopAmount(comPrice, getPricePrefixType(item), price);

            marketPrice.setText("市场价 ¥ " + item.getMarketPrice());
            ShopViewUtils.deleteLine(marketPrice);
            if (item.getBargain()) {
                marketPrice.setVisibility(View.GONE);
                brokerage.setVisibility(View.GONE);
            } else {
                marketPrice.setVisibility(View.VISIBLE);
                brokerage.setVisibility(View.VISIBLE);
            }
        } else if (item.getActivityType() == 1 || item.getActivityType() == 2) {//秒杀、新人
            //设置左侧文本大小
            AmountTxtUtils.leftTxtShopAmount(comPrice, getPricePrefixType(item), item.getUnitPrice() + "");
            marketPrice.setText("市场价 ¥ " + item.getMarketPrice());
            ShopViewUtils.deleteLine(marketPrice);
        } else if (item.getActivityType() == 3) {
            //设置左侧文本大小
            AmountTxtUtils.leftTxtShopAmount(comPrice, getPricePrefixType(item), item.getUnitPrice() + "");
            marketPrice.setText("市场价 ¥ " + item.getMarketPrice());
            ShopViewUtils.deleteLine(marketPrice);
            SimplifySpanBuild spanBuild = new SimplifySpanBuild();
            // Commission shows only for bargainType 1.
            if (item.getBargainType() == 1) {
                brokerage.setVisibility(View.VISIBLE);
            } else {
                brokerage.setVisibility(View.GONE);
            }
            // PROCESSING shows the live helper count num in red (有N人正在砍, N people cutting); other
            // states show cutNum in grey (约N人砍完, about N to finish), the number at text size 16.
            if (state == ShopEnum.State.PROCESSING) {
                spanBuild.append("有")
                        .append(new SpecialTextUnit(item.getNum() + "人")
                                .setTextSize(16)
                        )
                        .append("正在砍");
                dateRightDesc.setTextColor(ResUtils.getColor(R.color.com_red_color));
            } else {
                spanBuild.append("约")
                        .append(new SpecialTextUnit(item.getCutNum() + "人")
                                .setTextSize(16)
                        )
                        .append("砍完");
                dateRightDesc.setTextColor(ResUtils.getColor(R.color.color_999999));
            }
            // The cut-count text appears only when payState is 1, since it was reset to GONE
            // above.
            if (item.getPayState() == 1) {
                dateRightDesc.setVisibility(View.VISIBLE);
            }
            dateRightDesc.setText(spanBuild.build());
        } else if (item.getActivityType() == 4) {//拍卖
            // Rejected auctions hide the prices with INVISIBLE rather than GONE, so the row keeps
            // its layout space.
            if (state == ShopEnum.State.REFUSE) {
                comPrice.setVisibility(View.INVISIBLE);
                brokerage.setVisibility(View.INVISIBLE);
                marketPrice.setVisibility(View.INVISIBLE);
            } else {
                // Auctions show the top bid actTopPrice under the 当前价 label and reuse the market
                // price view for the bid count.
                AmountTxtUtils.leftTxtShopAmount(comPrice, getPricePrefixType(item), item.getActTopPrice() + "");
                marketPrice.setText("出价次数 " + item.getActBidNum());
                // Setting the paint flags to 0 clears any text decoration left on this reused view
                // by another row's binding.
                marketPrice.getPaint().setFlags(0);
            }
        }

        // Commission is based on the top bid for auctions and the unit price for other types,
        // along with rate and bargain flags.
        CommissionUtils.showAllCommission(brokerage,
                item.getActivityType(),
                item.getActivityType() == 4 ? item.getActTopPrice() + "" : item.getUnitPrice(),
                item.getCommissionRate(),
                item.getBargain(),
                item.getBargainType());
    }


    /**
     * 获取价格前缀类型
     */
    public String getPricePrefixType(ShopBean item) {
        // Type 0 with bargain gives 价格, type 1 秒杀价, type 2 新人价, type 4 当前价; type 0 without
        // bargain, type 3 and any other type keep the default label.
        String currentShopPrice = "星禾价";
        if (item.getActivityType() == 0) {
            currentShopPrice = item.getBargain() ? "价格" : "星禾价";
        } else if (item.getActivityType() == 1) {
            currentShopPrice = "秒杀价";
        } else if (item.getActivityType() == 2) {
            currentShopPrice = "新人价";
        } else if (item.getActivityType() == 3) {
            currentShopPrice = "星禾价";
        } else if (item.getActivityType() == 4) {
            currentShopPrice = "当前价";
        }

        return currentShopPrice;
    }

    public void displayName(BaseViewHolder helper, ShopBean item) {
        TextView textView = helper.getView(R.id.name);
        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        // The tag comes from ShopUtils for the activity and bargain type and is prepended as a
        // styled span only when non-empty.
        String shopTagTxt = ShopUtils.shopTag(item.getActivityType(), item.getBargainType());
        if (ObjectUtils.isNotEmpty(shopTagTxt)) {
            spanBuild.append(ShopUtils.shopTagStyle(textView, shopTagTxt, 14));
        }

        spanBuild.append(item.getWareTitle() + "");
        textView.setText(spanBuild.build());
    }

    public void displayPlay(BaseViewHolder helper, ShopBean item) {
        ImageView play = helper.getView(R.id.play);
        // TextUtils.isEmpty treats null as empty, so items with no video URL hide the play icon.
        if (!TextUtils.isEmpty(item.getVideoUrl())) {
            play.setVisibility(View.VISIBLE);
        } else {
            play.setVisibility(View.GONE);
        }
    }

}
