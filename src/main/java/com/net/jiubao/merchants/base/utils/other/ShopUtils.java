/*
 * Turns product data into display text and list rows, and opens the product screens. Activity type
 * codes map through ShopEnum.Type to a bracketed tag and a price label. JSON and Base64 fields of
 * a ShopBean are parsed into ShopDetailsListBean rows, each marked with a layout type for a list.
 * Three launchers put an id or bean into an Intent extra and start the matching activity. The
 * methods keep no state. parserParameterList relies on strToObj to decode the description before
 * parsing it, and addParameterList relies on getParameterUnitValue to join property values.
 */
package com.net.jiubao.merchants.base.utils.other;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.enumstate.ShopEnum;
import com.net.jiubao.merchants.store.bean.CommissionBean;
import com.net.jiubao.merchants.store.bean.ShopBean;
import com.net.jiubao.merchants.store.bean.ShopDetailsListBean;
import com.net.jiubao.merchants.store.bean.ShopPropertyBean;
import com.net.jiubao.merchants.store.ui.activity.BrokerageScaleSetActivity;
import com.net.jiubao.merchants.store.ui.activity.ReleaseShopInfoActivity;
import com.net.jiubao.merchants.store.ui.activity.ShopDetailsActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:商品
 */
public class ShopUtils {

    /**
     * describe：标签
     * 参照{@link ShopEnum.Type}
     */
    public static String shopTag(int type, Integer bargainDeductionType) {
        String tag = "";
        ShopEnum.Type typeEnum = ShopEnum.Type.getTypeEnum(type);

        switch (typeEnum) {
            //普通商城
            case ORDINARY:
                tag = "";
                break;
            //限时商城/秒杀
            case LIMITED_TIME:
                tag = "\u3010" + "秒杀" + "\u3011";
                break;
            //新人商城/专享
            case NEWCOMER:
                tag = "\u3010" + "新人专享" + "\u3011";
                break;
            //砍价
            case BARGAIN:
                // For BARGAIN the deduction type picks the wording: 0 and 1 each get their own
                // text, while null or any other value falls back to the plain bargain tag.
                if (ObjectUtils.isNotEmpty(bargainDeductionType)) {
                    if (bargainDeductionType == 0) {
                        //砍到0元
                        tag = "\u3010" + "砍到0元免费拿" + "\u3011";
                    } else if (bargainDeductionType == 1) {
                        //砍价一部分直接购买
                        tag = "\u3010" + "砍价一部分直接购买" + "\u3011";
                    } else {
                        tag = "\u3010" + "砍价" + "\u3011";
                    }
                } else {
                    tag = "\u3010" + "砍价" + "\u3011";
                }
                break;
            //拍卖
            case AUCTION:
                tag = "\u3010" + "拍卖" + "\u3011";
                break;
            default:
                break;
        }
        return tag;
    }

    /**
     * describe：获取商品对应类型的价格类型
     */
    public static String shopPriceType(ShopBean shopBean) {
        String priceType = "";
        ShopEnum.Type typeEnum = ShopEnum.Type.getTypeEnum(shopBean.getActivityType());
        switch (typeEnum) {
            //普通商城
            case ORDINARY:
                priceType = "久宝价";
                break;
            //限时商城/秒杀
            case LIMITED_TIME:
                priceType = "秒杀价";
                break;
            //新人商城/专享
            case NEWCOMER:
                priceType = "新人价";
                break;
            //砍价
            case BARGAIN:
                //判断是否议价商品
                priceType = "久宝价";
                if (shopBean.getBargain()) {
                    priceType = "价格";
                }
                break;
            //拍卖
            case AUCTION:
                priceType = "当前价";
                break;
            default:
                break;
        }

        // This runs after the switch, so a bargain-flagged product shows the generic price label
        // whatever its activity type; for example, an AUCTION item with getBargain true gets that
        // label instead of the current-price one.
        if (shopBean.getBargain()) {
            priceType = "价格";
        }

        return priceType;
    }

    /**
     * Builds a span for the tag text with the given size and the shared red colour, aligned
     * against tv so it sits centred on the surrounding text; the caller adds the returned unit to
     * its own span builder.
     */
    public static SpecialTextUnit shopTagStyle(TextView tv, String textTag, float textSize) {
        SpecialTextUnit shopTagSpecial = new SpecialTextUnit(textTag);
        shopTagSpecial
                .setTextSize(textSize)
                .setTextColor(ResUtils.getColor(R.color.com_red_color))
                .setGravity(tv, 2);//居中对齐
        return shopTagSpecial;
    }

