/*
 * Wires the recommendation fragment's fields to views in an inflated layout and later clears them.
 * The constructor looks up the banner, list and refresh layout by id, and unbind drops those
 * references and forgets the fragment.
 */
package com.galderio.view.fragment.throbbing;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderio.R;
import com.stx.xhb.xbanner.XBanner;

public class Fragment_Recommend_ViewBinding implements Unbinder {
  private Fragment_Recommend target;

  @UiThread
  public Fragment_Recommend_ViewBinding(Fragment_Recommend target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.loadRecycler = Utils.findRequiredViewAsType(source, R.id.load_recycler, "field 'loadRecycler'", XBanner.class);
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'recommendRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Recommend target = this.target;
    // A second unbind call hits this check, because the target reference is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding holds no reference to the fragment
    // afterward.
    this.target = null;

    target.loadRecycler = null;
    target.recommendRv = null;
    target.refreshFind = null;
  }
}
