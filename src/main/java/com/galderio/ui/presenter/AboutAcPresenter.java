/*
 * Presenter for AboutAcView that only passes the activity to BasePresenter.
 */
package com.galderio.ui.presenter;

import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.AboutAcView;

public class AboutAcPresenter extends BasePresenter<AboutAcView> {
    public AboutAcPresenter(BaseActivity context) {
        super(context);
    }
}
