/*
 * Presenter for Fragment_PuView that adds nothing beyond the BasePresenter constructor.
 */
package com.galderio.ui.presenter;

import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.Fragment_PuView;

public class Fragment_PuPresenter extends BasePresenter<Fragment_PuView> {
    public Fragment_PuPresenter(BaseActivity context) {
        super(context);
    }
}
