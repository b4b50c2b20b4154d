/*
 * Exposes a single RecyclerView to code holding only this interface.
 */
package com.galderio.ui.ui;

import androidx.recyclerview.widget.RecyclerView;

/*
 * 兴趣
 *
 */
public interface Interest_AcView {
    RecyclerView getLabRv();
}
