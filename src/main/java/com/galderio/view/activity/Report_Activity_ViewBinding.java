/*
 * Binds Report_Activity's annotated view fields to views found under a source view and connects
 * two click handlers, then releases them in unbind. Each id is looked up and type-checked, and the
 * result is written to the activity's field. The back button and next_tv also get a listener
 * forwarding to onViewClicked, and the binding keeps references to those two views so it can
 * detach the listeners later. unbind clears the target, nulls the eleven activity fields, then
 * removes both listeners. A second call throws.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.R;

public class Report_Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a later call sees null and fails rather than unbinding twice.
   */
  private Report_Activity target;

  /**
   * The references kept here stay valid after the activity's fields are nulled, which is what
   * allows the listeners to be detached afterwards.
   */
  private View activityTitleIncludeLeftIvView;

  private View nextTvView;

  @UiThread
  public Report_Activity_ViewBinding(Report_Activity target) {
    // Searches the whole window from the decor view, so it only works after the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Report_Activity_ViewBinding(final Report_Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no back-button id. The string names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // A click that comes immediately after another is ignored, so a double tap on next_tv calls
    // commit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    // includeTitleV is a plain View, so no type check is needed.
    target.includeTitleV = Utils.findRequiredView(source, R.id.include_title_v, "field 'includeTitleV'");
    target.includeTitleLayout = Utils.findRequiredViewAsType(source, R.id.include_title_layout, "field 'includeTitleLayout'", RelativeLayout.class);
    target.reportEdt = Utils.findRequiredViewAsType(source, R.id.report_edt, "field 'reportEdt'", EditText.class);
    target.reportLayout = Utils.findRequiredViewAsType(source, R.id.report_layout, "field 'reportLayout'", LinearLayout.class);
    target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
    // The view is found once, and that one reference becomes the nextTv field, the saved copy and
    // the listener owner.
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // loginLayout must be a ConstraintLayout in report_activity's layout, or binding throws here.
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the activity's fields can still be reached
    // below.
    Report_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeRightIv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeCenterTv = null;
    target.includeTitleV = null;
    target.includeTitleLayout = null;
    target.reportEdt = null;
    target.reportLayout = null;
    target.picRv = null;
    target.nextTv = null;
    target.loginLayout = null;

    // The listeners are removed through the saved references, because the activity's fields for
    // these views were already set to null.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
