/*
 * Exposes a RecyclerView and a SmartRefreshLayout so callers can fill and control a list.
 */
package com.galderio.ui.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface HomeFrView {
    RecyclerView getHomeRv();
    SmartRefreshLayout getRefreshFind();
}
