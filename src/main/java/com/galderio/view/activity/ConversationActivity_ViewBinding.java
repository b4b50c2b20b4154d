/*
 * Wires ConversationActivity's title-bar and input views to its fields, and undoes that wiring in
 * unbind. The constructor looks up each id in the source view with ButterKnife's Utils, casts it
 * to the field's type and stores it on the target. Only the left and right title images get click
 * listeners, and both forward to the target's onViewClicked, which tells them apart by view id.
 * unbind nulls every target field and detaches the two listeners, and it may run only once per
 * binding.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; unbind sets it to null, which marks the binding as used up.
   */
  private ConversationActivity target;

  /**
   * Kept only so unbind can remove this view's click listener after the target's fields are
   * cleared.
   */
  private View activityTitleIncludeLeftIvView;

  private View activityTitleIncludeRightIvView;

  /**
   * Uses the window's decor view as the search root, so all the ids must be inside the activity's
   * own content.
   */
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv' and method 'onViewClicked'");
    target.activityTitleIncludeRightIv = Utils.castView(view, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    activityTitleIncludeRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners, so clicks on them never reach
    // onViewClicked.
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.includeTitleV = Utils.findRequiredView(source, R.id.include_title_v, "field 'includeTitleV'");
    target.includeTitleLayout = Utils.findRequiredViewAsType(source, R.id.include_title_layout, "field 'includeTitleLayout'", RelativeLayout.class);
    target.converLayout = Utils.findRequiredViewAsType(source, R.id.conver_layout, "field 'converLayout'", RelativeLayout.class);
    target.rc_send_toggle = Utils.findRequiredViewAsType(source, R.id.rc_send_toggle, "field 'rc_send_toggle'", FrameLayout.class);
    target.rc_edit_text = Utils.findRequiredViewAsType(source, R.id.rc_edit_text, "field 'rc_edit_text'", EditText.class);
  }

  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    // A second unbind call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeRightIv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeCenterTv = null;
    target.includeTitleV = null;
    target.includeTitleLayout = null;
    target.converLayout = null;
    target.rc_send_toggle = null;
    target.rc_edit_text = null;

    // Listeners are detached after the fields are cleared, so the views no longer point back at
    // the activity.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    activityTitleIncludeRightIvView.setOnClickListener(null);
    activityTitleIncludeRightIvView = null;
  }
}
