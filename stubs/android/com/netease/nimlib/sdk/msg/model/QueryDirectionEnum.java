/* Stand-in for NetEase IM (com.netease.nimlib.sdk): direction of a local history query from its anchor. */
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD
}
