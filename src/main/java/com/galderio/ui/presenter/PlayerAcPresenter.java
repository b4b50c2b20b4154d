/*
 * Presenter for the player screen; it only hands the activity to BasePresenter and defines nothing
 * else.
 */
package com.galderio.ui.presenter;

import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.PlayerAcView;

/**
 * 播放界面 Presenter
 *
 */

public class PlayerAcPresenter extends BasePresenter<PlayerAcView> {
    public PlayerAcPresenter(BaseActivity mContext) {
        super(mContext);
    }
}