    /**
     * describe：商品详情
     */
    public static void shopDetails(Context context, String id) {
        // The context is used only to build the Intent, and the product id travels under the
        // intent_extra_id key.
        Intent intent = new Intent(context, ShopDetailsActivity.class);
        intent.putExtra("intent_extra_id", id);
        ActivityUtils.startActivity(intent);
    }

    /**
     * describe：设置佣金比例
     */
    public static void setShopCommission(Context context, CommissionBean bean, int name) {
        // The bean and the int name go under separate keys; putExtra accepts a bean only as
        // Serializable or Parcelable, so CommissionBean has to be one of these.
        Intent intent = new Intent(context, BrokerageScaleSetActivity.class);
        intent.putExtra("intent_extra_bean", bean);
        intent.putExtra("intent_extra_name", name);
        ActivityUtils.startActivity(intent);
    }

    /**
     * describe：发布商品
     */
    public static void releaseShop(Context context, ShopBean shopBean) {
        // ShopBean is passed whole as an extra under intent_extra_bean, the same key the
        // commission launcher uses.
        Intent intent = new Intent(context, ReleaseShopInfoActivity.class);
        intent.putExtra("intent_extra_bean", shopBean);
        ActivityUtils.startActivity(intent);
    }

    /**
     * describe：添加商品详情信息
     */
    public static List<ShopDetailsListBean> addParameterList(ShopBean shopBean) {
        // Rows come out in a fixed order: item number, category if present, one row per selectable
        // or input property, then stock, and every row uses the KEY_TEXT layout.
        List<ShopDetailsListBean> shopParameterBeans = new ArrayList<>();
        if (ObjectUtils.isNotEmpty(shopBean)) {
            // getProperty holds a JSON array of property objects, and each object's type decides
            // whether it becomes a row.
            List<ShopPropertyBean> shopPropertyBeans = new Gson().fromJson(shopBean.getProperty(),
                    new TypeToken<List<ShopPropertyBean>>() {
                    }.getType());
            shopParameterBeans.add(new ShopDetailsListBean("货号", shopBean.getUid() + "",
                    ShopEnum.ItemType.KEY_TEXT));

            if (ObjectUtils.isNotEmpty(shopBean.getTypename())) {
                shopParameterBeans.add(new ShopDetailsListBean("类目", shopBean.getTypename() + "",
                        ShopEnum.ItemType.KEY_TEXT));
            }

            // se1 and se2 properties join their values with no unit, ed properties append their un
            // unit, and properties of any other type are skipped.
            for (ShopPropertyBean shopPropertyBean : shopPropertyBeans) {
                //颜色，尺寸
                if ("se1".equals(shopPropertyBean.getType())
                        || "se2".equals(shopPropertyBean.getType())) {
                    shopParameterBeans.add(new ShopDetailsListBean(shopPropertyBean.getName(),
                            getParameterUnitValue(shopPropertyBean.getValue(), "")
                            , ShopEnum.ItemType.KEY_TEXT));
                } else if ("ed".equals(shopPropertyBean.getType())) { //输入框
                    shopParameterBeans.add(new ShopDetailsListBean(shopPropertyBean.getName(),
                            getParameterUnitValue(shopPropertyBean.getValue(), shopPropertyBean.getUn())
                            , ShopEnum.ItemType.KEY_TEXT));
                }
            }

            if (ObjectUtils.isNotEmpty(shopBean.getStock() + "")) {
                shopParameterBeans.add(new ShopDetailsListBean("库存", shopBean.getStock() + "",
                        ShopEnum.ItemType.KEY_TEXT));
            }
        }

        return shopParameterBeans;
    }

