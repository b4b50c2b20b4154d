/*
 * Exposes one RelativeLayout, the only widget this interface makes reachable.
 */
package com.galderio.ui.ui;

import android.widget.RelativeLayout;

public interface ILoginAtView {
     RelativeLayout getMain_content();
}
