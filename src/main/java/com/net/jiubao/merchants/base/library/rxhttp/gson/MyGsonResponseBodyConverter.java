/*
 * Turns a raw HTTP response body into the caller's target type after checking a two-level result
 * envelope. The body is read once, parsed as BaseData and logged. A resultCode or a nested
 * dataCode other than "0" aborts with an ApiException carrying that code and message. An empty
 * payload has its JSON rebuilt from the envelope fields before the final Gson parse into the
 * stored type.
 */
package com.net.jiubao.merchants.base.library.rxhttp.gson;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.net.jiubao.merchants.base.library.rxhttp.bean.BaseData;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.utils.ErrorKey;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    MyGsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // A response body can be consumed only once, so the string is kept and reused for both
        // parses.
        String json = value.string();
        BaseData myResponseData = gson.fromJson(json, BaseData.class);
        LogUtils.iTag("RxHttpUtils--->response", json);
        String resultCode = myResponseData.getResultCode();
        if (!"0".equals(resultCode)) {
            throw new ApiException(myResponseData.getMsg(), ErrorKey.CodeType.SERVICE, resultCode, myResponseData.getMsg(), true);
        }
        final String dataCode = myResponseData.getResultData().getDataCode();
        if (!"0".equals(dataCode)) {
            throw new ApiException("" + myResponseData.getResultData().getDataMsg(), ErrorKey.CodeType.SERVICE, dataCode, "" + myResponseData.getResultData().getDataMsg(), true);
        }

        String simpleName = "" + myResponseData.getResultData().getData();

        // An empty object or array payload, judged by its string form, is replaced: the rebuilt
        // JSON keeps the codes and messages, and sets data to the text "{}" only in the object
        // case, omitting data in the array case.
        if (simpleName.equals("{}") || simpleName.equals("[]")) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("resultCode", myResponseData.getResultCode());
                jsonObject.put("msg", myResponseData.getMsg());

                JSONObject jsObj = new JSONObject();
                jsObj.put("dataCode", myResponseData.getResultData().getDataCode());
                jsObj.put("dataMsg", myResponseData.getResultData().getDataMsg());
                if (simpleName.equals("{}")) {
                    jsObj.put("data", "{}");
                }
                jsonObject.put("resultData", jsObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
            json = jsonObject.toString();
        }

        return gson.fromJson(json, type);
    }
}
