/*
 * Exposes a RecyclerView via getBlackRv and a SmartRefreshLayout for a refreshable list.
 */
package com.galderio.ui.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/*
 * 充值明细
 *
 */
public interface MyPriceListAcView {
    RecyclerView getBlackRv();
    SmartRefreshLayout getRefreshFind();
}
