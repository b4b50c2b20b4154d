/*
 * Exposes a CustomViewPager and a SlidingTabLayout, the pair an implementer must supply.
 */
package com.galderio.ui.ui;

import com.flyco.tablayout.SlidingTabLayout;
import com.galderio.view.widget.CustomViewPager;

public interface ThrobbingFrView {
    CustomViewPager getFirstVp();

    SlidingTabLayout getfragmentSlideTl();

}
