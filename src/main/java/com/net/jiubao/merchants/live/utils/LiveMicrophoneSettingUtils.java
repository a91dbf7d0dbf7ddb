/*
 * Returns a new Qiniu MicrophoneStreamingSetting with Bluetooth SCO enabled; each call builds a
 * separate instance.
 */
package com.net.jiubao.merchants.live.utils;

import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting;

public class LiveMicrophoneSettingUtils {
    public static MicrophoneStreamingSetting getMicrophone() {
        MicrophoneStreamingSetting microphoneStreamingSetting = new MicrophoneStreamingSetting();
        microphoneStreamingSetting.setBluetoothSCOEnabled(true);
        return microphoneStreamingSetting;
    }
}
