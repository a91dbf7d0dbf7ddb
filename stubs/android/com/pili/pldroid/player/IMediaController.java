/* Stand-in for PLDroidPlayer 2.x (com.pili.pldroid.player): the media controller a video view drives (implemented by the app's controller). */
package com.pili.pldroid.player;

import android.view.View;

public interface IMediaController {
    void setMediaPlayer(MediaPlayerControl player);

    void show();

    void show(int timeout);

    void hide();

    boolean isShowing();

    void setEnabled(boolean enabled);

    void setAnchorView(View view);

    interface MediaPlayerControl {
        void start();

        void pause();

        boolean isPlaying();
    }
}
