/* Stand-in for SimplifySpan (cn.iwgang.simplifyspan): called when a clickable unit is tapped. */
package cn.iwgang.simplifyspan.listener;

import android.widget.TextView;

import cn.iwgang.simplifyspan.other.CustomClickableSpan;

public interface OnClickableSpanListener {
    void onClick(TextView tv, CustomClickableSpan clickableSpan);
}
