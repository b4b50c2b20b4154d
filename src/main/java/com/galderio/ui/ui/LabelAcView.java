/*
 * Declares one getter returning a RecyclerView; implementers decide which list it is.
 */
package com.galderio.ui.ui;

import androidx.recyclerview.widget.RecyclerView;

public interface LabelAcView {
    RecyclerView getLabRv();
}
