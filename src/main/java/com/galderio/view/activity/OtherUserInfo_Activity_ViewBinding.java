/*
 * Connects OtherUserInfo_Activity to its layout. The constructor looks up each required view under
 * the source root, stores it in the activity's package-private field, and adds click listeners to
 * the four clickable views. Those four views are also kept here so unbind can remove their
 * listeners after nulling every field. A binding can be unbound only once.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.R;
import com.stx.xhb.xbanner.XBanner;

/**
 * Binds OtherUserInfo_Activity's fields and routes the back icon, the "more" icon, lx_tv and sl_tv
 * to onViewClicked.
 */
public class OtherUserInfo_Activity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a second unbind is detected.
   */
  private OtherUserInfo_Activity target;

  /**
   * The clickable views are kept only so unbind can take their listeners off.
   */
  private View leftIvClick;

  private View rightIvClick;

  private View lxTvClick;

  private View slTvClick;

  public OtherUserInfo_Activity_ViewBinding(OtherUserInfo_Activity target) {
    // The window's decor view is the search root, so setContentView must already have run or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OtherUserInfo_Activity_ViewBinding(final OtherUserInfo_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and this description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvClick = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onViewClicked once. The listener holds target until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv' and method 'onViewClicked'");
    target.activityTitleIncludeRightIv = Utils.castView(view, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    rightIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType also checks the view's class and fails with the field description if
    // the layout holds another type.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.otherRecycler = Utils.findRequiredViewAsType(source, R.id.other_recycler, "field 'otherRecycler'", XBanner.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.trueIv = Utils.findRequiredViewAsType(source, R.id.true_iv, "field 'trueIv'", ImageView.class);
    target.ageLayout = Utils.findRequiredViewAsType(source, R.id.age_layout, "field 'ageLayout'", LinearLayout.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.juliTv = Utils.findRequiredViewAsType(source, R.id.juli_tv, "field 'juliTv'", TextView.class);
    target.onlineTv = Utils.findRequiredViewAsType(source, R.id.online_tv, "field 'onlineTv'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
    target.lxLayout = Utils.findRequiredViewAsType(source, R.id.lx_layout, "field 'lxLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lx_tv, "field 'lxTv' and method 'onViewClicked'");
    target.lxTv = Utils.castView(view, R.id.lx_tv, "field 'lxTv'", TextView.class);
    lxTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.interestRv = Utils.findRequiredViewAsType(source, R.id.interest_rv, "field 'interestRv'", RecyclerView.class);
    target.dtRv = Utils.findRequiredViewAsType(source, R.id.dt_rv, "field 'dtRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sl_tv, "field 'slTv' and method 'onViewClicked'");
    target.slTv = Utils.castView(view, R.id.sl_tv, "field 'slTv'", TextView.class);
    slTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherUserInfo_Activity target = this.target;
    // target is read and cleared first, so a second call fails here instead of working on fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeRightIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.otherRecycler = null;
    target.nameTv = null;
    target.trueIv = null;
    target.ageLayout = null;
    target.ageTv = null;
    target.juliTv = null;
    target.onlineTv = null;
    target.signTv = null;
    target.lxLayout = null;
    target.lxTv = null;
    target.interestRv = null;
    target.dtRv = null;
    target.slTv = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds.
    leftIvClick.setOnClickListener(null);
    leftIvClick = null;
    rightIvClick.setOnClickListener(null);
    rightIvClick = null;
    lxTvClick.setOnClickListener(null);
    lxTvClick = null;
    slTvClick.setOnClickListener(null);
    slTvClick = null;
  }
}
