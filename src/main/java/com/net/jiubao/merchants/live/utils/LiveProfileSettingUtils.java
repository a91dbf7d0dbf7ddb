/*
 * Builds a Qiniu StreamingProfile with fixed video, audio and encoding-size levels,
 * quality-priority rate control, and the given publish URL.
 */
package com.net.jiubao.merchants.live.utils;

import com.qiniu.pili.droid.streaming.StreamingProfile;

import java.net.URISyntaxException;

public class LiveProfileSettingUtils {
    public static StreamingProfile getProfile(String publishUrl) {
        StreamingProfile mProfile = new StreamingProfile();

        // If setPublishUrl throws URISyntaxException, the error is only logged and the profile is
        // still returned with the earlier settings applied.
        try {
            mProfile.setVideoQuality(20)
                    .setAudioQuality(11)
                    .setEncodingSizeLevel(3)
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                    .setPublishUrl(publishUrl);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return mProfile;
    }
}
