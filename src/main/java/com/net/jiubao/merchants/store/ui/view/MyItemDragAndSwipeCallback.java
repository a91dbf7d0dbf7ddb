/*
 * Keeps the drag and swipe handling of ItemDragAndSwipeCallback for a draggable adapter but
 * reports long-press drag as disabled, so a long press on an item does not start a drag.
 */
package com.net.jiubao.merchants.store.ui.view;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

public class MyItemDragAndSwipeCallback extends ItemDragAndSwipeCallback {
	public MyItemDragAndSwipeCallback(BaseItemDraggableAdapter adapter) {
		super(adapter);
	}

	@Override
	public boolean isLongPressDragEnabled() {
		return false;
	}
}
