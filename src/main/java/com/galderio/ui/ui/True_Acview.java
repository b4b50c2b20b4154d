package com.galderio.ui.ui;

/*
 * 实名认证
 *
 */
public interface True_Acview {
}
