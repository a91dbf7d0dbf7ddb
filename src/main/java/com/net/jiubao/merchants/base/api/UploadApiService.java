/*
 * Sends multipart uploads (image files plus form fields) to server endpoints and turns each reply
 * into a callback on a BaseListener, a toast, or closing the activity. Two request styles are
 * used. In the first, RxHttpUtils.uploadImgsWithParams returns a raw ResponseBody, which is parsed
 * by hand with Gson into a reply bean; there, a resultData.dataCode of "0" means success. In the
 * second, ApiHelper.getApi() calls take MultipartBody.Part arguments, and a DataObserver delivers
 * an UploadImgPathBean. Every request goes through Transformer.switchSchedulers, and all but
 * uploadLiveOrder hand it a loading view. The methods share no state, but uploadShop rewrites the
 * caller's sourceMap.
 */
package com.net.jiubao.merchants.base.api;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.net.jiubao.merchants.base.bean.UploadImgPathBean;
import com.net.jiubao.merchants.base.bean.UserInfoBean;
import com.net.jiubao.merchants.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.interfaces.ILoadingView;
import com.net.jiubao.merchants.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.ui.activity.BaseActivity;
import com.net.jiubao.merchants.base.utils.other.ListUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.live.bean.LiveOrderBackCallBean;
import com.net.jiubao.merchants.live.bean.LiveOrderBean;
import com.net.jiubao.merchants.store.bean.FivePictureBean;
import com.net.jiubao.merchants.store.bean.UploadShopBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class UploadApiService {

    /**
     * 封装上传图片的接口信息 只返回正常的ResponseBody,然后根据规则自己解析实体类  Json类型对象写死的是LiveOrderBackCallBean
     *
     * @param activity 需要传入一个activity对象
     * @param url      url地址自己传
     * @param maps     其他添加进去的参数
     * @param imgMaps  图片参数
     */
    public static void ComUpload(BaseActivity activity, String url, Map<String, Object> maps, Map<String, String> imgMaps) {
        // Takes maps as form fields and imgMaps as image entries, then acts on the UI directly
        // rather than through a listener. A dataCode of "0" closes the passed activity, and any
        // other outcome shows a toast. The activity's loadingDialog is given to
        // Transformer.switchSchedulers for this request.
        RxHttpUtils.uploadImgsWithParams(url, maps, imgMaps)
                .compose(Transformer.switchSchedulers(activity.loadingDialog))
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(new CommonObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody response) {
                // Starts as null so that an unreadable body reaches the same upload-failed toast
                // as a reply with no parsable content.
                LiveOrderBackCallBean stringBackCallBean = null;
                try {
                    Gson gson = new Gson();
                    // ResponseBody.string() reads the whole reply as text and may throw
                    // IOException. Gson then maps the text onto LiveOrderBackCallBean, whose
                    // resultData carries dataCode and dataMsg.
                    stringBackCallBean = gson.fromJson(response.string(), LiveOrderBackCallBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    stringBackCallBean = null;
                }
                if (stringBackCallBean != null && stringBackCallBean != null) {
                    if (stringBackCallBean.getResultData() != null && stringBackCallBean.getResultData() != null) {
                        // Only the text "0" counts as success. Because "0".equals is used, a null
                        // dataCode is treated as failure and does not throw.
                        if ("0".equals(stringBackCallBean.getResultData().getDataCode())) {
                            ActivityUtils.finishActivity(activity);
                        } else {
                            // For any other code the server's own dataMsg is shown, so the user
                            // sees the server's wording rather than the fixed failure text.
                            MyToast.error(stringBackCallBean.getResultData().getDataMsg());
                        }
                    } else {
                        MyToast.error("上传失败");
                    }
                } else {
                    MyToast.error("上传失败");
                }
            }

            @Override
            protected void onError(ApiException e) {
                // Errors go only to the observer's base handling and a stack trace. The activity
                // stays open, and this method shows no toast of its own.
                super.onError(e);
                e.printStackTrace();
            }
        });
    }

    /**
     * 返回自定义的接口信息
     *
     * @param activity 需要传入一个activity对象
     * @param url      url地址自己传
     * @param maps     其他添加进去的参数
     * @param fileName 字段名称
     * @param imgs     路径组
     * @param listener 回调函数
     */
    public static void ComUpload(BaseActivity activity, String url, Map<String, Object> maps, String fileName, List<String> imgs, BaseListener.Listener listener) {
        // Uses the same success rule as the map-based overload, but every path in imgs is sent
        // under the one form field fileName. The outcome goes to listener: onSuccess receives the
        // raw ResponseBody, and onError receives dataMsg, null, or the ApiException.
        RxHttpUtils.uploadImgsWithParams(url, fileName, maps, imgs).compose(Transformer.switchSchedulers(activity.loadingDialog)).subscribe(new CommonObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody response) {
                LiveOrderBackCallBean stringBackCallBean = null;
                try {
                    stringBackCallBean = new Gson().fromJson(response.string(), LiveOrderBackCallBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    stringBackCallBean = null;
                }
                if (stringBackCallBean != null && stringBackCallBean != null) {
                    if (stringBackCallBean.getResultData() != null && stringBackCallBean.getResultData() != null) {
                        if ("0".equals(stringBackCallBean.getResultData().getDataCode())) {
                            listener.onSuccess(response);
                        } else {
                            listener.onError(stringBackCallBean.getResultData().getDataMsg());
                        }
                    } else {
                        // null tells the listener that the reply had no resultData, which differs
                        // from a server message string or an ApiException.
                        listener.onError(null);
                    }
                } else {
                    listener.onError(null);
                }
            }

            @Override
            protected void onError(ApiException e) {
                e.printStackTrace();
                // super.onError is not called here, so the ApiException reaches only the stack
                // trace and the listener.
                listener.onError(e);
            }
        });
    }


    /**
     * 封装后的单图片上传
     *
     * @param baseActivity
     * @param filePhoto
     * @param listener
     */
    public static void authentuploadimg(BaseActivity baseActivity, String filePhoto, BaseListener.Listener listener) {
        // Sends one local file through the API's authentuploadimg call as a multipart part named
        // "request", using the file's own name as the filename. The typed UploadImgPathBean reply
        // is passed to listener unchanged.
        File file = new File(filePhoto);
        // The body is built from the File itself, so the path must name a readable file at the
        // moment OkHttp writes the request.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("request", file.getName(), requestFile);//参数名，文件名称，数据

        ApiHelper.getApi().authentuploadimg(body).compose(Transformer.switchSchedulers(baseActivity.loadingDialog))
                .subscribe(new DataObserver<UploadImgPathBean>() {

                    @Override
                    protected void onSuccess(UploadImgPathBean response) {
                        listener.onSuccess(response);

                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // The observer's base handling runs first, then the same ApiException goes
                        // to the listener.
                        listener.onError(e);
                    }
                });
    }

    /**
     * 上传直播下单的图片
     *
     * @param liveOrderBean
     * @param listener
     */
    public static void uploadLiveOrder(LiveOrderBean liveOrderBean, BaseListener.Listener listener) {
        // Builds a live pre-order upload to a fixed path. The screenshot is the only possible
        // image, and it is sent under the field "productFile".
        List<String> imgs = new ArrayList<>();
        // A null or empty screenshot URL leaves imgs empty, so the request then carries only the
        // form fields.
        if (ObjectUtils.isNotEmpty(liveOrderBean.getScreenshotUrl())) {
            imgs.add(liveOrderBean.getScreenshotUrl());
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("customerUid", liveOrderBean.getCustomerUid());
        maps.put("customerName", liveOrderBean.getCustomerName());
        maps.put("price", liveOrderBean.getPrice());
        // attrData is sent as the JSON text of the list when the list has items, and as ""
        // otherwise, so the field is always present. For example, a two-item list is sent as one
        // JSON array string.
        if (ObjectUtils.isNotEmpty(liveOrderBean.getAttrData()) && ListUtils.isNotEmpty(liveOrderBean.getAttrData())) {
            maps.put("attrData", new Gson().toJson(liveOrderBean.getAttrData()));
        } else {
            maps.put("attrData", "");
        }
        // switchSchedulers() is called with no loading view, so no dialog is tied to this upload.
        RxHttpUtils.uploadImgsWithParams("/livenet/liveorder/preorder", "productFile", maps, imgs).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody response) {
                LiveOrderBackCallBean stringBackCallBean = null;
                try {
                    stringBackCallBean = new Gson().fromJson(response.string(), LiveOrderBackCallBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    stringBackCallBean = null;
                }
                if (stringBackCallBean != null && stringBackCallBean != null) {
                    if (stringBackCallBean.getResultData() != null && stringBackCallBean.getResultData() != null) {
                        // A dataCode of "0" passes the raw ResponseBody on, and any other code
                        // passes dataMsg to onError.
                        if ("0".equals(stringBackCallBean.getResultData().getDataCode())) {
                            listener.onSuccess(response);
                        } else {
                            listener.onError(stringBackCallBean.getResultData().getDataMsg());
                        }
                    }
                }
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                listener.onError(e);
            }
        });
    }

    /**
     * 上传店铺封面
     *
     * @param filePhoto    路径
     * @param loadingDialog 加载弹窗
     * @param listener     回调函数
     */
    public static void uploadShopCover(String filePhoto, ILoadingView loadingDialog, BaseListener.Listener listener) {

        // The user id from UserUtils is sent as the uId part, next to the image part
        // "request".
        UserInfoBean userInfo = UserUtils.getUserInfo();
        // The cover file becomes a part that carries its own filename. The two text parts built
        // below use the same form-data content type.
        File file = new File(filePhoto);
        RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part img = MultipartBody.Part.createFormData("request", file.getName(), imgBody);
        // getuId() is turned into a text part, so userInfo from UserUtils must be non-null when
        // this method runs.
        RequestBody uIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), userInfo.getuId());
        // The modelType part is the fixed value "3".
        RequestBody modelTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), "3");
        // The parsed UploadImgPathBean is handed to listener as is, and the loading view and the
        // two flags go to switchSchedulers.
        ApiHelper.getApi().appUploadImgByZimg(img,uIdBody, modelTypeBody).compose(Transformer.switchSchedulers(loadingDialog, true, false))
                .subscribe(new DataObserver<UploadImgPathBean>() {
                    @Override
                    protected void onSuccess(UploadImgPathBean response) {
                        listener.onSuccess(response);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        listener.onError(e);

                    }
                });

    }

    /**
     * 批量上传店铺图片
     *
     * @param loadingView
     * @param listener
     */
    public static void uploadShop(ILoadingView loadingView, LinkedHashMap<String, FivePictureBean> sourceMap, LinkedHashMap<String, FivePictureBean> netMap, List<FivePictureBean> datas, BaseListener.Listener listener) {

        // Uploads every picture in datas as one batch, then rebuilds the caller's picture list.
        // Entries in sourceMap are replaced in place by the server's copies, and the returned list
        // follows sourceMap's insertion order.
        List<String> imgs = new ArrayList<>();

        // Each item's value is both the file path sent and its key into sourceMap. Files go out in
        // datas order, and the reply is matched back to them by index.
        if (ListUtils.isNotEmpty(datas)) {
            for (FivePictureBean item : datas) {
                imgs.add(item.getValue());
            }
        }

        // A fresh random UUID tags this batch. It is sent as temporaryUid and written as
        // archiveUid on each rebuilt picture and on each netMap match.
        UUID uuid = UUID.randomUUID();
        String temporaryUid = uuid.toString();

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Sets the fixed batch fields: the current user id, the batch tag, the extension "png" and
        // the type "SPZT".
        params.put("customerUid", UserUtils.getUserId());
        params.put("temporaryUid", temporaryUid + "");
        params.put("pictureExt", "png");
        params.put("type", "SPZT");

        RxHttpUtils
                .uploadImgsWithParams("/livenet/waremanage/uploadpicturebyzimgForbatch", "file",
                        params, imgs)
                .compose(Transformer.switchSchedulers(loadingView, true, false))
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    protected void onSuccess(ResponseBody response) {

                        try {

                            UploadShopBean liveOrderBackCallBean = new Gson().fromJson(response.string(), UploadShopBean.class);

                            if (liveOrderBackCallBean != null && liveOrderBackCallBean != null) {
                                if (liveOrderBackCallBean.getResultData() != null && liveOrderBackCallBean.getResultData() != null) {
                                    if ("0".equals(liveOrderBackCallBean.getResultData().getDataCode())) {
                                        List<UploadShopBean.ResultDataBean.UpdateShopDataBean> data = liveOrderBackCallBean.getResultData().getData();
                                        // Pairs datas[i] with the reply's data[i]. For example,
                                        // with datas [a.png, b.png] and a reply [u1, u2],
                                        // sourceMap["a.png"] becomes a bean whose value is u1's
                                        // url and whose id and fileId are u1's id, keeping a.png's
                                        // width and height. A reply shorter than datas, or a value
                                        // absent from sourceMap, throws and lands in the catch
                                        // below.
                                        for (int i = 0; i < datas.size(); i++) {
                                            FivePictureBean llDatum = sourceMap.get(datas.get(i).getValue());
                                            FivePictureBean fivePictureBean = new FivePictureBean();
                                            fivePictureBean.setValue(data.get(i).getUrl());
                                            fivePictureBean.setId(data.get(i).getId());
                                            fivePictureBean.setFileId(data.get(i).getId());
                                            fivePictureBean.setArchiveUid(temporaryUid);
                                            fivePictureBean.setWidth(llDatum.getWidth());
                                            fivePictureBean.setHeight(llDatum.getHeight());
                                            fivePictureBean.setType("image");
                                            // put on an existing key keeps that key's place in the
                                            // LinkedHashMap, so the rebuilt picture stays where
                                            // the local one was.
                                            sourceMap.put(datas.get(i).getValue(), fivePictureBean);
                                        }

                                        List<FivePictureBean> newfivePicture = new ArrayList<>();
                                        // Walks sourceMap in insertion order. Keys also present in
                                        // netMap take width, height and type from the netMap bean
                                        // plus this batch's archiveUid. All other entries are
                                        // added as they are.
                                        for (Map.Entry<String, FivePictureBean> objectFivePictureBeanEntry : sourceMap.entrySet()) {

                                            if (netMap.containsKey(objectFivePictureBeanEntry.getKey())) {

                                                FivePictureBean bean = netMap.get(objectFivePictureBeanEntry.getKey());
                                                FivePictureBean value = sourceMap.get(objectFivePictureBeanEntry.getKey());
                                                // These setters change the bean held in sourceMap
                                                // itself, so the caller's map sees the netMap sizes
                                                // and type as well.
                                                value.setWidth(bean.getWidth());
                                                value.setHeight(bean.getHeight());
                                                value.setArchiveUid(temporaryUid);
                                                value.setType(bean.getType());

                                                newfivePicture.add(value);
                                            } else {
                                                newfivePicture.add(objectFivePictureBeanEntry.getValue());
                                            }
                                        }

                                        // The listener receives the rebuilt List of
                                        // FivePictureBean rather than the raw body.
                                        listener.onSuccess(newfivePicture);
                                    } else {
                                        listener.onError(null);
                                    }
                                } else {
                                    listener.onError(null);
                                }
                            } else {
                                listener.onError(null);
                            }

                        } catch (Exception e) {
                            // Any exception from reading, parsing or index matching is reported
                            // like a failed code, as onError(null).
                            e.printStackTrace();
                            listener.onError(null);
                        }

                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        listener.onError(e);
                    }
                });
    }
}
