/*
 * One page of notices. There are no setters, so the fields are filled only by something that
 * writes them directly, such as a JSON parser. content is null, not empty, when the response lacks
 * it.
 */
package com.net.jiubao.merchants.msg.bean;

import java.util.List;

/**
 * 通知列表
 */
public class NoticeListBean {

    List<ContentBean> content;
    boolean last; // 是否最后一页

    public List<ContentBean> getContent() {
        return content;
    }

    public boolean isLast() {
        return last;
    }

    public static class ContentBean {
        /**
         * The content type decides which of the fields below matters: businessId for the coded
         * business types and messageUrl for H5.
         */
        int contentType; // 6：订单 7：店铺 8：商品 9：直播 11：H5
        String businessId; // 业务id
        String messageUrl; // H5地址
        String messageTitle; // 标题
        String messageContent; // 内容
        String sendMessageTime; // 发送时间

        public int getContentType() {
            return contentType;
        }

        public String getBusinessId() {
            return businessId;
        }

        public String getMessageUrl() {
            return messageUrl;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public String getSendMessageTime() {
            return sendMessageTime;
        }
    }
}
