/*
 * Exposes a RecyclerView and a SmartRefreshLayout through two getters the implementing class
 * supplies.
 */
package com.galderio.ui.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface Fragment_NewView {
    RecyclerView getRecommendRv();
    SmartRefreshLayout getRefreshFind();
}
