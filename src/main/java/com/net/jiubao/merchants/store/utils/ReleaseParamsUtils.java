/*
 * Turns an edited ShopBean listing into the JSON body for releasing it, with one builder for each
 * listing kind: auction, ordinary, bargain, limited time and newcomer. Each builder makes its own
 * params object, calls setBaseParams to fill the shared fields, copies the fields its kind needs,
 * and serializes the result with a new Gson. Numeric codes become text by appending an empty
 * string. Fields left unset stay null and are left out under Gson's default settings. Building the
 * picture description changes the listing's picture beans in place.
 */
package com.net.jiubao.merchants.store.utils;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.net.jiubao.merchants.base.utils.other.ListUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.store.bean.FivePictureBean;
import com.net.jiubao.merchants.store.bean.ShopBean;

import java.util.List;

public class ReleaseParamsUtils {
    public static String auctionParams(ShopBean param) {
        AuctionParamsBase paramsBase = new AuctionParamsBase();
        // setBaseParams touches only the shared fields and the setters below only subclass fields,
        // so the two never overwrite each other.
        setBaseParams(paramsBase, param);
        paramsBase.setPayState(param.getPayState() + "");
        paramsBase.setWareType(param.getWareType());
        paramsBase.setTimeType(param.getTimeType() + "");
        // A time type of 2 sends only the duration and any other value only the end time; the
        // field not chosen stays null and is omitted.
        if (param.getTimeType() == 2) {
            paramsBase.setAuctionDuration(param.getAuctionDuration());
        } else {
            paramsBase.setAuctionEndTime(param.getAuctionEndTime());
        }

        // A missing start time is sent as an empty string rather than omitted.
        if (ObjectUtils.isNotEmpty(param.getAuctionStartTime())) {
            paramsBase.setAuctionStartTime(param.getAuctionStartTime());
        } else {
            paramsBase.setAuctionStartTime("");
        }
        paramsBase.setStartPrice(param.getStartPrice());
        paramsBase.setRaisePriceRange(param.getRaisePriceRange());
        paramsBase.setFreight(param.getFreight());
        paramsBase.setCommissionRate(param.getCommissionRate());
        paramsBase.setDepositPrice(param.getDepositPrice());
        paramsBase.setFixedPrice(param.getFixedPrice());
        paramsBase.setMarketPrice(param.getMarketPrice());
        paramsBase.setIfRecommend(param.getIfrecommend());
        paramsBase.setIfSpecial(param.getIfspecial());
        return new Gson().toJson(paramsBase);
    }

    public static String ordinaryParams(ShopBean param) {
        OrdinaryParamsBase paramsBase = new OrdinaryParamsBase();
        setBaseParams(paramsBase, param);
        paramsBase.setPayState(param.getPayState() + "");
        paramsBase.setWareType(param.getWareType());
        paramsBase.setUnitPrice(param.getUnitPrice());
        paramsBase.setMarketPrice(param.getMarketPrice());
        paramsBase.setFreight(param.getFreight());
        paramsBase.setCommissionRate(param.getCommissionRate());
        paramsBase.setIsBuy(param.getIsBuy());

        return new Gson().toJson(paramsBase);
    }


    public static String barginParams(ShopBean param) {
        BarginParamsBase paramsBase = new BarginParamsBase();
        setBaseParams(paramsBase, param);
        paramsBase.setPayState(param.getPayState() + "");
        paramsBase.setWareType(param.getWareType());
        paramsBase.setUnitPrice(param.getUnitPrice());
        paramsBase.setMarketPrice(param.getMarketPrice());
        paramsBase.setType(param.getBargainType() + "");
        paramsBase.setSendOutCnt(param.getSendOutCnt() + "");
        // Commission rate and cut price are sent only for bargain type 1; for any other type both
        // stay null and are omitted.
        if (param.getBargainType() == 1) {
            paramsBase.setCommissionRate(param.getCommissionRate());
            paramsBase.setCanCutPrice(param.getCanCutPrice() + "");
        }

        paramsBase.setIfSpecial(param.getIfspecial());

        return new Gson().toJson(paramsBase);
    }


    public static String limitedTimeParams(ShopBean param) {
        LimitedTimeParamsBase paramsBase = new LimitedTimeParamsBase();
        setBaseParams(paramsBase, param);


        paramsBase.setPayState(param.getPayState() + "");
        paramsBase.setWareType(param.getWareType());
        paramsBase.setSeckillPrice(param.getSeckillPrice());
        paramsBase.setMarketPrice(param.getMarketPrice());
        paramsBase.setFreight(param.getFreight());
        paramsBase.setCommissionRate(param.getCommissionRate());
        paramsBase.setStartTime(param.getStartTime());
        paramsBase.setEndTime(param.getEndTime());


        paramsBase.setIfSpecial(param.getIfspecial());


        return new Gson().toJson(paramsBase);
    }


    public static String newcomerParams(ShopBean param) {

        NewcomerParamsBase paramsBase = new NewcomerParamsBase();
        setBaseParams(paramsBase, param);
        // Newcomer requests set no special or recommend flag, since their params type has neither
        // field.
        paramsBase.setPayState(param.getPayState() + "");
        paramsBase.setWareType(param.getWareType());
        paramsBase.setNewPrice(param.getNewPrice());
        paramsBase.setMarketPrice(param.getMarketPrice());
        paramsBase.setFreight(param.getFreight());
        paramsBase.setCommissionRate(param.getCommissionRate());
        return new Gson().toJson(paramsBase);
    }

    public static void setBaseParams(BaseShopParams base, ShopBean paramsBean) {
        base.setUid(paramsBean.getUid());
        base.setMainPictureId(paramsBean.getMainPictureId());
        // The shop and seller ids come from UserUtils rather than from the listing, so every
        // builder releases the listing under those ids.
        base.setShopUid(UserUtils.getShopUid());
        base.setSellerId(UserUtils.getUserId());
        base.setWareTypeId(paramsBean.getWareTypeId());
        base.setWareTitle(paramsBean.getWareTitle());
        base.setFivePicture(paramsBean.getFivePictureBeanList());
        base.setVideoUrl(paramsBean.getVideoUrl());
        base.setVideoPic(paramsBean.getVideoPic());
        base.setProperty(paramsBean.getPropertyBeans());
        base.setRemark(paramsBean.getRemark());
        // Appending an empty string turns the stock value into text.
        base.setStock(paramsBean.getStock() + "");
        base.setDataType("Android");
        base.setResale(paramsBean.getResale());
        // The description comes from the same picture list: that list's JSON, Base64-encoded.
        base.setWareDescribe(wareDescribeBase64(paramsBean.getFivePictureBeanList()));
    }


    /**
     * Returns an empty string when the list holds no items; otherwise returns Base64 text of the
     * list's JSON.
     */
    public static String wareDescribeBase64(List<FivePictureBean> fivePicture) {
        if (ListUtils.isNotEmpty(fivePicture)) {
            for (FivePictureBean bean : fivePicture) {
                // Copies each id into fileId before serializing, so the encoded JSON carries the
                // id under fileId as well; this changes the caller's beans.
                bean.setFileId(bean.getId());
            }
            String fivePictureString = new Gson().toJson(fivePicture);
            // base64Encode returns bytes, which new String decodes with the platform's default
            // charset.
            return new String(EncodeUtils.base64Encode(fivePictureString));
        } else {
            return "";
        }

    }
}
