/*
 * Hands out a RecyclerView and a SmartRefreshLayout from whatever class implements it.
 */
package com.galderio.ui.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface Fragment_NerView {
    RecyclerView getRecommendRv();
    SmartRefreshLayout getRefreshFind();
}
