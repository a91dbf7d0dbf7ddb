/*
 * Two-layer reply wrapper whose type parameter T is the payload type. The outer fields report on
 * the request as a whole, while the nested ResultData reports the business result around data.
 */
package com.net.jiubao.merchants.base.library.rxhttp.bean;

/**
 * Reply envelope of every ApiService call: resultCode and msg, then resultData with dataCode, dataMsg and the
 * payload. Success is "0" at both levels (checked by MyGsonResponseBodyConverter).
 */
public class BaseData<T> {

    /**
     * Compare it as text, e.g. "0".equals(resultCode), since the code is a String rather than an
     * int.
     */
    private String resultCode;
    private String msg;
    private ResultData<T> resultData;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultData<T> getResultData() {
        return resultData;
    }

    public void setResultData(ResultData<T> resultData) {
        this.resultData = resultData;
    }

    public static class ResultData<T> {

        private String dataCode;
        private String dataMsg;
        /**
         * Typed by T, so a list reply declares BaseData<List<X>> and data comes back as that list.
         */
        private T data;

        public String getDataCode() {
            return dataCode;
        }

        public void setDataCode(String dataCode) {
            this.dataCode = dataCode;
        }

        public String getDataMsg() {
            return dataMsg;
        }

        public void setDataMsg(String dataMsg) {
            this.dataMsg = dataMsg;
        }

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }
    }
}
