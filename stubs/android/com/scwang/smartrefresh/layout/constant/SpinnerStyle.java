/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): how a header moves (only translation here). */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
