/*
 * Declares the merchant app's HTTP endpoints as a Retrofit interface. Each method pairs an
 * endpoint path with its inputs: @Query values for GET, @Field values for form-encoded POST, or
 * @Part values for multipart uploads. Each returns an RxJava Observable of a BaseData wrapper
 * around that endpoint's bean. Paged endpoints take a pageNow argument, and their page size comes
 * either from the PAGE_SIZE fragment concatenated into the path or from a literal pageSize=16
 * written into the path, so editing PAGE_SIZE changes only the first group. Fixed query values
 * such as type=1 are written into the path, and Retrofit appends the method's own @Query values
 * after them.
 */
package com.net.jiubao.merchants.base.api;

import com.net.jiubao.merchants.base.bean.AddressBean;
import com.net.jiubao.merchants.base.bean.BannerBean;
import com.net.jiubao.merchants.base.bean.CustserBean;
import com.net.jiubao.merchants.base.bean.LlegalKeyWordsListBean;
import com.net.jiubao.merchants.base.bean.ServiceTimeBean;
import com.net.jiubao.merchants.base.bean.UploadImgPathBean;
import com.net.jiubao.merchants.base.bean.UserInfoBean;
import com.net.jiubao.merchants.base.library.rxhttp.bean.BaseData;
import com.net.jiubao.merchants.live.bean.AnchorListBean;
import com.net.jiubao.merchants.live.bean.BlacklistArrayBean;
import com.net.jiubao.merchants.live.bean.ChatRoomBean;
import com.net.jiubao.merchants.live.bean.LiveBean;
import com.net.jiubao.merchants.live.bean.LiveDataListBean;
import com.net.jiubao.merchants.live.bean.RedpackTypeBean;
import com.net.jiubao.merchants.live.bean.StartLiveInfoBean;
import com.net.jiubao.merchants.main.bean.VersionBean;
import com.net.jiubao.merchants.msg.bean.NoticeListBean;
import com.net.jiubao.merchants.msg.bean.SearchChatListBean;
import com.net.jiubao.merchants.order.bean.ExpressDeliveryBean;
import com.net.jiubao.merchants.order.bean.LogisticBean;
import com.net.jiubao.merchants.order.bean.OrderBean;
import com.net.jiubao.merchants.order.bean.OrderCountBean;
import com.net.jiubao.merchants.order.bean.OrderListBean;
import com.net.jiubao.merchants.order.bean.ReciveInfoBean;
import com.net.jiubao.merchants.order.bean.SendGoodsTypeBean;
import com.net.jiubao.merchants.personal.bean.LiveBannerBean;
import com.net.jiubao.merchants.share.bean.ShareQRCodeBean;
import com.net.jiubao.merchants.store.bean.BidPricesListBean;
import com.net.jiubao.merchants.store.bean.CommissionBean;
import com.net.jiubao.merchants.store.bean.CompanyCertificationBean;
import com.net.jiubao.merchants.store.bean.CouponListBean;
import com.net.jiubao.merchants.store.bean.CutNumBean;
import com.net.jiubao.merchants.store.bean.PublishWareRoleBean;
import com.net.jiubao.merchants.store.bean.RelaseCountBean;
import com.net.jiubao.merchants.store.bean.SetWareShowTypeBean;
import com.net.jiubao.merchants.store.bean.ShopBean;
import com.net.jiubao.merchants.store.bean.ShopCategoryBean;
import com.net.jiubao.merchants.store.bean.ShopListBean;
import com.net.jiubao.merchants.store.bean.ShopValidateInfoBean;
import com.net.jiubao.merchants.store.bean.StoreBean;
import com.net.jiubao.merchants.store.bean.StoreStatisticsBean;
import com.net.jiubao.merchants.store.bean.UploadVideoTokenBean;
import com.net.jiubao.merchants.wxapi.WXPayEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 网络请求接口
 */
public interface ApiService {

