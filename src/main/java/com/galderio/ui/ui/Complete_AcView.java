/*
 * Exposes two EditTexts, a birthday TextView and two ImageViews to code holding only this
 * interface.
 */
package com.galderio.ui.ui;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/*
 * 完善信息
 *
 */
public interface Complete_AcView {
    EditText getNameEdt();
    EditText getIdEdt();
    ImageView getHeadIv();
    TextView getBirthdayEdt();
    ImageView getCheckIv();
}
