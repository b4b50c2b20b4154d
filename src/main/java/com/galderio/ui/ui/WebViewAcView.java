/*
 * Exposes one WebView so callers can load or control its content.
 */
package com.galderio.ui.ui;

import android.webkit.WebView;

/*
 * WebView展示
 *
 */
public interface WebViewAcView {
    WebView getMyWeb();
}
