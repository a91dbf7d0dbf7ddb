/* Stand-in for NetEase IM (com.netease.nimlib.sdk): attachment holding a local file; the loopback server gives it a url (the file's URI) when sent. */
package com.netease.nimlib.sdk.msg.attachment;

import android.net.Uri;

import java.io.File;

public class FileAttachment implements MsgAttachment {
    protected String path;
    protected String displayName;
    protected long size;
    protected String url;

    public FileAttachment(File file, String displayName) {
        if (file != null) {
            this.path = file.getPath();
            this.size = file.length();
        }
        this.displayName = displayName;
    }

    public String getUrl() { return url; }

    /** Called by the loopback server when the message is sent: the file stands for its upload. */
    public void upload() {
        if (url == null && path != null) url = Uri.fromFile(new File(path)).toString();
    }

    @Override
    public String toJson(boolean send) {
        return "{\"url\":\"" + url + "\",\"name\":\"" + displayName + "\",\"size\":" + size + "}";
    }
}
