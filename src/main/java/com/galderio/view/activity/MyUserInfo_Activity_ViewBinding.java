/*
 * Binds MyUserInfo_Activity's fields to the views of its layout with ButterKnife and routes clicks
 * on four of them to onViewClicked. The two-argument constructor looks up each id under a root
 * view, casts it to the field's type, and throws if a view is missing or has the wrong type. For
 * the four clickable views it also installs a debounced listener and keeps the view in its own
 * field. unbind runs once: it nulls the target, clears all fifteen fields, then detaches the four
 * listeners.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.R;

public class MyUserInfo_Activity_ViewBinding implements Unbinder {
  private MyUserInfo_Activity target;

  private View leftIvClickView;

  private View rightTvClickView;

  /**
   * Kept only so that unbind can remove the listener; the activity's birthdayLayout field points
   * to the same view until it is cleared.
   */
  private View birthdayClickView;

  private View lxClickView;

  /**
   * Searches under the decor view, so the content view must already be set when this constructor
   * runs.
   */
  public MyUserInfo_Activity_ViewBinding(MyUserInfo_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyUserInfo_Activity_ViewBinding(final MyUserInfo_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, with this description naming the
    // field and method in the message.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvClickView = view;
    // Each debounced listener drops repeat clicks until the main thread re-enables it, so one tap
    // reaches the presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right icon has no listener; only the right text beside it is clickable.
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv' and method 'onViewClicked'");
    target.activityTitleIncludeRightTv = Utils.castView(view, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    rightTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.headRv = Utils.findRequiredViewAsType(source, R.id.head_rv, "field 'headRv'", RecyclerView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", EditText.class);
    // The name and sex rows are bound as plain fields, so tapping them does nothing; only the
    // birthday and lx rows below get listeners.
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", RelativeLayout.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.sexLayout = Utils.findRequiredViewAsType(source, R.id.sex_layout, "field 'sexLayout'", RelativeLayout.class);
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    // The row, not the birthday text inside it, carries the listener, so a tap anywhere on the row
    // reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.birthday_layout, "field 'birthdayLayout' and method 'onViewClicked'");
    target.birthdayLayout = Utils.castView(view, R.id.birthday_layout, "field 'birthdayLayout'", RelativeLayout.class);
    birthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lxTv = Utils.findRequiredViewAsType(source, R.id.lx_tv, "field 'lxTv'", TextView.class);
    // The lookup order has no effect on the result, because every id is resolved independently
    // under the same root.
    target.sign_tv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'sign_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lx_layout, "field 'lxLayout' and method 'onViewClicked'");
    target.lxLayout = Utils.castView(view, R.id.lx_layout, "field 'lxLayout'", RelativeLayout.class);
    lxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, but the activity only uses it later in initData, when it is passed to
    // MyAndroidKeyboardHeight.
    target.myUserLayout = Utils.findRequiredViewAsType(source, R.id.my_user_layout, "field 'myUserLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyUserInfo_Activity target = this.target;
    // Nulling the target first makes a repeated unbind throw here instead of failing on the
    // already-cleared click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, including the eleven that had no listener.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeRightIv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeCenterTv = null;
    target.headRv = null;
    target.nameTv = null;
    target.nameLayout = null;
    target.sexTv = null;
    target.sexLayout = null;
    target.birthdayTv = null;
    target.birthdayLayout = null;
    target.lxTv = null;
    target.sign_tv = null;
    target.lxLayout = null;
    target.myUserLayout = null;

    // Each listener is removed so that the view no longer holds the anonymous class that captured
    // the activity.
    leftIvClickView.setOnClickListener(null);
    leftIvClickView = null;
    rightTvClickView.setOnClickListener(null);
    rightTvClickView = null;
    birthdayClickView.setOnClickListener(null);
    birthdayClickView = null;
    lxClickView.setOnClickListener(null);
    lxClickView = null;
  }
}