    //分页大小
    String PAGE_SIZE="?pageSize=16";
    /**
     * These fields, like PAGE_SIZE above, are implicitly public static final because they sit in
     * an interface. That makes them compile-time path constants any class can read, but no
     * annotation in this interface refers to them, so changing one alters no request built from
     * this interface. PAGE_SIZE is different: it is concatenated into several paths and begins
     * their query string with a question mark. getlivecount then adds an ampersand parameter after
     * it, so PAGE_SIZE must stay a fragment that opens a query string, or those concatenated URLs
     * stop parsing as intended.
     */
    String preorder="/livenet/liveorder/preorder";
    /**
     * Kept as a constant string with a leading slash, like most annotated paths here. In Retrofit
     * a leading slash replaces any path on the base URL, while a path without one is appended to
     * it. Callers that join this constant to a host should therefore treat it as root-relative.
     */
    String liveroominfo="/livenet/livenet/liveroominfo";
    /**
     * Paired with personauth below; the two differ only in their last segment. getauth further
     * down reads authentication data from the same directory, but through its own literal path.
     */
    String companyauth="/livenet/authenti/companyauth";
    String personauth="/livenet/authenti/personauth";
    /**
     * Its directory matches the ware-management endpoints further down, such as deletewareinbatch
     * and saveware. Because none of those annotations uses this constant, renaming or editing it
     * does not affect them.
     */
    String uploadpicturebyzimgForbatch="/livenet/waremanage/uploadpicturebyzimgForbatch";


    /**
     * 删除主播马甲
     *
     * @return
     */
    @GET("/livenet/livenet/deleteanchorvest")
    Observable<BaseData<Object>> deleteanchorvest(@Query("id") String id);
    /**
     * 批量删除商品
     *
     * @return
     */
    @GET("/livenet/waremanage/deletewareinbatch")
    Observable<BaseData<Object>> deletewareinbatch();
    /**
     * 设置黑名单
     *
     * @return
     */
    @GET("/livenet/livenet/addisblacklist")
    Observable<BaseData<Object>> addisblacklist(@Query("customerUid") String customerUid, @Query("anchorUid") String anchorUid, @Query("type") String type);

    /**
     * 获取主播马甲列表
     *
     * @return
     */
    @GET("/livenet/livenet/getanchorvestlist" + PAGE_SIZE)
    Observable<BaseData<AnchorListBean>> getanchorvestlist(@Query("pageNow") int pageNow);

    /**
     * 创建或更新主播马甲
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/livenet/livenet/addorupdateanchorvest")
    Observable<BaseData<Object>> addorupdateanchorvest(@Field("id") String id, @Field("anchorUid") String anchorUid, @Field("vestHeadimg") String vestHeadimg, @Field("vestName") String vestName, @Field("vestProvince") String vestProvince, @Field("vestCity") String vestCity, @Field("vestDesc") String vestDesc);

    /**
     * 上传图片
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("/livenet/upload/authentuploadimg")
    Observable<BaseData<UploadImgPathBean>> authentuploadimg(@Part MultipartBody.Part file);

    /**
     * 点赞
     *
     * @return
     */
    @FormUrlEncoded
    @POST("livenet/follow/clickfllowlike.do")
    Observable<BaseData<Object>> clickfllowlike(@Field("chatRoomId") String chatRoomId, @Field("pointNumber") int pointNumber);

    /**
     * 获取用户的地址列表
     *
     * @return
     */
    @GET("/livenet/shipaddress/queryshipaddresslist.do")
    Observable<BaseData<List<AddressBean>>> queryshipaddresslist(@Query("customerUid") String customerUid);

    /**
     * 删除地址
     *
     * @return
     */
    @FormUrlEncoded
    @POST("livenet/shipaddress/delshipaddress.do")
    Observable<BaseData<Object>> deleteAddressInfo(@Field("uId") String uId);


