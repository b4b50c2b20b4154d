/*
 * Exposes a RecyclerView, a SmartRefreshLayout and one EditText, letting callers fill the list and
 * read typed text.
 */
package com.galderio.ui.ui;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/*
 * 动态详情
 *
 */
public interface DtDetail_AcView {
    RecyclerView getDtRv();
    SmartRefreshLayout getRefreshFind();
    EditText getDtEdt();
}
