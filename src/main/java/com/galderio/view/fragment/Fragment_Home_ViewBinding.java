/*
 * Connects Fragment_Home's annotated fields to the views in its layout and routes sx_iv taps to
 * onViewClicked; unbind undoes both. The constructor runs on the UI thread with the inflated root
 * as source, and unbind may run only once.
 */
package com.galderio.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderio.R;

public class Fragment_Home_ViewBinding implements Unbinder {
  private Fragment_Home target;

  /**
   * Kept so unbind can detach the click listener even after the target's sxIv field has been
   * cleared.
   */
  private View sxIvClick;

  @UiThread
  public Fragment_Home_ViewBinding(final Fragment_Home target, View source) {
    this.target = target;

    View view;
    target.homeTitleTv = Utils.findRequiredViewAsType(source, R.id.home_title_tv, "field 'homeTitleTv'", TextView.class);
    // findRequiredView throws if the id is absent from source, so every listed id must exist in
    // fragment_home.
    view = Utils.findRequiredView(source, R.id.sx_iv, "field 'sxIv' and method 'onViewClicked'");
    target.sxIv = Utils.castView(view, R.id.sx_iv, "field 'sxIv'", ImageView.class);
    sxIvClick = view;
    // The debouncing listener drops repeat taps that arrive before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeRv = Utils.findRequiredViewAsType(source, R.id.home_rv, "field 'homeRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Home target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTitleTv = null;
    target.sxIv = null;
    target.homeRv = null;
    target.refreshFind = null;
    target.loginLayout = null;

    sxIvClick.setOnClickListener(null);
    sxIvClick = null;
  }
}
