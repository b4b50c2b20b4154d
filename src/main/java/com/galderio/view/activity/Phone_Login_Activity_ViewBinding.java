/*
 * Connects Phone_Login_Activity to its layout. The constructor finds every required view under the
 * source root, fills the activity's fields, and puts debounced listeners on the back icon, the
 * get-code view and the login view. Those three views are kept so unbind can remove their
 * listeners after nulling the fields.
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
 * Binds Phone_Login_Activity's fields and routes the back icon, get_code_tv and login_tv to
 * onViewClicked.
 */
public class Phone_Login_Activity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second call can be detected.
   */
  private Phone_Login_Activity target;

  /**
   * The clickable views are kept only so unbind can detach them.
   */
  private View leftIvClick;

  private View getCodeTvClick;

  private View loginTvClick;

  public Phone_Login_Activity_ViewBinding(Phone_Login_Activity target) {
    // Searching from the decor view needs the content view to be set already; otherwise the first
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public Phone_Login_Activity_ViewBinding(final Phone_Login_Activity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, naming the field and handler from this string.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeTvClick = view;
    // Debouncing keeps a quick double tap on the get-code view from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Phone_Login_Activity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail here and not part way
    // through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.phoneEdt = null;
    target.codeEdt = null;
    target.getCodeTv = null;
    target.loginTv = null;

    // Taking the listeners off releases the activity that each anonymous listener holds.
    leftIvClick.setOnClickListener(null);
    leftIvClick = null;
    getCodeTvClick.setOnClickListener(null);
    getCodeTvClick = null;
    loginTvClick.setOnClickListener(null);
    loginTvClick = null;
  }
}
