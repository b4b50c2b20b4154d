/*
 * Exposes a RecyclerView and a SmartRefreshLayout so callers can drive a refreshable list.
 */
package com.galderio.ui.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/*
 * 想见我
 *
 */
public interface LookMeAcView {
    RecyclerView getRecommendRv();
    SmartRefreshLayout getRefreshFind();
}
