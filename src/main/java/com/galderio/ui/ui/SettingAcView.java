/*
 * Declares nothing, so any class can implement it at no cost.
 */
package com.galderio.ui.ui;

public interface SettingAcView {
}
