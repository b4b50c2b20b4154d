/*
 * Declares no methods, so implementing it adds no obligations to a class.
 */
package com.galderio.ui.ui;

public interface Fragment_PuView {
}
