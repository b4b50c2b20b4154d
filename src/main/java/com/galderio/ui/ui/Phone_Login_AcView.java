/*
 * Exposes two EditTexts and one TextView to code holding only this interface.
 */
package com.galderio.ui.ui;

import android.widget.EditText;
import android.widget.TextView;

/*
 * 手机号登录
 *
 */
public interface Phone_Login_AcView {
    EditText getPhoneEdt();
    EditText getCodeEdt();
    TextView getGetCodeTv();
}
