/* Stand-in for NetEase IM (com.netease.nimlib.sdk): message attachment. */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