    /**
     * 修改地址信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("livenet/shipaddress/updateshipaddress.do")
    Observable<BaseData<Object>> updateAddressInfo(@Field("uId") String uId, @Field("customerUid") String customerUid, @Field("address") String address, @Field("consignee") String consignee, @Field("consigneePhone") String consigneePhone, @Field("province") String province,
                                                   @Field("city") String city, @Field("county") String county, @Field("ifCheck") int ifCheck,
                                                   @Field("userAgent") String userAgent);

    /**
     * 设置默认地址
     *
     * @param uId 地址id
     * @return
     */
    @FormUrlEncoded
    @POST("/livenet/shipaddress/setupdefaultshipaddress?type=2")
    Observable<BaseData<Object>> setDefault(@Field("uId") String uId);

    /**
     * 查询订单详情
     *
     * @param orderUid
     * @return
     */
    @GET("/livenet/order/getorderdetails")
    Observable<BaseData<OrderBean>> getOrderDetails(@Query("orderUid") String orderUid);

    /**
     * 商家登录
     */
    @FormUrlEncoded
    @POST("/livenet/user/shopslogin")
    Observable<BaseData<UserInfoBean>> shopslogin(@Field("phoneNo") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("/livenet/file/delete")
    Observable<BaseData<Object>> delete(@Field("attachId") String code);

    /**
     * 使用密码登录
     *
     * @param phone 手机号
     * @param code  密码
     * @return
     */
    @FormUrlEncoded
    @POST("/livenet/user/appuserloginforshop")
    Observable<BaseData<UserInfoBean>> appuserloginforshop(@Field("phoneNo") String phone, @Field("passWord") String code);

    /**
     * 表示登出用户
     *
     * @return
     */
    @GET("/livenet/user/logout.do")
    Observable<BaseData<Object>> loginOut();

    /**
     * 短信发送
     */
    @FormUrlEncoded
    @POST("/livenet/user/getmscode.do")
    Observable<BaseData<Object>> getmscode(@Field("phoneNo") String phone, @Field("phoneValiType") int phoneValiType);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("/livenet/user/updatepassword")
    Observable<BaseData<Object>> updatepassword(@Field("code") String code, @Field("confirm") String confirm, @Field("password") String password);

    /**
     * 新增地址信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("livenet/shipaddress/saveshipaddress.do")
    Observable<BaseData<Object>> addAddressInfo(@Field("address") String address, @Field("consignee") String consignee, @Field("consigneePhone") String consigneePhone, @Field("province") String province,
                                                @Field("city") String city, @Field("county") String county, @Field("ifCheck") int ifCheck,
                                                @Field("userAgent") String userAgent);

    /**
     * 获取版本信息
     *
     * @param versionCode
     * @return
     */
    @GET("/livenet/appversion/getNewestAppversion.do?osType=6")
    Observable<BaseData<VersionBean>> getNewestAppversion(@Query("versionCode") String versionCode);

    @GET("/livenet/user/getcustser?type=1")
    Observable<BaseData<CustserBean>> getcustser();

    /**
     * 发送订单和识别金额的接口
     */
    @GET("/livenet/common/weixinpay/payment?type=2")
    Observable<BaseData<WXPayEntity>> payment(@Query("amount") String money);

    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST("/livenet/shopmanager/getorderforno" + PAGE_SIZE)
    Observable<BaseData<OrderListBean>> getorderforno(@Field("shopUid") String shopUid, @Field("ordertype") String cashType, @Field("msg") String msg, @Field("pageNow") int page);

    /**
     * 搜索聊天用户
     */
    @FormUrlEncoded
    @POST("/livenet/shopmanager/getuserforinfo" + PAGE_SIZE)
    Observable<BaseData<SearchChatListBean>> getuserforinfo(@Field("msg") String msg, @Field("pageNow") int page);

    /**
     * 订单列表
     */
    @GET("/livenet/shopmanager/ordermanager.do?pageSize=16&orderState=1")
    Observable<BaseData<OrderListBean>> ordermanager(@Query("shopUid") String shopUid, @Query("pageNow") int page);

    /**
     * 订单列表
     */
    @GET("/livenet/shopmanager/ordermanager.do?pageSize=16")
    Observable<BaseData<OrderListBean>> ordermanager(@Query("shopUid") String shopUid, @Query("orderState") String orderMicState, @Query("pageNow") int page);

    /**
     * 获取订单各状态订单量
     */
    @GET("/livenet/shopmanager/getordercountinorderstate.do")
    Observable<BaseData<OrderCountBean>> getordercountinorderstate(@Query("shopUid") String shopUid);

    /**
     * 真正上传图片的接口
     */
    @Multipart
    @POST("/livenet/upload/appuploadimgbyzimg.do")
    Observable<BaseData<UploadImgPathBean>> appUploadImgByZimg(@Part MultipartBody.Part file, @Part("uId") RequestBody uId, @Part("modelType") RequestBody modelType);


    /**
     * 完善用户信息
     *
     * @param uId       用户ID
     * @param userName  昵称
     * @param userSex   性别
     * @param userType  行业
     * @param birthday  生日
     * @return
     */
    @FormUrlEncoded
    @POST("/livenet/user/completeinfo.do")
    Observable<BaseData<Object>> completeinfo(@Field("uId") String uId, @Field("nickName") String userName, @Field("sex") int userSex, @Field("trades") String userType, @Field("birthday") String birthday);

    /**
     * 创建聊天室ID
     */
    @GET("/livenet/chatroom/createchatroom.do")
    Observable<BaseData<ChatRoomBean>> createchatroom(@Query("token") String token);

    /**
     * 向聊天室发送消息
     */
    @GET("/livenet/chatroom/sendmessagebychatroom")
    Observable<BaseData<Object>> sendmessagebychatroom(@Query("chatroomid") String chatroomid);

    /**
     * 获取聊天室信息
     *
     * @return
     */
    @GET("/livenet/livenet/getliveroominfo")
    Observable<BaseData<ChatRoomBean>> getliveroominfo();



    /**
     * 获取买手支付的竞拍价格
     *
     * @param auctionId
     * @param wareId
     * @return
     */
    @GET("/livenet/auction/bidPricesList")
    Observable<BaseData<BidPricesListBean>> bidPricesList(@Query("auctionId") String auctionId, @Query("wareId") String wareId, @Query("pageNow") int pageNow);



    /**
     * 取消发货
     *
     * @param uId            订单Id
     * @param remarkContents 原因
     * @return
     */
    @FormUrlEncoded
    @POST("/livenet/order/cancelshipping")
    Observable<BaseData<Object>> cancelshipping(@Field("orderUid") String uId, @Field("reason") String remarkContents);


    /**
     * 店铺发货
     *
     * @param orderUid    订单Id
     * @param companyName     快递名字
     * @param courierNumber 快递单号
     * @param deliverType   发货类型
     * @return
     */
    @FormUrlEncoded
    @POST("/livenet/order/sendgoods")
    Observable<BaseData<Object>> sendgoods(@Field("uId") String orderUid, @Field("deliverType") String deliverType, @Field("comPanyName") String companyName, @Field("courierNumber") String courierNumber, @Field("sendPhone") String phone);

    /**
     * 获取常用快递列表
     *
     * @param orderUid 订单Id
     * @return
     */
    @GET("/livenet/order/getexpresslist")
    Observable<BaseData<List<String>>> getexpresslist(@Query("orderUid") String orderUid);



    /**
     * 获取商家轮播图
     *
     * @return
     */
    @GET("/livenet/livenet/getsellerbanner")
    Observable<BaseData<List<BannerBean>>> getsellerbanner(@Query("type") String type);


    /**
     * 发货
     *
     * @param uId             订单Id
     * @param companyName     快递公司
     * @param senderAddressId 寄件地址Id
     * @return
     */
    @FormUrlEncoded
    @POST("/livenet/order/shipping")
    Observable<BaseData<Object>> shipping(@Field("orderUid") String uId, @Field("companyName") String companyName, @Field("senderAddressId") String senderAddressId);


    /**
     * 发货方式
     *
     * @return
     */
    @GET("/livenet/order/getsendgoodstype")
    Observable<BaseData<SendGoodsTypeBean>> getsendgoodstype(@Query("orderNo") String orderNo);

    /**
     * 获取发货快递信息
     *
     * @return
     */
    @GET("/livenet/order/getsendgoodsexpressinfo")
    Observable<BaseData<ExpressDeliveryBean>> getsendgoodsexpressinfo(@Query("orderUid") String orderNo);

    /**
     * 获取快递订单详情
     *
     * @return
     */
    @GET("/livenet/express/getexpressinfo.do")
    Observable<BaseData<List<LogisticBean>>> getExpressInfo(@Query("orderId") String orderId);

    /**
     * 获取退货快递信息
     *
     * @return
     */
    @GET("livenet/express/getreturnwareexpressinfo")
    Observable<BaseData<List<LogisticBean>>> getreturnwareexpressinfo(@Query("orderId") String orderId);

    /**
     * 同意退货
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/livenet/v2/aftersale/agreereturnware")
    Observable<BaseData<Object>> agreereturnware(@Field("oId") String orderId);

    /**
     * 同意售后
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/livenet/v2/aftersale/agreeapply")
    Observable<BaseData<Object>> agreeapply(@Field("oId") String orderId, @Field("refundPrice") String price);

    /**
     * 拒收物品
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/livenet/v2/aftersale/refuseapplyware")
    Observable<BaseData<Object>> refuseapplyware(@Field("oId") String orderId);

    /**
     * 拒绝售后
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/livenet/v2/aftersale/refuseapply")
    Observable<BaseData<Object>> refuseapply(@Field("oId") String orderId);


    /**
     * 获取广告
     *
     * @return
     */
    @GET("/livenet/livenet/selectadvert")
    Observable<BaseData<LiveBannerBean>> selectadvert();


    /**
     * 获取月度业绩
     *
     * @param month 月份
     * @return
     */
    @GET("/livenet/shopmanager/getmonthperformance")
    Observable<BaseData<StoreStatisticsBean>> getmonthperformance(@Query("month") String month);

    /**
     * 获取砍价数
     *
     * @return
     */
    @GET("/livenet/bargain/getcutnum")
    Observable<BaseData<List<CutNumBean>>> getcutnum(@Query("unitPrice") String unitPrice);

    /**
     * 赠送红包
     *
     * @param msg       红包语
     * @param unique_id 红包ID
     * @param userUid   红包领取用户的id
     * @return
     */
    @FormUrlEncoded
    @POST("/livenet/redpacket/redenvelope?resType=1")
    Observable<BaseData<Object>> redenvelope(@Field("id") String unique_id, @Field("redMsg") String msg, @Field("resRelation") String userUid);

    /**
     * 反馈登入问题
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/livenet/videoview/loginerrorinfo")
    Observable<BaseData<Object>> loginerrorinfo(@Field("phone") String phone, @Field("content") String content);

    /**
     * 获取红包类型
     *
     * @return
     */
    @GET("/livenet/redpacket/getredpacktype")
    Observable<BaseData<RedpackTypeBean>> getredpacktype();

    /**
     * 获取直播历史
     *
     * @return
     */
    @GET("/livenet/livenet/getlivecount" + PAGE_SIZE + "&type=live")
    Observable<BaseData<LiveDataListBean>> getlivecount(@Query("anchorUid") String anchorUid, @Query("days") int days, @Query("pageNow") int pageNow);

    /**
     * 获取黑名单
     *
     * @return
     */
    @GET("/livenet/livenet/getmyisblacklist?pageSize=16")
    Observable<BaseData<BlacklistArrayBean>> getmyisblacklist(@Query("customerUid") String customerUid, @Query("pageNow") int pageNow);

    /**
     * 获取通知消息列表
     *
     * @return
     */
    @GET("/livenet/msg/getnoticemsglist?pageSize=16&type=2")
    Observable<BaseData<NoticeListBean>> getnoticemsglist(@Query("pageNow") int pageNow);

    /**
     * 获取上传token
     *
     * @return
     */
    @GET("/livenet/video/getuptoken")
    Observable<BaseData<UploadVideoTokenBean>> getuptoken(@Query("param") String param);

    /**
     * 创建直播
     *
     * @return
     */
    @GET("/livenet/livenet/createlive?type=1")
    Observable<BaseData<LiveBean>> createlive(@Query("commission") String commission, @Query("makeSure") String makeSure, @Query("liveVestId") String liveVestId);

    /**
     * 查询直播间标题
     *
     * @return
     */
    @GET("/livenet/livenet/liveroomquerytitle.do")
    Observable<BaseData<StartLiveInfoBean>> liveroomquerytitle(@Query("liveUid") String liveUid);


    /**
     * 获取服务器时间
     *
     * @return
     */
    @GET("/livenet/home/getcurrenttime")
    Observable<BaseData<ServiceTimeBean>> getcurrenttime();


    /**
     * 关闭直播回调
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/livenet/livenet/liveclosedcallback")
    Observable<BaseData<LiveBean>> liveclosedcallback(@Field("roomId") String roomId, @Field("roomNum") String roomNum, @Field("streamKey") String streamKey);

    /**
     * 获取违禁词
     *
     * @return
     */
    @GET("/livenet/illegal/getillegalkeywords")
    Observable<BaseData<LlegalKeyWordsListBean>> getillegalkeywords();

    /**
     * 更新广告
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/livenet/livenet/updateadvert")
    Observable<BaseData<Object>> updateadvert(@Field("advertContent") String advertContent);

    /**
     * 获取收货信息
     *
     * @return
     */
    @GET("/livenet/order/getreceiveinfo?type=1")
    Observable<BaseData<ReciveInfoBean>> getreceiveinfo(@Query("orderUid") String orderUid);


    /**
     * 用户举报接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/livenet/report/toreport")
    Observable<BaseData<Object>> toreport(@Field("allegedUid") String allegedUid, @Field("cause") String cause, @Field("roomNum") String roomNum, @Field("sourceUid") String sourceUid, @Field("streamkey") String streamkey);

    /**
     * 获取优惠券列表
     *
     * @param state 状态
     * @return
     */
    @GET("/livenet/coupon/getcouponlist" + PAGE_SIZE)
    Observable<BaseData<CouponListBean>> getcouponlist(@Query("pageNow") int page, @Query("state") String state);

    /**
     * 添加优惠券
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/livenet/coupon/addcoupon")
    Observable<BaseData<Object>> addcoupon(@Field("amountLimit") String amountLimit, @Field("amountDiscount") String amountDiscount, @Field("count") String count, @Field("expiryDateStart") String expiryDateStart,
                                           @Field("expiryDateEnd") String expiryDateEnd, @Field("isOpen") String isOpen, @Field("payment") String payment);


    /**
     * 更新优惠券状态
     *
     * @param id    主键
     * @param state 状态
     * @return
     */
    @FormUrlEncoded
    @POST("/livenet/coupon/updatecoupon")
    Observable<BaseData<CouponListBean.CountBean>> updatecoupon(@Field("id") String id, @Field("state") String state);

    /**
     * 获取佣金列表
     *
     * @return
     */
    @GET("/livenet/waremanage/commissions")
    Observable<BaseData<List<CommissionBean>>> commissions();

    //获取商品列表
    @FormUrlEncoded
    @POST("/livenet/waremanage/querywarelist" + PAGE_SIZE)
    Observable<BaseData<ShopListBean>> querywarelist(@Field("shopUid") String shopUid, @Field("payState") String payState, @Field("publishtime") String publishtime, @Field("price") String price, @Field("filterCode") String filterCode, @Field("state") String state, @Field("pageNow") int pageNow);

    /**
     * 获取商品分类
     *
     * @return
     */
    @GET("/livenet/waretype/querylist.do")
    Observable<BaseData<List<ShopCategoryBean>>> querylist();

    /**
     * 获取店铺数据
     */
    @GET("/livenet/shopmanager/shopdata")
    Observable<BaseData<StoreBean>> shopdata();


    /**
     * 获取店铺信息
     */
    @GET("/livenet/shopmanager/shophelpermy")
    Observable<BaseData<StoreBean>> getshopinfo();

    /**
     * 获取发货订单信息
     */
    @GET("/livenet/order/getsendgoodsorderinfo")
    Observable<BaseData<OrderBean>> getsendgoodsorderinfo(@Query("orderUid") String orderUid);

    @GET("/livenet/waremanage/wareShowType")
    Observable<BaseData<SetWareShowTypeBean>> wareShowType(@Query("wareId") String wareId, @Query("type") String type, @Query("status") String status);

    /**
     * Sends businessUid and type as query parameters and expects a ShareQRCodeBean back.
     * sharecount just below uses the same wxshare directory and also takes a type parameter, but
     * names its id uid instead of businessUid. A caller reusing one set of arguments for both
     * calls must map the id to the right key. A null businessUid is dropped from the URL rather
     * than sent empty.
     */
    @GET("/livenet/wxshare/getappletcode")
    Observable<BaseData<ShareQRCodeBean>> getappletcode(@Query("businessUid") String businessUid, @Query("type") String type);

    /**
     * 分享统计
     */
    @GET("/livenet/wxshare/sharecount")
    Observable<BaseData<Object>> sharecount(@Query("uid") String uid, @Query("type") String type);

    /**
     * 保存商品
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/livenet/waremanage/saveware.do")
    Observable<BaseData<RelaseCountBean>> saveware(@Field("waredata") String waredata);

    /**
     * 获取商品详情
     *
     * @param wareId 商品Id
     * @return
     */
    @GET("livenet/ware/querywaredetails")
    Observable<BaseData<ShopBean>> queryWareDetails(@Query("wareId") String wareId);


    /**
     * 删除商品
     */
    @FormUrlEncoded
    @POST("/livenet/waremanage/deleteware.do")
    Observable<BaseData<Object>> deleteware(@Field("uId") String wareId);

    @FormUrlEncoded
    @POST("/livenet/waremanage/wareupperanddownshelves.do")
    Observable<BaseData<Object>> wareupperanddownshelves(@Field("uId") String wareId, @Field("polish") String polish, @Field("payState") String payState);

    //获取商品所需数据
    @GET("/livenet/waremanage/querywarebyuid.do")
    Observable<BaseData<ShopBean>> querywarebyuid(@Query("uId") String uId);

    /**
     * @return 获取店铺验证信息
     */
    @GET("/livenet/shop/getshopvalidateinfo")
    Observable<BaseData<ShopValidateInfoBean>> getshopvalidateinfo();


    /**
     * @return 获取店铺验证信息
     */
    @GET("/livenet/shop/getseedroomvalidateinfo")
    Observable<BaseData<ShopValidateInfoBean>> getseedroomvalidateinfo();

    //获取店铺发布商品权限
    @GET("/livenet/shopmanager/shopPublishWareRole")
    Observable<BaseData<List<PublishWareRoleBean>>> shopPublishWareRole();

    /**
     * 获取认证信息
     *
     * @return
     */
    @GET("/livenet/authenti/getauth")
    Observable<BaseData<CompanyCertificationBean>> getauth();


}
