/*
 * Exposes one ImageView and three TextViews so callers can fill them without the concrete class.
 */
package com.galderio.ui.ui;

import android.widget.ImageView;
import android.widget.TextView;

/*
 * 添加好友
 *
 */
public interface Friend_AcView {
    ImageView getEwmIv();

    TextView getPriceTv();

    TextView getTips_tv();

    TextView getPersonNumTv();
}
