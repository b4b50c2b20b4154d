/*
 * Connects Pay_TypeActivity to its layout. The constructor finds each required view under the
 * source root, fills the activity's fields, and puts debounced click listeners on the back icon
 * and the confirm view, which it keeps for unbind. unbind nulls the fields and removes those
 * listeners, and may run only once.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.R;

/**
 * Binds Pay_TypeActivity's fields and routes the back icon and ok_tv to onViewClicked.
 */
public class Pay_TypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the binding was already cleared.
   */
  private Pay_TypeActivity target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View leftIvClick;

  private View okTvClick;

  public Pay_TypeActivity_ViewBinding(Pay_TypeActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Pay_TypeActivity_ViewBinding(final Pay_TypeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and the description string names the field and handler in the error.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvClick = view;
    // The debounced listener turns a fast double tap into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    // The class check fails with the field description if the layout holds a view that is not an
    // EditText.
    target.accountEdt = Utils.findRequiredViewAsType(source, R.id.account_edt, "field 'accountEdt'", EditText.class);
    target.realNameEdt = Utils.findRequiredViewAsType(source, R.id.real_name_edt, "field 'realNameEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'onViewClicked'");
    target.okTv = Utils.castView(view, R.id.ok_tv, "field 'okTv'", TextView.class);
    okTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Pay_TypeActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.accountEdt = null;
    target.realNameEdt = null;
    target.okTv = null;

    // Without this, the anonymous listeners would keep the activity reachable through its views.
    leftIvClick.setOnClickListener(null);
    leftIvClick = null;
    okTvClick.setOnClickListener(null);
    okTvClick = null;
  }
}
