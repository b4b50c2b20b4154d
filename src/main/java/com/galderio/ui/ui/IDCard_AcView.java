/*
 * Exposes three ImageViews and two EditTexts, letting callers set images and read typed text.
 */
package com.galderio.ui.ui;

import android.widget.EditText;
import android.widget.ImageView;

/*
 * 身份证认证
 *
 */
public interface IDCard_AcView {
    ImageView getId1Iv();
    ImageView getId2Iv();
    ImageView getId3Iv();
    EditText getMameEdt();
    EditText getIdCardEdt();
}
