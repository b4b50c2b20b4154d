/*
 * Declares a presenter typed to ConversationAcView that adds nothing beyond passing the activity
 * to BasePresenter.
 */
package com.galderio.ui.presenter;

import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.ConversationAcView;

/**
 * 聊天listpresenter
 */
public class ConversationActPresenter extends BasePresenter<ConversationAcView> {


    public ConversationActPresenter(BaseActivity context) {
        super(context);
    }

}
