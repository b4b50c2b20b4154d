package com.galderio.ui.ui;

/*
 * 关于
 *
 */
public interface AboutAcView {
}
