/*
 * Connects True_Activity's annotated fields to the views in its window and routes clicks on the
 * back icon, true_iv, tiaoguo_tv and next_tv to onViewClicked. The constructor finds each required
 * view by id, casts it into the activity field, and gives those four views a
 * DebouncingOnClickListener while keeping them in private fields. unbind, allowed once, nulls the
 * activity's fields and then clears those four listeners.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.R;

public class True_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null to detect a repeated call.
   */
  private True_Activity target;

  /**
   * Kept so unbind can detach listeners without relying on the activity's fields, which it has
   * already nulled by then.
   */
  private View activityTitleIncludeLeftIvView;
  private View trueIvView;
  private View tiaoguoTvView;
  private View nextTvView;

  public True_Activity_ViewBinding(True_Activity target) {
    // The decor view root lets the lookup reach both the included title bar and the screen body.
    this(target, target.getWindow().getDecorView());
  }

  public True_Activity_ViewBinding(final True_Activity target, View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, and the description names the field and method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // The debouncing listener lets a rapid second tap through only after clicks are re-enabled on
    // the main thread, so one double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.includeTitleV = Utils.findRequiredView(source, R.id.include_title_v, "field 'includeTitleV'");
    target.includeTitleLayout = Utils.findRequiredViewAsType(source, R.id.include_title_layout, "field 'includeTitleLayout'", RelativeLayout.class);
    // true_iv is both a field, used as the Glide target, and a click source that opens the photo
    // picker.
    view = Utils.findRequiredView(source, R.id.true_iv, "field 'trueIv' and method 'onViewClicked'");
    target.trueIv = Utils.castView(view, R.id.true_iv, "field 'trueIv'", ImageView.class);
    trueIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tishiTv and loginLayout get no listener, because they are absent from the activity's
    // @OnClick list.
    target.tishiTv = Utils.findRequiredViewAsType(source, R.id.tishi_tv, "field 'tishiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tiaoguo_tv, "field 'tiaoguoTv' and method 'onViewClicked'");
    target.tiaoguoTv = Utils.castView(view, R.id.tiaoguo_tv, "field 'tiaoguoTv'", TextView.class);
    tiaoguoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    True_Activity target = this.target;
    // Calling unbind twice throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeRightIv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeCenterTv = null;
    target.includeTitleV = null;
    target.includeTitleLayout = null;
    target.trueIv = null;
    target.tishiTv = null;
    target.tiaoguoTv = null;
    target.nextTv = null;
    target.loginLayout = null;

    // Listeners go last, after the activity fields are cleared, using the views kept in this
    // binding's own fields.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    trueIvView.setOnClickListener(null);
    trueIvView = null;
    tiaoguoTvView.setOnClickListener(null);
    tiaoguoTvView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
