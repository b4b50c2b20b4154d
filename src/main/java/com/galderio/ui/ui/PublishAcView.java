/*
 * Exposes an EditText, a RecyclerView and two TextViews so callers can read input and update
 * labels.
 */
package com.galderio.ui.ui;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/*
 * 发布
 *
 */
public interface PublishAcView {
    EditText getPublishEdt();

    RecyclerView getPublishRv();

    TextView getTvNum();

    TextView getCity_tv();
}
