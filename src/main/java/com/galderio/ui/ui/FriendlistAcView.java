/*
 * Exposes a RecyclerView through getBlackRv plus a SmartRefreshLayout to code holding only this
 * interface.
 */
package com.galderio.ui.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/*
 * 好友列表
 *
 */
public interface FriendlistAcView {
    RecyclerView getBlackRv();
    SmartRefreshLayout getRefreshFind();
}
