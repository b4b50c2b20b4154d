/*
 * Butter Knife binding for the blacklist screen. It looks up the title, list and refresh layout by
 * id, casting each one to its field type, and routes clicks on the left title icon to
 * onViewClicked. unbind nulls those fields and removes the listener.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderio.R;

public class BlacklistActivity_ViewBinding implements Unbinder {
  private BlacklistActivity target;

  private View activityTitleIncludeLeftIvView;

  public BlacklistActivity_ViewBinding(BlacklistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlacklistActivity_ViewBinding(final BlacklistActivity target, View source) {
    this.target = target;

    View view;
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.blackRv = Utils.findRequiredViewAsType(source, R.id.black_rv, "field 'blackRv'", RecyclerView.class);
    // findRequiredViewAsType throws when the id is absent or the view is not a SmartRefreshLayout,
    // so a layout change shows up here rather than as a null later.
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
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
    BlacklistActivity target = this.target;
    // Single use: the first unbind drops target, and a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeCenterTv = null;
    target.blackRv = null;
    target.refreshFind = null;

    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
  }
}
