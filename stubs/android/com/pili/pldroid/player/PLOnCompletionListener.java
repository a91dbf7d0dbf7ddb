/* Stand-in for PLDroidPlayer 2.x (com.pili.pldroid.player): end of playback. */
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
