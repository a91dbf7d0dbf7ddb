package com.net.jiubao.merchants.base.library.rxhttp.download;

/**
 * progress is current/total as a whole percentage 0–100; absolutePath names the file being
 * written.
 */
public interface ProgressListener {
    /**
     * 下载进度回调
     *
     * @param current 当前下载的长度
     * @param total   文件总长度
     */
    void onResponseProgress(long current, long total, int progress, boolean isDone, String absolutePath);
}
