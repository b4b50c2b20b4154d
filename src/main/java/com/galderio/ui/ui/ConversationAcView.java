package com.galderio.ui.ui;

/*
 * 用户聊天界面
 */
public interface ConversationAcView {
}
