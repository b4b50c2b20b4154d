/*
 * Presenter for Big_Image_AcView that only passes the activity to BasePresenter and adds nothing.
 */
package com.galderio.ui.presenter;

import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.Big_Image_AcView;

public class Big_Image_AcPresenter extends BasePresenter<Big_Image_AcView> {
    public Big_Image_AcPresenter(BaseActivity context) {
        super(context);
    }
}
