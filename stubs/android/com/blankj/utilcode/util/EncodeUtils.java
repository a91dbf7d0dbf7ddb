/* Stand-in for AndroidUtilCode (com.blankj.utilcode.util.EncodeUtils): Base64 and URL encoding. */
package com.blankj.utilcode.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class EncodeUtils {
    private EncodeUtils() { }

    public static byte[] base64Encode(String input) {
        return input == null || input.isEmpty() ? new byte[0] : Base64.encode(input.getBytes(), Base64.NO_WRAP);
    }

    public static byte[] base64Decode(String input) {
        return input == null || input.isEmpty() ? new byte[0] : Base64.decode(input, Base64.NO_WRAP);
    }

    public static String urlEncode(String input) {
        if (input == null || input.isEmpty()) return "";
        try {
            return URLEncoder.encode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
