/* Stand-in for PLDroidPlayer 2.x (com.pili.pldroid.player): player options. */
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    private final Map<String, Integer> ints = new HashMap<>();

    public void setInteger(String key, int value) { ints.put(key, value); }
}
