/* Stand-in for Banner (com.ms.banner): makes the view of one banner page and binds its data. */
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
