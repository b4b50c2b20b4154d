/*
 * Empty interface; a class implementing it need supply no methods.
 */
package com.galderio.ui.ui;

public interface PlayerAcView {
}
