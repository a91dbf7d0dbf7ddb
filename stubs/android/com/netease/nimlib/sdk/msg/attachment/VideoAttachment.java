/* Stand-in for NetEase IM (com.netease.nimlib.sdk): video attachment with duration and size. */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class VideoAttachment extends FileAttachment {
    private final long duration;
    private final int width;
    private final int height;

    public VideoAttachment(File file, String displayName, long duration, int width, int height) {
        super(file, displayName);
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    /** The first frame stands beside the video; here the video's own url. */
    public String getThumbUrl() { return url; }
}
