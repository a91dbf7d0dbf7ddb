package com.net.jiubao.merchants.base.utils.other;

import com.net.jiubao.merchants.msg.utils.ChatContactUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Nim自定义消息注册
 */
public class NimCustomHelper {

    /**
     * 注册自定义消息解析器（商品、订单消息的内容在扩展字段中，ChatParseUtils解析），以及未读消息观察者
     */
    public static void registerNimCustom() {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(attach -> new CustomAttachment(attach));
        ChatContactUtils.registerUnMessageObserver();
    }

    /**
     * 自定义消息附件，原样保存内容
     */
    public static class CustomAttachment implements MsgAttachment {
        private String content;

        public CustomAttachment(String content) {
            this.content = content;
        }

        @Override
        public String toJson(boolean send) {
            return content;
        }
    }
}
