/*
 * Binds LookMeActivity's title text, list and refresh layout to the views in its layout, and
 * forwards back-icon clicks to onViewClicked through a debouncing listener. unbind can run only
 * once: it nulls the three fields and detaches the listener through the saved view reference.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderio.R;

public class LookMeActivity_ViewBinding implements Unbinder {
  private LookMeActivity target;

  private View activityTitleIncludeLeftIvView;

  @UiThread
  public LookMeActivity_ViewBinding(LookMeActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookMeActivity_ViewBinding(final LookMeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.blackRv = Utils.findRequiredViewAsType(source, R.id.black_rv, "field 'blackRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    // The back icon is bound only for its click, with no activity field, so this class keeps the
    // only reference that unbind uses to remove the listener.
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
  @CallSuper
  public void unbind() {
    LookMeActivity target = this.target;
    // A repeated call throws. Clearing target first means the binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeCenterTv = null;
    target.blackRv = null;
    target.refreshFind = null;

    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
  }
}
