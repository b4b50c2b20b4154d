/*
 * Opens the blacklist screen from the messages tab, started from the hosting activity's context.
 */
package com.galderio.ui.presenter;

import android.content.Intent;

import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.MsgFrView;
import com.galderio.view.activity.BlacklistActivity;

public class MsgFrPresenter extends BasePresenter<MsgFrView> {
    public MsgFrPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void startActivity() {
        mContext.startActivity(new Intent(mContext, BlacklistActivity.class));
    }
}
