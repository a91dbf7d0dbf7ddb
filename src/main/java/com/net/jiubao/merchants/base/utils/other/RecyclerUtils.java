/*
 * Reports whether a RecyclerView with a LinearLayoutManager is idle and has its second-to-last
 * item as the last visible one.
 */
package com.net.jiubao.merchants.base.utils.other;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class RecyclerUtils {

    public static boolean recyclerIsVisBottom(RecyclerView recyclerView ){
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //获取最后一个可见view的位置
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
        //获取当前RecyclerView滑动的状态
        int currentState = recyclerView.getScrollState();
        //获取数据的数量
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        //判断lastItemPosition是否等于itemCount-2,并且是当前状态为静止状态
        if (visibleItemCount > 0 && lastItemPosition == (totalItemCount - 2) && currentState == RecyclerView.SCROLL_STATE_IDLE) {
            return true;
        } else {
            return false;
        }
    }
}
