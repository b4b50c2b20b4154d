/*
 * Presenter for Change_Sex_AcView that only passes the activity to BasePresenter and adds nothing.
 */
package com.galderio.ui.presenter;

import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.Change_Sex_AcView;

public class Change_Sex_AcPresenter extends BasePresenter<Change_Sex_AcView> {
    public Change_Sex_AcPresenter(BaseActivity context) {
        super(context);
    }
}
