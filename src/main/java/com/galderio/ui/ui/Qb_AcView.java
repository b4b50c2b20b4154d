/*
 * Exposes a RecyclerView, a SmartRefreshLayout and one TextView to code holding only this
 * interface.
 */
package com.galderio.ui.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/*
 * 钱包
 *
 */
public interface Qb_AcView {
    RecyclerView getQbRv();
    SmartRefreshLayout getRefreshFind();
    TextView getPriceTv();
}
