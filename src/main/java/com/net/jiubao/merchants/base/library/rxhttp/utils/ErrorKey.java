package com.net.jiubao.merchants.base.library.rxhttp.utils;

/**
 * 错误类型
 */
public class ErrorKey {

    /**
     * SYSTEM: network, HTTP or parse failures. SERVICE: the server answered with a non-zero code.
     */
    public enum CodeType {
        SYSTEM,
        SERVICE
    }
}
