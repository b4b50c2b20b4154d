package com.galderio.ui.ui;

/*
 * 修改性别
 *
 */
public interface Change_Sex_AcView {
}
