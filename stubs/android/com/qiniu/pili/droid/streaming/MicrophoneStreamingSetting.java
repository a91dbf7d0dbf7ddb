/* Stand-in for Qiniu PLDroidMediaStreaming (com.qiniu.pili.droid.streaming): microphone settings. */
package com.qiniu.pili.droid.streaming;

public class MicrophoneStreamingSetting {
    private boolean bluetoothSCO;

    public MicrophoneStreamingSetting setBluetoothSCOEnabled(boolean enabled) {
        bluetoothSCO = enabled;
        return this;
    }
}
