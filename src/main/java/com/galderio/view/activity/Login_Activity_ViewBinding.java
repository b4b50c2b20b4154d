/*
 * Binds Login_Activity's view fields to the views in its layout and routes clicks on login_tv,
 * xieyi_layout and code_tv to onViewClicked through debouncing listeners. The constructor looks up
 * each id under a root view and assigns the cast view into the activity's package-private fields.
 * unbind reverses this once: it nulls every field and detaches the three listeners. The three
 * clickable views are also held here so that unbind can still reach them after the activity's
 * fields are cleared.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.R;

public class Login_Activity_ViewBinding implements Unbinder {
  private Login_Activity target;

  private View loginTvView;

  private View xieyiLayoutView;

  private View codeTvView;

  /**
   * With no root given, the window's decor view is searched, so the activity's content view must
   * already be set.
   */
  @UiThread
  public Login_Activity_ViewBinding(Login_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login_Activity_ViewBinding(final Login_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // description names the field in that error.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    // A clickable view is looked up once and then reused three ways: it is cast into the field,
    // saved for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneXyTv = Utils.findRequiredViewAsType(source, R.id.phone_xy_tv, "field 'phoneXyTv'", TextView.class);
    target.userTv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'userTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xieyi_layout, "field 'xieyiLayout' and method 'onViewClicked'");
    target.xieyiLayout = Utils.castView(view, R.id.xieyi_layout, "field 'xieyiLayout'", LinearLayout.class);
    xieyiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yinsiTv = Utils.findRequiredViewAsType(source, R.id.yinsi_tv, "field 'yinsiTv'", TextView.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'code_tv' and method 'onViewClicked'");
    target.code_tv = Utils.castView(view, R.id.code_tv, "field 'code_tv'", TextView.class);
    codeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evaPopCheck = Utils.findRequiredViewAsType(source, R.id.eva_pop_check, "field 'evaPopCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Login_Activity target = this.target;
    // A second unbind throws. The target reference is dropped first, so the binding no longer
    // holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;
    target.classTv = null;
    target.loginTv = null;
    target.phoneXyTv = null;
    target.userTv = null;
    target.xieyiLayout = null;
    target.yinsiTv = null;
    target.loginLayout = null;
    target.code_tv = null;
    target.evaPopCheck = null;

    // Listeners are removed through the saved views, because the activity's fields were just set
    // to null.
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    xieyiLayoutView.setOnClickListener(null);
    xieyiLayoutView = null;
    codeTvView.setOnClickListener(null);
    codeTvView = null;
  }
}
