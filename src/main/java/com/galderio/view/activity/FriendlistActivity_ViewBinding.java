/*
 * Connects FriendlistActivity's three fields to their views and gives the back icon a debouncing
 * click listener that calls onViewClicked. The back icon has no field on the activity, so only
 * this class holds a reference to it. unbind needs that reference to detach the listener.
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

public class FriendlistActivity_ViewBinding implements Unbinder {
  private FriendlistActivity target;

  private View activityTitleIncludeLeftIvView;

  public FriendlistActivity_ViewBinding(FriendlistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendlistActivity_ViewBinding(final FriendlistActivity target, View source) {
    this.target = target;

    View view;
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.blackRv = Utils.findRequiredViewAsType(source, R.id.black_rv, "field 'blackRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    // This view is looked up only for the click. It is not cast or stored on the target, but a
    // missing id still throws, with a message that names the method.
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
    FriendlistActivity target = this.target;
    // The first call sets the target to null, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeCenterTv = null;
    target.blackRv = null;
    target.refreshFind = null;

    // The saved reference is the only way to reach the back icon at this point, since the activity
    // has no field for it.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
  }
}
