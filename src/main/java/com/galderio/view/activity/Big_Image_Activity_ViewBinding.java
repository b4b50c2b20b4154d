/*
 * Butter Knife binding for the image viewer. It fills the title and pager fields from the root
 * view and routes clicks on the left title icon to onViewClicked. unbind clears both fields and
 * that listener.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.R;

public class Big_Image_Activity_ViewBinding implements Unbinder {
  private Big_Image_Activity target;

  private View activityTitleIncludeLeftIvView;

  public Big_Image_Activity_ViewBinding(Big_Image_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Big_Image_Activity_ViewBinding(final Big_Image_Activity target, View source) {
    this.target = target;

    View view;
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.big_pager, "field 'viewPager'", ViewPager.class);
    // The left icon has no field on the activity, so only the view is kept here, to remove its
    // listener on unbind.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    activityTitleIncludeLeftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Big_Image_Activity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeCenterTv = null;
    target.viewPager = null;

    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
  }
}
