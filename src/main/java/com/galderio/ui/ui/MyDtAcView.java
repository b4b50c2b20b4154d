/*
 * Exposes a RecyclerView and a SmartRefreshLayout to code holding only this interface, not the
 * screen.
 */
package com.galderio.ui.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/*
 * 我的动态
 *
 */
public interface MyDtAcView {
    RecyclerView getRecommendRv();
    SmartRefreshLayout getRefreshFind();
}
