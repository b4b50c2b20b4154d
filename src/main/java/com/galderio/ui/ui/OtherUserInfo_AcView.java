/*
 * Exposes eleven widgets: two RecyclerViews, an XBanner, an ImageView, five TextViews and two
 * LinearLayouts, all supplied by the implementing class.
 */
package com.galderio.ui.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stx.xhb.xbanner.XBanner;

/*
 * 别的人个人资料
 *
 */
public interface OtherUserInfo_AcView {
    RecyclerView getDtRv();
    RecyclerView getInterestRv();
    /**
     * Returns an XBanner, not a RecyclerView, despite the name.
     */
    XBanner getOtherRecycler();
    ImageView getTrueIv();
    TextView getNameTv();
    TextView getAgeTv();
    LinearLayout getAgeLayout();
    TextView getJuliTv();
    TextView getSignTv();
    TextView getOnlineTv();
    LinearLayout getlxLayout();
}
