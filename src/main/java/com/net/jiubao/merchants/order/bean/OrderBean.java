/*
 * Holds one order and maps it to and from JSON with Gson, read and changed through plain getters
 * and setters. Gson matches each field by its own name unless a SerializedName annotation gives a
 * primary key plus alternates, so differently spelled keys can land in the same field. Two static
 * nested types hold the item lines kept in wareList and the address and contact data shared by
 * sender and receiver. Amounts and times are strings while counts, flags and states are ints, so
 * callers parse before doing arithmetic. All three types implement Serializable, so a whole order
 * with its items and addresses can pass through Java serialization.
 */
package com.net.jiubao.merchants.order.bean;

import com.google.gson.annotations.SerializedName;
import com.net.jiubao.merchants.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every non-transient field value to be serializable, which is why both
 * nested types and the list held in wareList must be too. No serialVersionUID is declared, so the
 * runtime derives one from the class shape, and adding, removing or retyping a field makes earlier
 * serialized copies unreadable.
 */
public class OrderBean extends BaseBean implements Serializable{

    /**
     * With both names set, Gson reads either "nickname" or "nickName" into this field but always
     * writes "nickname"; if one JSON object carries both keys, the one appearing last wins.
     */
    @SerializedName(alternate = { "nickName"},value = "nickname")
    private String nickName;
    /**
     * Gson parses a JSON string such as "3" into 3 here. A missing key or a JSON null leaves 0,
     * because nulls are not assigned to primitives, while a fractional value such as 2.5 makes the
     * whole parse fail.
     */
    @SerializedName(alternate = { "orderState"},value = "orderstate")
    private int orderState;
    /**
     * Amounts are strings, so Gson keeps a JSON number's literal text: 12.50 arrives as "12.50"
     * with its trailing zero, and a missing key leaves null.
     */
    private String cutDiscount;
    /**
     * sender and receiver share one type, so each holds its own SenderBean instance or null when
     * its key is absent.
     */
    private SenderBean sender;
    private SenderBean receiver;
    private String orderTime;
    /**
     * Under Gson's default naming the capitalised field name is also the JSON key, so only
     * "Receaddress" fills it and "receaddress" does not.
     */
    private String Receaddress;
    private String couponDiscount;
    /**
     * Reads either "actual_pay_price" or "actualPayPrice" and writes back under
     * "actual_pay_price".
     */
    @SerializedName(alternate = { "actualPayPrice"},value = "actual_pay_price")
    private String actual_pay_price;
    private String appliyReason;
    private String applyRefundTime;
    /**
     * Unlike the string discount amounts around it, this is an int, so a value such as 5.5 fails
     * the parse and an absent key reads as 0.
     */
    private int discounts;
    /**
     * Gson builds an ArrayList for this List field, and ArrayList is serializable. A missing or
     * null key leaves the field null rather than empty, so code that walks the items has to handle
     * null.
     */
    @SerializedName(alternate = { "warelist"},value = "wareList")
    private List<WareListBean> wareList;
    /**
     * These five ints read keys spelled exactly as their field names and stay 0 when those keys
     * are absent.
     */
    private int attrDakn;
    private int attrShiw;
    private int attrXngq;
    private int attrXiac;
    private int attrBtbh;
    /**
     * Writes "companyName" but also accepts the differently capitalised "comPanyName" on read.
     */
    @SerializedName(alternate = { "comPanyName"},value = "companyName")
    private String companyName;
    private String buyerLeavingMessage;
    /**
     * Snake-case fields like this one read snake-case keys under default naming, and their
     * accessors keep the underscore; renaming the field to camel case changes which key fills it.
     */
    private String cancel_reason;
    private String discountPrice;
    private String extAttr;
    /**
     * fbstatus and ispay are ints read from keys of the same name; a string holding digits such as
     * "1" is parsed, a missing key gives 0.
     */
    private int fbstatus;
    private int ispay;
    private String jiubaoDiscount;
    private String orderUid;

