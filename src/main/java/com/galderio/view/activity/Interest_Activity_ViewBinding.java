/*
 * Connects an Interest_Activity instance to the views in its window, writing each looked-up view
 * into a field of the target and wiring two clickable views to its onViewClicked. The constructor
 * performs every lookup in one pass, so a layout missing any listed id fails right there instead
 * of leaving a null field behind. unbind undoes this work once: it nulls the target's fields and
 * detaches both listeners, and a second call throws. The two extra View fields exist only so
 * unbind can still reach the clickable views after the target's own fields are cleared.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.R;

public class Interest_Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value is how a repeated
   * unbind is detected.
   */
  private Interest_Activity target;

  /**
   * Raw reference to the back-icon view kept so its click listener can be removed during unbind.
   */
  private View activityTitleIncludeLeftIvView;

  private View nextTvView;

  /**
   * Convenience form that searches the activity's whole decor view. The activity must already have
   * its content set, or the lookups below find nothing and throw.
   */
  public Interest_Activity_ViewBinding(Interest_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Interest_Activity_ViewBinding(final Interest_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from source. castView then
    // checks that the view is an ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    // Bound as a plain View, so no type check is done for this id.
    target.includeTitleV = Utils.findRequiredView(source, R.id.include_title_v, "field 'includeTitleV'");
    target.includeTitleLayout = Utils.findRequiredViewAsType(source, R.id.include_title_layout, "field 'includeTitleLayout'", RelativeLayout.class);
    target.labRv = Utils.findRequiredViewAsType(source, R.id.lab_rv, "field 'labRv'", RecyclerView.class);
    // The same pattern as the back icon: a required lookup, a cast, a kept reference and a
    // listener that forwards to the shared onViewClicked.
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
    Interest_Activity target = this.target;
    // Guards against a second unbind, since the target reference is already gone by then.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeRightIv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeCenterTv = null;
    target.includeTitleV = null;
    target.includeTitleLayout = null;
    target.labRv = null;
    target.nextTv = null;

    // Detaching the listeners drops the anonymous instances that capture target, so the views no
    // longer keep the activity reachable.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
