/*
 * Exposes a screen's RecyclerView and its SmartRefreshLayout to code holding only this interface.
 */
package com.galderio.ui.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/*
 * 黑名单
 *
 */
public interface BlacklistAcView {
    RecyclerView getRecommendRv();
    SmartRefreshLayout getRefreshFind();
}
