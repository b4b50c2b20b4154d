/*
 * Exposes an EditText, an ImageView and a SwitchButton to code holding only this interface.
 */
package com.galderio.ui.ui;

import android.widget.EditText;
import android.widget.ImageView;

import com.kyleduo.switchbutton.SwitchButton;

/*
 * 联系
 *
 */
public interface Lx_AcView {
    EditText getIdEdt();
    ImageView getCheckIv();
    SwitchButton getSbDefaultMeasure2();
}
