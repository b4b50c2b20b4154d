/*
 * Exposes one ConstraintLayout through getLoginLayout to code holding this interface.
 */
package com.galderio.ui.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

public interface Loading_AcView {
    ConstraintLayout getLoginLayout();
}
