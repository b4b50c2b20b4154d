/*
 * Connects SettingActivity's annotated fields to the views in its window and routes their clicks
 * to onViewClicked. The constructor looks up each required view by id and casts it into the
 * matching activity field. For each clickable id it installs a DebouncingOnClickListener that
 * calls target.onViewClicked with the clicked view, and it keeps that view in a private field.
 * unbind is meant to run once after construction: it nulls the activity's fields, detaches every
 * listener, and drops its own view references. A second call throws.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.galderio.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null as its already-cleared marker.
   */
  private SettingActivity target;

  /**
   * Clickable views are held here as well as in the activity so unbind can remove their listeners.
   * ysLayoutView and yonghuLayoutView have no activity field at all, so this binding is the only
   * holder of those two.
   */
  private View activityTitleIncludeLeftIvView;
  private View trueLayoutView;
  private View idLayoutView;
  private View clearLayoutView;
  private View aboutLayoutView;
  private View outLayoutView;
  private View logoutTvView;
  private View ysLayoutView;
  private View yonghuLayoutView;

  /**
   * The window's decor view is used as the root, so lookups cover the whole window, including the
   * included title bar.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // both the field and the method so that error points at what needed the view.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    // castView checks the found view against ImageView and reports a mismatch using the same
    // description.
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // The debouncing listener ignores a second click until clicks are re-enabled on the main
    // thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    // includeTitleV is typed as plain View, so it needs no cast.
    target.includeTitleV = Utils.findRequiredView(source, R.id.include_title_v, "field 'includeTitleV'");
    target.includeTitleLayout = Utils.findRequiredViewAsType(source, R.id.include_title_layout, "field 'includeTitleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.true_layout, "field 'trueLayout' and method 'onViewClicked'");
    target.trueLayout = Utils.castView(view, R.id.true_layout, "field 'trueLayout'", RelativeLayout.class);
    trueLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout, "field 'idLayout' and method 'onViewClicked'");
    target.idLayout = Utils.castView(view, R.id.id_layout, "field 'idLayout'", RelativeLayout.class);
    idLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sbDefaultMeasure2 = Utils.findRequiredViewAsType(source, R.id.sb_default_measure_2, "field 'sbDefaultMeasure2'", SwitchButton.class);
    target.msgLayout = Utils.findRequiredViewAsType(source, R.id.msg_layout, "field 'msgLayout'", RelativeLayout.class);
    target.sizeTv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'sizeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_layout, "field 'clearLayout' and method 'onViewClicked'");
    target.clearLayout = Utils.castView(view, R.id.clear_layout, "field 'clearLayout'", RelativeLayout.class);
    clearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_layout, "field 'aboutLayout' and method 'onViewClicked'");
    target.aboutLayout = Utils.castView(view, R.id.about_layout, "field 'aboutLayout'", RelativeLayout.class);
    aboutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_layout, "field 'outLayout' and method 'onViewClicked'");
    target.outLayout = Utils.castView(view, R.id.out_layout, "field 'outLayout'", RelativeLayout.class);
    outLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logoutTv' and method 'onViewClicked'");
    target.logoutTv = Utils.castView(view, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    logoutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ys_layout is looked up only to attach a listener. The description names just the method
    // because the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.ys_layout, "method 'onViewClicked'");
    ysLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as ys_layout: yonghu_layout is bound for clicks only, with no field.
    view = Utils.findRequiredView(source, R.id.yonghu_layout, "method 'onViewClicked'");
    yonghuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later use fails with a
    // NullPointerException instead of touching detached views.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeRightIv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeCenterTv = null;
    target.includeTitleV = null;
    target.includeTitleLayout = null;
    target.trueLayout = null;
    target.idLayout = null;
    target.sbDefaultMeasure2 = null;
    target.msgLayout = null;
    target.sizeTv = null;
    target.clearLayout = null;
    target.aboutLayout = null;
    target.outLayout = null;
    target.logoutTv = null;

    // Listeners are removed from the views themselves, so a late click can no longer reach the
    // activity through this binding.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    trueLayoutView.setOnClickListener(null);
    trueLayoutView = null;
    idLayoutView.setOnClickListener(null);
    idLayoutView = null;
    clearLayoutView.setOnClickListener(null);
    clearLayoutView = null;
    aboutLayoutView.setOnClickListener(null);
    aboutLayoutView = null;
    outLayoutView.setOnClickListener(null);
    outLayoutView = null;
    logoutTvView.setOnClickListener(null);
    logoutTvView = null;
    ysLayoutView.setOnClickListener(null);
    ysLayoutView = null;
    yonghuLayoutView.setOnClickListener(null);
    yonghuLayoutView = null;
  }
}
