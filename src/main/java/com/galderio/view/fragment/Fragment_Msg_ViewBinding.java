/*
 * Connects a Fragment_Msg to its inflated view. The constructor looks up the left icon and the
 * content container by id, stores them in the fragment's fields and routes icon clicks to
 * onViewClicked; unbind reverses all of this once.
 */
package com.galderio.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.R;

public class Fragment_Msg_ViewBinding implements Unbinder {
  private Fragment_Msg target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View leftIvClick;

  public Fragment_Msg_ViewBinding(Fragment_Msg target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'onViewClicked'");
    target.leftIv = Utils.castView(view, R.id.left_iv, "field 'leftIv'", ImageView.class);
    leftIvClick = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, before
    // it reaches the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rongContent = Utils.findRequiredViewAsType(source, R.id.rong_content, "field 'rongContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Msg target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.rongContent = null;

    leftIvClick.setOnClickListener(null);
    leftIvClick = null;
  }
}