    private String pay_time;
    private String point;
    private String refundPrice;
    private String refundTime;
    private String remark;
    private String seller_id;
    /**
     * Example: {"orderTotalPrice":"99.00"} fills this field with "99.00", and serializing writes
     * it back under "ordertotalprice".
     */
    @SerializedName(alternate = { "orderTotalPrice"},value = "ordertotalprice")
    private String ordertotalprice;
    private String shopAccid;
    private String shopId;
    private String shopName;
    private String trade_no;
    /**
     * Order-level number; each WareListBean also carries its own orderNo field, filled
     * independently from the item's JSON.
     */
    private String orderNo;
    private String point_cut;
    private String orderLeft;
    private String transportType;
    private String orderTimeLeft;
    private String customerServiceAccid;
    private String sys_ship_time;
    private String evaluation_time;
    private String total_price;
    private String user_delivery_time;
    /**
     * Reads the key "ware_name"; the item-level "wareName" key goes to WareListBean.wareTitle
     * instead.
     */
    private String ware_name;
    private String buyer_uid;
    private String orderWareUid;

    private String afterSaleType;
    private String afterSaleNo;

    /**
     * Gson creates this object through its no-arg constructor, so the initializer runs and -1
     * survives when the key is missing or null, keeping an unset state apart from an explicit 0.
     */
    private int shipmentState = -1;

    public String getAfterSaleType() {
        return afterSaleType;
    }

    public void setAfterSaleType(String afterSaleType) {
        this.afterSaleType = afterSaleType;
    }

    public String getAfterSaleNo() {
        return afterSaleNo;
    }

    public void setAfterSaleNo(String afterSaleNo) {
        this.afterSaleNo = afterSaleNo;
    }

    public int getShipmentState() {
        return shipmentState;
    }

    public void setShipmentState(int shipmentState) {
        this.shipmentState = shipmentState;
    }

    public SenderBean getSender() {
        return sender;
    }

    public void setSender(SenderBean sender) {
        this.sender = sender;
    }

    public SenderBean getReceiver() {
        return receiver;
    }

    public void setReceiver(SenderBean receiver) {
        this.receiver = receiver;
    }

    public int getAttrDakn() {
        return attrDakn;
    }

    public void setAttrDakn(int attrDakn) {
        this.attrDakn = attrDakn;
    }

    public int getAttrShiw() {
        return attrShiw;
    }

