/*
 * Binds the sex-choice screen's views into Change_Sex_Activity fields and sends taps on its two
 * choice images and its next button to the activity's single onViewClicked handler. The
 * constructor must run after the activity's layout is set, because every lookup is required and
 * fails if its id is absent. unbind then nulls the fields and detaches the listeners, and it may
 * run only once.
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

public class Change_Sex_Activity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. It becomes null after unbind, which is how a
   * second call is detected.
   */
  private Change_Sex_Activity target;

  /**
   * Clickable views are kept here, apart from the activity fields, so their listeners can still be
   * removed after those fields are nulled.
   */
  private View namIvView;

  private View nvIvView;

  private View nextTvView;

  public Change_Sex_Activity_ViewBinding(Change_Sex_Activity target) {
    // Uses the window's decor view as the search root, so the whole content hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public Change_Sex_Activity_ViewBinding(final Change_Sex_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nam_iv, "field 'namIv' and method 'onViewClicked'");
    target.namIv = Utils.castView(view, R.id.nam_iv, "field 'namIv'", ImageView.class);
    namIvView = view;
    // All three listeners pass on the tapped view, so the activity tells the taps apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nanChenckIv = Utils.findRequiredViewAsType(source, R.id.nan_chenck_iv, "field 'nanChenckIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nv_iv, "field 'nvIv' and method 'onViewClicked'");
    target.nvIv = Utils.castView(view, R.id.nv_iv, "field 'nvIv'", ImageView.class);
    nvIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nvChenckIv = Utils.findRequiredViewAsType(source, R.id.nv_chenck_iv, "field 'nvChenckIv'", ImageView.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Change_Sex_Activity target = this.target;
    // A second call fails here instead of calling into listener views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.namIv = null;
    target.nanChenckIv = null;
    target.nvIv = null;
    target.nvChenckIv = null;
    target.loginLayout = null;
    target.nextTv = null;

    namIvView.setOnClickListener(null);
    namIvView = null;
    nvIvView.setOnClickListener(null);
    nvIvView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
