/*
 * An empty interface; a class implementing it need provide nothing.
 */
package com.galderio.ui.ui;

public interface MsgFrView {
}
