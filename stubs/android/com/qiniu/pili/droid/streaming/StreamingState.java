/* Stand-in for Qiniu PLDroidMediaStreaming (com.qiniu.pili.droid.streaming): states reported to StreamingStateChangedListener. */
package com.qiniu.pili.droid.streaming;

public enum StreamingState {
    UNKNOWN, PREPARING, READY, CONNECTING, STREAMING, SHUTDOWN, INVALID_STREAMING_URL,
    CAMERA_SWITCHED
}
