/*
 * Exposes an EditText and a RecyclerView from the implementing class.
 */
package com.galderio.ui.ui;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

/*
 * 举报
 *
 */
public interface Report_AcView {
    EditText getReportEdt();
    RecyclerView getPicRv();
}
