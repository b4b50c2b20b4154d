package com.galderio.ui.ui;

/*
 * 充值类型
 *
 */
public interface Pay_TypeAcView {
}
