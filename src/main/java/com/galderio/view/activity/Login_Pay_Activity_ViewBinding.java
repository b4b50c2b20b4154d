/*
 * Binds Login_Pay_Activity's view fields to the views in its layout and routes clicks on the back
 * icon, join_tv and xieyi_tv to onViewClicked through debouncing listeners. The constructor
 * searches a root view for each id and writes the cast view into the activity's package-private
 * fields. unbind runs once: it nulls all six fields and detaches the three listeners through the
 * view references kept in this class.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.R;

public class Login_Pay_Activity_ViewBinding implements Unbinder {
  private Login_Pay_Activity target;

  private View activityTitleIncludeLeftIvView;

  private View joinTvView;

  private View xieyiTvView;

  /**
   * Without an explicit root, the window's decor view is searched, so the layout must already be
   * attached.
   */
  @UiThread
  public Login_Pay_Activity_ViewBinding(Login_Pay_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login_Pay_Activity_ViewBinding(final Login_Pay_Activity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast into its field, saved here for unbind, and given a
    // listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personNumTv = Utils.findRequiredViewAsType(source, R.id.person_num_tv, "field 'personNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join_tv, "field 'joinTv' and method 'onViewClicked'");
    target.joinTv = Utils.castView(view, R.id.join_tv, "field 'joinTv'", TextView.class);
    joinTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // xieyi_tv gets the same forwarding listener even though onViewClicked's switch has no case
    // for it, so clicking it reaches the method and does nothing.
    view = Utils.findRequiredView(source, R.id.xieyi_tv, "field 'xieyiTv' and method 'onViewClicked'");
    target.xieyiTv = Utils.castView(view, R.id.xieyi_tv, "field 'xieyiTv'", TextView.class);
    xieyiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only looked up and cast; a missing id or a wrong type fails
    // with the field named in the message.
    target.loginPayBotLayout = Utils.findRequiredViewAsType(source, R.id.login_pay_bot_layout, "field 'loginPayBotLayout'", LinearLayout.class);
    target.loginPayLayout = Utils.findRequiredViewAsType(source, R.id.login_pay_layout, "field 'loginPayLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Login_Pay_Activity target = this.target;
    // A second call throws. target is cleared before the fields, so the binding drops its hold on
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.personNumTv = null;
    target.joinTv = null;
    target.xieyiTv = null;
    target.loginPayBotLayout = null;
    target.loginPayLayout = null;

    // Listeners are detached through the saved views because the activity's fields are already
    // null at this point.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    joinTvView.setOnClickListener(null);
    joinTvView = null;
    xieyiTvView.setOnClickListener(null);
    xieyiTvView = null;
  }
}
