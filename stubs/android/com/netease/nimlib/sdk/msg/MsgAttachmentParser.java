/* Stand-in for NetEase IM (com.netease.nimlib.sdk): turns a custom message's attachment text into an attachment. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
