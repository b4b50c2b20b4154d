/*
 * Fills the recycler view, refresh layout and login layout fields of a Fragment_Nearby from the
 * inflated layout; unbind clears them along with the stored target.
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

public class Fragment_Nearby_ViewBinding implements Unbinder {
  private Fragment_Nearby target;

  public Fragment_Nearby_ViewBinding(Fragment_Nearby target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, and the
    // description string names the field in that error.
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'recommendRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Nearby target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendRv = null;
    target.refreshFind = null;
    target.loginLayout = null;
  }
}
