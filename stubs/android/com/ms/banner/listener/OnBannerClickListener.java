/* Stand-in for Banner (com.ms.banner): called with the pages' data and the tapped page's position. */
package com.ms.banner.listener;

import java.util.List;

public interface OnBannerClickListener {
    void onBannerClick(List datas, int position);
}