    public void setAttrShiw(int attrShiw) {
        this.attrShiw = attrShiw;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Declared after its accessors; field position has no effect on Java or on Gson, which maps it
     * from the key "orderType".
     */
    private int orderType;

    public String getCutDiscount() {
        return cutDiscount;
    }

    public void setCutDiscount(String cutDiscount) {
        this.cutDiscount = cutDiscount;
    }

    public int getFbstatus() {
        return fbstatus;
    }

    public void setFbstatus(int fbstatus) {
        this.fbstatus = fbstatus;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getEquipment_type() {
        return equipment_type;
    }

    public void setEquipment_type(int equipment_type) {
        this.equipment_type = equipment_type;
    }

    /**
     * Another field placed mid-class; it still reads the key "equipment_type" and stays 0 when
     * absent.
     */
    private int equipment_type;
    private String deliverType;

    public String getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(String deliverType) {
        this.deliverType = deliverType;
    }

    /**
     * Reads "wareNum" or "number" for the order as a whole; WareListBean.wareNum has no alternate,
     * so a "number" key inside an item line is not read into that item's count.
     */
    @SerializedName(alternate = { "number"},value = "wareNum")
    private int wareNum;


    public int getWareNum() {
        return wareNum;
    }

    public void setWareNum(int wareNum) {
        this.wareNum = wareNum;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderAllFreight() {
        return orderAllFreight;
    }

    public void setOrderAllFreight(String orderAllFreight) {
        this.orderAllFreight = orderAllFreight;
    }

    /**
     * Freight total kept as text like the other amounts; null when the key is absent.
     */
    private String orderAllFreight;

    public int getDiscounts() {
        return discounts;
    }

    public void setDiscounts(int discounts) {
        this.discounts = discounts;
    }

    public String getShopTelphone() {
        return shopTelphone;
    }

    public void setShopTelphone(String shopTelphone) {
        this.shopTelphone = shopTelphone;
    }

    /**
     * The key must be spelled "shopTelphone" exactly for this field to be filled.
     */
    private String shopTelphone;

    public String getDeliverWareTime() {
        return deliverWareTime;
    }

    public void setDeliverWareTime(String deliverWareTime) {
        this.deliverWareTime = deliverWareTime;
    }

    private String deliverWareTime;

    public String getLeftAmount() {
        return leftAmount;
    }

    public void setLeftAmount(String leftAmount) {
        this.leftAmount = leftAmount;
    }

    private String leftAmount;


    public String getReceiv_address_id() {
        return receiv_address_id;
    }

    public void setReceiv_address_id(String receiv_address_id) {
        this.receiv_address_id = receiv_address_id;
    }

    /**
     * Address id kept as a string, so ids with leading zeros or beyond numeric range pass through
     * unchanged.
     */
    private String receiv_address_id;


    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getPlat_receiver() {
        return plat_receiver;
    }

    public void setPlat_receiver(String plat_receiver) {
        this.plat_receiver = plat_receiver;
    }

    /**
     * plat_receiver, plat_phone and plat_address are separate flat strings, not a SenderBean, so
     * they are read from top-level keys.
     */
    private String plat_receiver;
    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getActual_pay_price() {
        return actual_pay_price;
    }

    public void setActual_pay_price(String actual_pay_price) {
        this.actual_pay_price = actual_pay_price;
    }


    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    private String consignee;

    public String getPlatReceiptTime() {
        return platReceiptTime;
    }

    public void setPlatReceiptTime(String platReceiptTime) {
        this.platReceiptTime = platReceiptTime;
    }

    private String platReceiptTime;

    public String getCustomerServiceAccid() {
        return customerServiceAccid;
    }

    public void setCustomerServiceAccid(String customerServiceAccid) {
        this.customerServiceAccid = customerServiceAccid;
    }

    public String getExtAttr() {
        return extAttr;
    }

    public void setExtAttr(String extAttr) {
        this.extAttr = extAttr;
    }

    public String getApplyRefundTime() {
        return applyRefundTime;
    }

    public void setApplyRefundTime(String applyRefundTime) {
        this.applyRefundTime = applyRefundTime;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }
    public String getOrderUid() {
        return orderUid;
    }

    public void setOrderUid(String orderUid) {
        this.orderUid = orderUid;
    }

    public int getSupportTax() {
        return supportTax;
    }

    public void setSupportTax(int supportTax) {
        this.supportTax = supportTax;
    }

    /**
     * An int flag read from "supportTax"; 0 when absent.
     */
    private int supportTax;

    public String getOrdertotalprice() {
        return ordertotalprice;
    }

    public void setOrdertotalprice(String ordertotalprice) {
        this.ordertotalprice = ordertotalprice;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getBuyerLeavingMessage() {
        return buyerLeavingMessage;
    }

    public void setBuyerLeavingMessage(String buyerLeavingMessage) {
        this.buyerLeavingMessage = buyerLeavingMessage;
    }

    public String getPlat_phone() {
        return plat_phone;
    }

    public void setPlat_phone(String plat_phone) {
        this.plat_phone = plat_phone;
    }

    private String plat_phone;
    public int getIspay() {
        return ispay;
    }

    public void setIspay(int ispay) {
        this.ispay = ispay;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getAppliyReason() {
        return appliyReason;
    }

    public void setAppliyReason(String appliyReason) {
        this.appliyReason = appliyReason;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }



    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getCourierNumber() {
        return courierNumber;
    }

    public void setCourierNumber(String courierNumber) {
        this.courierNumber = courierNumber;
    }

    /**
     * Null when the key is absent.
     */
    private String courierNumber;


    public String getOrderLeft() {
        return orderLeft;
    }

    public void setOrderLeft(String orderLeft) {
        this.orderLeft = orderLeft;
    }

    public int getAttrBtbh() {
        return attrBtbh;
    }

    public void setAttrBtbh(int attrBtbh) {
        this.attrBtbh = attrBtbh;
    }


    public String getPlat_address() {
        return plat_address;
    }

    public void setPlat_address(String plat_address) {
        this.plat_address = plat_address;
    }

    private String plat_address;

    public String getPoint_cut() {
        return point_cut;
    }

    public void setPoint_cut(String point_cut) {
        this.point_cut = point_cut;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    private String consigneePhone;

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    private String stopTime;

    public String getOrderTimeLeft() {
        return orderTimeLeft;
    }

    public void setOrderTimeLeft(String orderTimeLeft) {
        this.orderTimeLeft = orderTimeLeft;
    }

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public String getPlatShipingTime() {
        return platShipingTime;
    }

    public void setPlatShipingTime(String platShipingTime) {
        this.platShipingTime = platShipingTime;
    }

    /**
     * The key must be spelled "platShipingTime" exactly for this field to be filled.
     */
    private String platShipingTime;

    public String getWare_name() {
        return ware_name;
    }

    public void setWare_name(String ware_name) {
        this.ware_name = ware_name;
    }

    public int getAttrXiac() {
        return attrXiac;
    }

    public void setAttrXiac(int attrXiac) {
        this.attrXiac = attrXiac;
    }


    public String getEvaluation_time() {
        return evaluation_time;
    }

    public void setEvaluation_time(String evaluation_time) {
        this.evaluation_time = evaluation_time;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }


    public String getDeliverQrcode() {
        return deliverQrcode;
    }

    public void setDeliverQrcode(String deliverQrcode) {
        this.deliverQrcode = deliverQrcode;
    }

    /**
     * Stored as a plain string; nothing here decodes or checks it.
     */
    private String deliverQrcode;


    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getJiubaoDiscount() {
        return jiubaoDiscount;
    }

    public void setJiubaoDiscount(String jiubaoDiscount) {
        this.jiubaoDiscount = jiubaoDiscount;
    }


    public String getShopAccid() {
        return shopAccid;
    }

    public void setShopAccid(String shopAccid) {
        this.shopAccid = shopAccid;
    }

    public String getOrderWareUid() {
        return orderWareUid;
    }

    public void setOrderWareUid(String orderWareUid) {
        this.orderWareUid = orderWareUid;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public int getAttrXngq() {
        return attrXngq;
    }

    public void setAttrXngq(int attrXngq) {
        this.attrXngq = attrXngq;
    }

    public String getSys_ship_time() {
        return sys_ship_time;
    }

    public void setSys_ship_time(String sys_ship_time) {
        this.sys_ship_time = sys_ship_time;
    }

    public String getUser_delivery_time() {
        return user_delivery_time;
    }

    public void setUser_delivery_time(String user_delivery_time) {
        this.user_delivery_time = user_delivery_time;
    }

    public String getBuyer_uid() {
        return buyer_uid;
    }

    public void setBuyer_uid(String buyer_uid) {
        this.buyer_uid = buyer_uid;
    }

    public String getReceaddress() {
        // Returns the capitalised field, whose JSON key is also capitalised.
        return Receaddress;
    }

    /**
     * The parameter differs from the field only in case, so it does not shadow it and the
     * assignment needs no "this.".
     */
    public void setReceaddress(String receaddress) {
        Receaddress = receaddress;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Returns the stored list itself, so edits made through it change this order's items.
     */
    public List<WareListBean> getWareList() {
        return wareList;
    }

    /**
     * Keeps the given reference without copying; passing null clears the items.
     */
    public void setWareList(List<WareListBean> wareList) {
        this.wareList = wareList;
    }

    /**
     * Static, so Gson can create item lines without an enclosing OrderBean; non-static inner
     * classes would need an outer instance.
     */
    public static class WareListBean implements Serializable{

        /**
         * An int, so an id beyond 2147483647 or a fractional value fails the parse instead of
         * being truncated.
         */
        private int id;
        private int wareNum;
        private String orderDetailsId;
        private String orderNo;
        private String shopId;
        /**
         * The accessors keep the field's spelling, getuId and setuId, and Gson reads the key
         * "uId".
         */
        private String uId;
        /**
         * The modifier and the type sit on two lines but form one declaration of wareAttributeId.
         */
        private
        String wareAttributeId;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getuId() {
            return uId;
        }

        public void setuId(String uId) {
            this.uId = uId;
        }


        public String getOrderDetailsId() {
            return orderDetailsId;
        }

        public void setOrderDetailsId(String orderDetailsId) {
            this.orderDetailsId = orderDetailsId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getWareId() {
            return wareId;
        }

        public void setWareId(String wareId) {
            this.wareId = wareId;
        }


        private String wareId;

        /**
         * Writes "unitPrice" but also reads "price", so either key fills the item's unit price as
         * text.
         */
        @SerializedName(alternate = { "price"},value = "unitPrice")
        private String unitPrice;

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public int getWareNum() {
            return wareNum;
        }

        public void setWareNum(int wareNum) {
            this.wareNum = wareNum;
        }

        public String getWareAttributeId() {
            return wareAttributeId;
        }

        public void setWareAttributeId(String wareAttributeId) {
            this.wareAttributeId = wareAttributeId;
        }

        /**
         * Reads "wareTitle" or "wareName"; the order-level ware_name field uses a different key
         * and is not filled from this one.
         */
        @SerializedName(alternate = { "wareName"},value = "wareTitle")
        private String wareTitle;
        private String wareMainPictureId;
        /**
         * Reads "wareMainPictureUrl" or the short key "url" and writes the long form.
         */
        @SerializedName(alternate = { "url"},value = "wareMainPictureUrl")
        private String wareMainPictureUrl;

        public String getWareTitle() {
            return wareTitle;
        }

        public void setWareTitle(String wareTitle) {
            this.wareTitle = wareTitle;
        }

        public String getWareMainPictureId() {
            return wareMainPictureId;
        }

        public void setWareMainPictureId(String wareMainPictureId) {
            this.wareMainPictureId = wareMainPictureId;
        }

        public String getWareMainPictureUrl() {
            return wareMainPictureUrl;
        }

        public void setWareMainPictureUrl(String wareMainPictureUrl) {
            this.wareMainPictureUrl = wareMainPictureUrl;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }


        /**
         * A long, so a value such as 3000000000 that overflows int still fits; absent gives 0.
         */
        private long createTime;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getWarePrice() {
            return warePrice;
        }

        public void setWarePrice(String warePrice) {
            this.warePrice = warePrice;
        }

        public String getWareFreight() {
            return wareFreight;
        }

        public void setWareFreight(String wareFreight) {
            this.wareFreight = wareFreight;
        }

        public int getIfTickSize() {
            return ifTickSize;
        }

        public void setIfTickSize(int ifTickSize) {
            this.ifTickSize = ifTickSize;
        }

        private String warePrice;
        private String wareFreight;
        /**
         * An int read from "ifTickSize"; 0 when the key is absent.
         */
        private int ifTickSize;

        public String getWareAttribute() {
            return wareAttribute;
        }

        public void setWareAttribute(String wareAttribute) {
            this.wareAttribute = wareAttribute;
        }

        private String wareAttribute;

        public String getWareTypeId() {
            return wareTypeId;
        }

        public void setWareTypeId(String wareTypeId) {
            this.wareTypeId = wareTypeId;
        }

        private String wareTypeId;
    }


    /**
     * One type serves both sender and receiver, so a field added here appears under both keys and
     * in both objects.
     */
    public static class SenderBean implements Serializable{

        /**
         * All four fields are strings that stay null when their keys are absent.
         */
        private String addressId;

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        private String address;
        private String name;
        private String mobile;



    }

}
