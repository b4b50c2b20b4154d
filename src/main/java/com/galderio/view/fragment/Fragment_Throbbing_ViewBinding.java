/*
 * Looks up the tab strip, view pager and login layout by id in the inflated view and stores them
 * in a Fragment_Throbbing's fields; unbind clears those fields and the stored target.
 */
package com.galderio.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galderio.R;
import com.galderio.view.widget.CustomViewPager;

public class Fragment_Throbbing_ViewBinding implements Unbinder {
  private Fragment_Throbbing target;

  public Fragment_Throbbing_ViewBinding(Fragment_Throbbing target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the description names the field in that error.
    target.fragmentSlideTl = Utils.findRequiredViewAsType(source, R.id.fragment_slide_tl, "field 'fragmentSlideTl'", SlidingTabLayout.class);
    target.firstVp = Utils.findRequiredViewAsType(source, R.id.first_vp, "field 'firstVp'", CustomViewPager.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Throbbing target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentSlideTl = null;
    target.firstVp = null;
    target.loginLayout = null;
  }
}
