/*
 * Renders a coupon row from a CouponBean: discount amount, spend threshold, validity range, a
 * labelled title, redeem code and remaining count. The couponEnum given at construction is fixed
 * for the adapter's life and switches the whole list between the released look (theme colour, tag
 * text 下架) and the other look (disabled colour, 上架). Release tag, delete and copy are registered
 * as child clicks for the hosting screen to handle.
 */
package com.net.jiubao.merchants.store.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.utils.other.BigDecimalUtils;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.net.jiubao.merchants.store.bean.CouponBean;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 电子券 列表适配器
 */

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    /**
     * List mode chosen by the caller; only RELEASE is tested, so every other value gets the same
     * grey styling.
     */
    ComEnum.CouponEnum couponEnum;

    public CouponAdapter(@Nullable List<CouponBean> data, ComEnum.CouponEnum couponEnum) {
        super(R.layout.item_coupon, data);
        this.couponEnum = couponEnum;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        TextView releaseTag = helper.getView(R.id.release_tag);
        TextView moneyIcon = helper.getView(R.id.money_icon);
        TextView money = helper.getView(R.id.money);
        money.setText(BigDecimalUtils.addStr(item.getAmountDiscount()));
        TextView desc = helper.getView(R.id.desc);
        StringBuilder descStr = new StringBuilder();
        descStr.append("满");
        // Threshold text reads 满X可用: X is amountLimit when it is positive; with a zero or negative
        // limit the figure comes from BigDecimalUtils.addStr of the discount and 0.01.
        if (item.getAmountLimit() > 0) {
            descStr.append(BigDecimalUtils.addStr(item.getAmountLimit()));
        } else {
            descStr.append(BigDecimalUtils.addStr(item.getAmountDiscount(), 0.01));
        }
        descStr.append("可用");
        desc.setText(descStr.toString());

        // Both start and end millis are formatted as yyyy.MM.dd and joined with a dash.
        helper.setText(R.id.date_txt, TimeUtils.millis2String(item.getExpiryDateStart(), new SimpleDateFormat("yyyy.MM.dd")) + " - " + TimeUtils.millis2String(item.getExpiryDateEnd(), new SimpleDateFormat("yyyy.MM.dd")));
        TextView name = helper.getView(R.id.name);
        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        // These defaults apply to any type other than 0 or 1; the default usage text has no
        // leading space, unlike the two explicit branches.
        String isFree = "", couponTag = "店铺券", useDesc = "仅本店使用";
        // isOpen equal to 1 appends the 不公开 (not public) suffix after the usage text.
        if (item.getIsOpen() == 1) {
            isFree = "(不公开)";
        }
        if (item.getType() == 0) {
            couponTag = "平台券";
            useDesc = " 全平台使用";
        } else if (item.getType() == 1) {
            couponTag = "店铺券";
            useDesc = " 仅本店使用";
        }
        // The type label is drawn as a rounded white-on-theme-colour badge placed before the usage
        // text.
        spanBuild.append(new SpecialLabelUnit(couponTag, Color.WHITE, ConvertUtils.dp2px(9), ResUtils.getColor(R.color.theme_color))
                .setLabelBgRadius(ConvertUtils.dp2px(20))
                .setPadding(ConvertUtils.dp2px(8))
                .setPaddingLeft(ConvertUtils.dp2px(5))
                .setPaddingRight(ConvertUtils.dp2px(5))
                .setGravity(2)
        );
        spanBuild.append(useDesc);
        spanBuild.append(isFree);
        name.setText(spanBuild.build());

        helper.setText(R.id.code, "兑换码: " + item.getRedeemCode());
        helper.setText(R.id.count, "剩余数量: " + item.getRemainCount() + "/" + item.getCount());

        moneyIcon.setTextColor(ResUtils.getColor(couponEnum == ComEnum.CouponEnum.RELEASE ? R.color.theme_color : R.color.enabled_color));
        money.setTextColor(ResUtils.getColor(couponEnum == ComEnum.CouponEnum.RELEASE ? R.color.theme_color : R.color.enabled_color));
        desc.setTextColor(ResUtils.getColor(couponEnum != ComEnum.CouponEnum.RELEASE ? R.color.enabled_color : R.color.theme_color));
        releaseTag.setText(couponEnum == ComEnum.CouponEnum.RELEASE ? "下架" : "上架");

        helper.addOnClickListener(R.id.release_tag);
        helper.addOnClickListener(R.id.delete);
        helper.addOnClickListener(R.id.copy);
    }
}
