/*
 * Exposes a single EditText so callers can read the entered text.
 */
package com.galderio.ui.ui;

import android.widget.EditText;

/*
 * 注销
 *
 */
public interface LoginOutAcView {
    EditText getCodeEdt();
}
