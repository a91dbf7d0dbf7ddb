/* Stand-in for the Qiniu upload SDK (com.qiniu.android): upload regions; only their names are kept, the host is UploadManager's. */
package com.qiniu.android.common;

public class Zone {
    public static final Zone zone0 = new Zone("z0");
    public static final Zone zone1 = new Zone("z1");

    private final String name;

    private Zone(String name) {
        this.name = name;
    }
}
