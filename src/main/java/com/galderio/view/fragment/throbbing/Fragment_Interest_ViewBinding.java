/*
 * Binds the recycler view, refresh layout and login layout of a Fragment_Interest to views found
 * in the inflated layout, and unbind nulls them again.
 */
package com.galderio.view.fragment.throbbing;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderio.R;

public class Fragment_Interest_ViewBinding implements Unbinder {
  private Fragment_Interest target;

  public Fragment_Interest_ViewBinding(Fragment_Interest target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the expected class, and the
    // description string names the field in that error.
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'recommendRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Interest target = this.target;
    // Only one unbind is allowed; a repeated call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendRv = null;
    target.refreshFind = null;
    target.loginLayout = null;
  }
}
