/*
 * Attaches MyPriceListActivity's fields to the views of its layout with ButterKnife, and wires a
 * click handler only on the back icon. The two-argument constructor does the work: it resolves
 * each id under the root, casts it to the field's type, and throws if either step fails. unbind
 * clears the fields and detaches that single listener, and it can run only once.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderio.R;

public class MyPriceListActivity_ViewBinding implements Unbinder {
  private MyPriceListActivity target;

  /**
   * The single stored click view, because only the back icon gets a listener.
   */
  private View leftIvClickView;

  /**
   * Uses the activity's decor view as the root, so the layout must already be inflated into the
   * window.
   */
  public MyPriceListActivity_ViewBinding(MyPriceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPriceListActivity_ViewBinding(final MyPriceListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvClickView = view;
    // The debounced listener ignores repeat clicks until the main thread re-enables it, so finish
    // runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    // The right text is bound without a listener here, so clicks on it do nothing on this screen.
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    // Assigned as a plain View, so no cast is done and any view type under this id is accepted.
    target.includeTitleV = Utils.findRequiredView(source, R.id.include_title_v, "field 'includeTitleV'");
    target.includeTitleLayout = Utils.findRequiredViewAsType(source, R.id.include_title_layout, "field 'includeTitleLayout'", RelativeLayout.class);
    target.blackRv = Utils.findRequiredViewAsType(source, R.id.black_rv, "field 'blackRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyPriceListActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeRightIv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeCenterTv = null;
    target.includeTitleV = null;
    target.includeTitleLayout = null;
    target.blackRv = null;
    target.refreshFind = null;

    // Detaching the listener drops its captured reference to the activity.
    leftIvClickView.setOnClickListener(null);
    leftIvClickView = null;
  }
}
