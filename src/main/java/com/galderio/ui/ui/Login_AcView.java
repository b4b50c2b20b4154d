package com.galderio.ui.ui;

/*
 * 用户登录界面
 */
public interface Login_AcView {
}
