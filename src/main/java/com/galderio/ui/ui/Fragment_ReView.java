/*
 * Exposes a RecyclerView, an XBanner and a SmartRefreshLayout; getLoadRecycler returns the
 * XBanner, not a list.
 */
package com.galderio.ui.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

/*
 * 推荐
 *
 */
public interface Fragment_ReView {
    RecyclerView getRecommendRv();
    XBanner getLoadRecycler();
    SmartRefreshLayout getRefreshFind();
}
