/* Stand-in for PLDroidPlayer 2.x (com.pili.pldroid.player): playback errors. */
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    int ERROR_CODE_OPEN_FAILED = -2;

    boolean onError(int errorCode);
}
