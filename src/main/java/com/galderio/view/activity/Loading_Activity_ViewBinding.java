/*
 * Binds a Loading_Activity to its layout: it looks up three views, stores them in the activity's
 * fields and routes clicks on the join button to onViewClicked. Only that button needs a retained
 * reference, because it is the only view with a listener to remove during unbind. Any missing id
 * throws during construction, and unbind works once.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.R;

public class Loading_Activity_ViewBinding implements Unbinder {
  private Loading_Activity target;

  /**
   * Kept so unbind can clear the join button's listener after target.joinTv is nulled.
   */
  private View joinTvView;

  /**
   * Looks up views from the decor view, so the content layout must already be set.
   */
  public Loading_Activity_ViewBinding(Loading_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Loading_Activity_ViewBinding(final Loading_Activity target, View source) {
    this.target = target;

    View view;
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.join_tv, "field 'joinTv' and method 'onViewClicked'");
    target.joinTv = Utils.castView(view, R.id.join_tv, "field 'joinTv'", TextView.class);
    joinTvView = view;
    // Forwards clicks from the join button; the debouncing collapses quick repeat taps into one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout is bound after the listener; the order does not matter because each lookup is
    // independent.
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    Loading_Activity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.iconIv = null;
    target.joinTv = null;
    target.loginLayout = null;

    joinTvView.setOnClickListener(null);
    joinTvView = null;
  }
}