    /**
     * describe：解析商品详情
     */
    public static List<ShopDetailsListBean> parserParameterList(ShopBean shopBean) {
        List<ShopDetailsListBean> shopDetailsListBeans = new ArrayList<>();
        if (ObjectUtils.isNotEmpty(shopBean)) {
            if (ObjectUtils.isNotEmpty(shopBean.getWareDescribe())) {
                Gson gson = new Gson();
                // The description is stored Base64-encoded; it is decoded to UTF-8 text and then
                // read as a JSON array of row objects.
                String str = strToObj(shopBean.getWareDescribe());
                //json数组
                JsonArray asJsonArray = new JsonParser().parse(str).getAsJsonArray();
                for (JsonElement jsonElement : asJsonArray) {
                    //解析每一个对象
                    ShopDetailsListBean shopDetailsListBean = gson.fromJson(jsonElement, ShopDetailsListBean.class);
                    // Text rows whose value is blank after trimming are dropped; rows of other
                    // types are kept even when empty.
                    if ("text".equals(shopDetailsListBean.getType())
                            && "".equals(shopDetailsListBean.getValue().trim())) {
                        continue;
                    }
                    // The raw type string is mapped to a layout through getItemType; for example,
                    // image becomes IMG.
                    shopDetailsListBean.setLayoutType(getItemType(shopDetailsListBean.getType()));
                    shopDetailsListBeans.add(shopDetailsListBean);
                }
            }
        }
        return shopDetailsListBeans;
    }


    public static ShopEnum.ItemType getItemType(String type) {
        // text maps to KEY_TEXT, image maps to IMG, and details, null or any unknown string maps
        // to TEXT.
        ShopEnum.ItemType itemType = ShopEnum.ItemType.TEXT;
        if ("text".equals(type)) {
            itemType = ShopEnum.ItemType.KEY_TEXT;
        } else if ("details".equals(type)) {
            itemType = ShopEnum.ItemType.TEXT;
        } else if ("image".equals(type)) {
            itemType = ShopEnum.ItemType.IMG;
        } else {
            itemType = ShopEnum.ItemType.TEXT;
        }

        return itemType;
    }

    /**
     * describe：轮播图片
     */
    public static List<ShopDetailsListBean> addPicList(ShopBean shopBean) {
        List<ShopDetailsListBean> shopDetailsListBeans = new ArrayList<>();
        if (ObjectUtils.isNotEmpty(shopBean) && ObjectUtils.isNotEmpty(shopBean.getType_pic())) {
            // getType_pic is a JSON array of picture rows, and each row gets the IMG layout so the
            // list shows it as an image.
            List<ShopDetailsListBean> detailsListBean = new Gson().fromJson(shopBean.getType_pic(),
                    new TypeToken<List<ShopDetailsListBean>>() {
                    }.getType());
            for (ShopDetailsListBean shopDetailsListBean : detailsListBean) {
                shopDetailsListBean.setLayoutType(ShopEnum.ItemType.IMG);
                shopDetailsListBeans.add(shopDetailsListBean);
            }
        }
        return shopDetailsListBeans;
    }


    /**
     * 将Base64编码的内容解码
     *
     * @param base64 Base64编码
     */
    public static String strToObj(String base64) {
        // EncodeUtils turns the Base64 text into bytes, which are then read as UTF-8; if that
        // charset were unsupported, the exception is printed and null is returned.
        byte[] decode = EncodeUtils.base64Decode(base64);

        String s = null;

        try {
            s = new String(decode, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return s;
    }


    /**
     * describe：组合详情属性数据
     *
     * @param value 数据
     * @param unit  单位
     */
    public static String getParameterUnitValue(List<String> value, String unit) {
        // Values are joined with two spaces and the unit is added once at the end. For example,
        // ["S","M"] with unit "cm" gives "S  Mcm", and a null or empty list gives just the unit.
        StringBuilder stringBuilder = new StringBuilder();
        if (value != null && value.size() > 0) {
            for (int i = 0; i < value.size(); i++) {
                if (i == 0) {
                    stringBuilder.append(value.get(i));
                } else {
                    stringBuilder.append("  ");
                    stringBuilder.append(value.get(i));
                }
            }
        }
        stringBuilder.append(unit);

        return stringBuilder.toString();
    }

    /**
     *describe：订单商品标签
     */
    public static String shopOrderTag(int tagType) {
        String tag = "";
        // Takes a raw order tag code rather than a ShopEnum.Type value; only codes 3 to 6 have
        // tags, and any other code returns the empty string.
        switch (tagType) {
            case 3:
                //限时秒杀
                tag = "\u3010" + "限时秒杀" + "\u3011";
                break;
            case 4:
                //新人专享
                tag = "\u3010" + "新人专享" + "\u3011";
                break;
            case 5:
                //砍价
                tag = "\u3010" + "砍价" + "\u3011";
                break;
            case 6:
                //拍卖
                tag = "\u3010" + "拍卖" + "\u3011";
                break;
        }
        return tag;
    }
}
