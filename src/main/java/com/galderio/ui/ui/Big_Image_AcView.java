package com.galderio.ui.ui;

/*
 * 大图
 *
 */
public interface Big_Image_AcView {
}
