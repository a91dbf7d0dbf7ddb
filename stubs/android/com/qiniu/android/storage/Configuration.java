/* Stand-in for the Qiniu upload SDK (com.qiniu.android): upload configuration (timeouts are used, chunking is not: every upload is one form post). */
package com.qiniu.android.storage;

import com.qiniu.android.common.Zone;

public class Configuration {
    public final int chunkSize;
    public final int putThreshold;
    public final int connectTimeout;
    public final int responseTimeout;
    public final Zone zone;

    private Configuration(Builder b) {
        chunkSize = b.chunkSize;
        putThreshold = b.putThreshold;
        connectTimeout = b.connectTimeout;
        responseTimeout = b.responseTimeout;
        zone = b.zone;
    }

    public static class Builder {
        private int chunkSize = 2 * 1024 * 1024;
        private int putThreshold = 4 * 1024 * 1024;
        private int connectTimeout = 10;
        private int responseTimeout = 60;
        private Zone zone = Zone.zone0;

        public Builder chunkSize(int size) { chunkSize = size; return this; }

        public Builder putThreshhold(int size) { putThreshold = size; return this; }

        public Builder connectTimeout(int seconds) { connectTimeout = seconds; return this; }

        public Builder responseTimeout(int seconds) { responseTimeout = seconds; return this; }

        public Builder zone(Zone zone) { this.zone = zone; return this; }

        public Configuration build() { return new Configuration(this); }
    }
}
