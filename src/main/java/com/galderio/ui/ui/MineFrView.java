/*
 * Exposes nine widgets through getters: five TextViews, three ImageViews and one plain View, all
 * supplied by the implementing class.
 */
package com.galderio.ui.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public interface MineFrView {
    ImageView getHeadIv();

    TextView getLookTv();

    TextView getPriceTv();

    View getTrue_v();

    TextView getTrueTv();

    ImageView getTrueIv();

    TextView getNameTv();

    TextView getAgeTv();

    ImageView getSex_iv();
}
