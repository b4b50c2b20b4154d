/*
 * Wires MyDtActivity's fields to the views in its layout with ButterKnife and routes clicks on the
 * back icon and the right title text to onViewClicked. Both constructors end in the two-argument
 * one, which resolves each id under the given root and throws on a missing view or a wrong type.
 * unbind reverses this exactly once by clearing the activity's fields and detaching the two
 * listeners it kept.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderio.R;

public class MyDtActivity_ViewBinding implements Unbinder {
  private MyDtActivity target;

  private View leftIvClickView;

  private View rightTvClickView;

  /**
   * Uses the decor view as the search root, so the content view must already be set when this
   * runs.
   */
  public MyDtActivity_ViewBinding(MyDtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDtActivity_ViewBinding(final MyDtActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvClickView = view;
    // The debounced listener ignores repeat clicks until the main thread re-enables it, so a
    // double tap on the back icon does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right icon is bound as a plain field with no listener, unlike the right text below.
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv' and method 'onViewClicked'");
    target.activityTitleIncludeRightTv = Utils.castView(view, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    rightTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    // The list, refresh layout and login layout are bound without click handlers; the presenter
    // reaches the first two through the activity's getters.
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'recommendRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyDtActivity target = this.target;
    // A second unbind throws because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeRightIv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeCenterTv = null;
    target.recommendRv = null;
    target.refreshFind = null;
    target.loginLayout = null;

    // Removing the listeners drops the captured activity reference that each anonymous listener
    // holds.
    leftIvClickView.setOnClickListener(null);
    leftIvClickView = null;
    rightTvClickView.setOnClickListener(null);
    rightTvClickView = null;
  }
}
