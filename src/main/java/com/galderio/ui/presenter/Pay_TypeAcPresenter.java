/*
 * Presenter for the payment-method screen; it only passes the activity to BasePresenter and adds
 * nothing else.
 */
package com.galderio.ui.presenter;

import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.Pay_TypeAcView;

/**
 * 支付方式 Presenter
 *
 */

public class Pay_TypeAcPresenter extends BasePresenter<Pay_TypeAcView> {
    public Pay_TypeAcPresenter(BaseActivity mContext) {
        super(mContext);
    }
}
