/*
 * Binds a LoginOutActivity to its layout, filling its ten view fields and routing clicks from
 * three of them (back icon, get-code text, logout button) to the activity's single onViewClicked.
 * The constructor does every lookup in layout-field order and throws at the first missing or
 * mistyped id, so a partly bound activity never survives. Each clickable view is also stored here,
 * because unbind nulls the activity's fields before it removes the listeners. unbind may run once;
 * a second call throws.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.R;

public class LoginOutActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and a null value marks the binding as already released.
   */
  private LoginOutActivity target;

  /**
   * The three View fields below exist only so unbind can reach the clickable views.
   */
  private View activityTitleIncludeLeftIvView;

  private View logoutTvView;

  private View getCodeTvView;

  /**
   * Uses the decor view as the search root, which requires the content view to be set first.
   */
  public LoginOutActivity_ViewBinding(LoginOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginOutActivity_ViewBinding(final LoginOutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing. castView throws if the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // Each debounced listener captures target, which is why it must be removed on unbind so the
    // activity can be released.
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
    // The code input is a plain field without a listener; the presenter reads it through
    // getCodeEdt.
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    // The get-code text is both a field and a click source, so it is looked up, cast and
    // remembered like the back icon.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container around the code input is bound without any click handling.
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", RelativeLayout.class);
    // The logout button is the last click source, sending its taps to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logoutTv' and method 'onViewClicked'");
    target.logoutTv = Utils.castView(view, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    logoutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginOutActivity target = this.target;
    // Throws on a repeated unbind because this.target is already null.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    // Clears all ten fields so the activity no longer holds views after unbinding.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeRightIv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeCenterTv = null;
    target.includeTitleV = null;
    target.includeTitleLayout = null;
    target.codeEdt = null;
    target.getCodeTv = null;
    target.codeLayout = null;
    target.logoutTv = null;

    // Listeners are removed through the retained references, because the target's fields were
    // nulled just above.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    logoutTvView.setOnClickListener(null);
    logoutTvView = null;
  }
}
