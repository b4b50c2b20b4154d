/*
 * Binds the views of an Lx_Activity layout to that activity's fields through ButterKnife and sends
 * clicks on three of them to the activity's onViewClicked. The constructor looks up every view
 * under one root view and assigns it to the matching target field. It also keeps the three
 * clickable views in its own fields so that unbind can later detach their listeners. unbind may
 * run at most once: it nulls the target first, then clears each field, then removes the listeners.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.galderio.R;

public class Lx_Activity_ViewBinding implements Unbinder {
  private Lx_Activity target;

  /**
   * Kept only so that unbind can remove this view's listener; the activity field holds the same
   * view until it is cleared.
   */
  private View leftIvClickView;

  private View rightTvClickView;

  private View idLayoutClickView;

  /**
   * Looks views up under the window's decor view, so this must run after the activity's content
   * view is set, or the required lookups fail.
   */
  public Lx_Activity_ViewBinding(Lx_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Lx_Activity_ViewBinding(final Lx_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvClickView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it after the
    // first one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up and cast in one step because no click handler is attached to this view.
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv' and method 'onViewClicked'");
    target.activityTitleIncludeRightTv = Utils.castView(view, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    rightTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.checkIv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'checkIv'", ImageView.class);
    target.checkIv1 = Utils.findRequiredViewAsType(source, R.id.check_iv1, "field 'checkIv1'", ImageView.class);
    target.idEdt = Utils.findRequiredViewAsType(source, R.id.id_edt, "field 'idEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_layout, "field 'idLayout' and method 'onViewClicked'");
    target.idLayout = Utils.castView(view, R.id.id_layout, "field 'idLayout'", LinearLayout.class);
    idLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // SwitchButton comes from a library, and the cast fails if the layout declares another type
    // under this id.
    target.sbDefaultMeasure2 = Utils.findRequiredViewAsType(source, R.id.sb_default_measure_2, "field 'sbDefaultMeasure2'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    Lx_Activity target = this.target;
    // The target is nulled on the first call, so a second call throws here instead of clearing
    // already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeRightIv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeCenterTv = null;
    target.checkIv = null;
    target.checkIv1 = null;
    target.idEdt = null;
    target.idLayout = null;
    target.sbDefaultMeasure2 = null;

    // Removing each listener drops the anonymous class's captured reference to the activity from
    // the view.
    leftIvClickView.setOnClickListener(null);
    leftIvClickView = null;
    rightTvClickView.setOnClickListener(null);
    rightTvClickView = null;
    idLayoutClickView.setOnClickListener(null);
    idLayoutClickView = null;
  }
}
