/*
 * Null-safe emptiness checks for lists, where null counts as empty.
 */
package com.net.jiubao.merchants.base.utils.other;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.List;

/**
 * 列表工具类
 */
public class ListUtils {

    public static boolean isEmpty(List list) {
        if (ObjectUtils.isEmpty(list)) {
            return true;
        }
        return list.size() == 0;
    }

    public static boolean isNotEmpty(List list) {
        return ObjectUtils.isNotEmpty(list) && list.size() > 0;
    }

}
