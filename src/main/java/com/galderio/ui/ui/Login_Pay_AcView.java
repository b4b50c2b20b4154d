/*
 * Exposes two TextViews and a ConstraintLayout to code holding only this interface.
 */
package com.galderio.ui.ui;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public interface Login_Pay_AcView {
    TextView getJoinTv();
    ConstraintLayout getLoginPayLayout();

    TextView getPersonNumTv();
}
