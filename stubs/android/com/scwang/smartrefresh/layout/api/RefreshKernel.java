/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the handle a header gets on its layout. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
