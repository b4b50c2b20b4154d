/*
 * Exposes a RecyclerView and a SmartRefreshLayout to code holding only this interface.
 */
package com.galderio.ui.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface Fragment_InVIew {
    RecyclerView getRecommendRv();
    SmartRefreshLayout getRefreshFind();
}
