package com.net.jiubao.merchants.store.bean;

import java.util.List;

/**
 * Reply of the batch picture upload, read by hand: the envelope of TestBean with one
 * {url, id} per uploaded file, in upload order. dataCode "0" is success.
 */
public class UploadShopBean {
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        private String dataCode;
        private List<UpdateShopDataBean> data;

        public String getDataCode() {
            return dataCode;
        }

        public List<UpdateShopDataBean> getData() {
            return data;
        }

        public static class UpdateShopDataBean {
            private String url;
            private String id;

            public String getUrl() {
                return url;
            }

            public String getId() {
                return id;
            }
        }
    }
}
