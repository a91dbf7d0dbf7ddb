/* Stand-in for NetEase IM (com.netease.nimlib.sdk): image attachment. */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class ImageAttachment extends FileAttachment {
    public ImageAttachment(File file, String displayName) {
        super(file, displayName);
    }

    /** A picture another client has already uploaded. */
    public ImageAttachment(String url) {
        super(null, null);
        this.url = url;
    }
}
