/*
 * Connects a LabelActivity instance to its layout, assigning the eight annotated view fields and
 * forwarding clicks on the back icon and on the next button to onViewClicked. Construction runs
 * every lookup at once and throws on the first missing or mistyped view. unbind reverses
 * everything a single time, nulling the activity's fields and removing both listeners through
 * references that this binder keeps itself.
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

public class LabelActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call relies on that to throw.
   */
  private LabelActivity target;

  /**
   * Held separately from target's field because unbind nulls those fields before removing
   * listeners.
   */
  private View activityTitleIncludeLeftIvView;

  private View nextTvView;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must have happened already.
   */
  public LabelActivity_ViewBinding(LabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LabelActivity_ViewBinding(final LabelActivity target, View source) {
    this.target = target;

    View view;
    // The description text appears in the exception thrown when this id is missing or is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // This listener captures target and forwards to its onViewClicked. Its debouncing keeps rapid
    // repeat taps from triggering the handler again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    // No cast is needed because the field type is View.
    target.includeTitleV = Utils.findRequiredView(source, R.id.include_title_v, "field 'includeTitleV'");
    target.includeTitleLayout = Utils.findRequiredViewAsType(source, R.id.include_title_layout, "field 'includeTitleLayout'", RelativeLayout.class);
    // The list the presenter fills, obtained through getLabRv.
    target.labRv = Utils.findRequiredViewAsType(source, R.id.lab_rv, "field 'labRv'", RecyclerView.class);
    // Second click target; it is wired the same way so both buttons share one dispatch method.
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
    LabelActivity target = this.target;
    // Throwing rather than returning makes a double unbind visible.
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

    // Removing listeners last is fine because the local references stay valid after the target
    // fields are nulled.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
