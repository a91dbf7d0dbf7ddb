/*
 * Supplies request header names mapped to their values.
 */
package com.net.jiubao.merchants.base.library.rxhttp.interfaces;

import java.util.Map;

public interface BuildHeadersListener {

    Map<String,String> buildHeaders();
}
