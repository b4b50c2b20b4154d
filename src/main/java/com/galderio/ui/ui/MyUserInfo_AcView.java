/*
 * Exposes a RecyclerView, an EditText and three TextViews; getNameTv returns the EditText despite
 * its suffix.
 */
package com.galderio.ui.ui;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/*
 * 我的资料
 *
 */
public interface MyUserInfo_AcView {
    RecyclerView getHeadRv();
    EditText getNameTv();
    TextView getSexTv();
    TextView getBirthdayTv();
    TextView getsign_tv();
}
