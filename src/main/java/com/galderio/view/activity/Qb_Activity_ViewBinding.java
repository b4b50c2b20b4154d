/*
 * Binds Qb_Activity's annotated view fields to views under a source view and routes its clicks,
 * then releases everything in unbind. Each id is looked up and type-checked before it is stored on
 * the activity. The three clickable ids also get a listener that forwards to onViewClicked, and
 * the binding keeps its own reference to those views. unbind clears the target first, nulls all
 * thirteen activity fields, then detaches the three listeners. It may run only once; a second call
 * throws.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderio.R;

public class Qb_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null target on a later call signals that the bindings were already
   * released.
   */
  private Qb_Activity target;

  /**
   * The clickable views are held here so their listeners can be detached even after the activity's
   * own fields are cleared.
   */
  private View activityTitleIncludeLeftIvView;

  private View czTvView;

  private View txTvView;

  @UiThread
  public Qb_Activity_ViewBinding(Qb_Activity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Qb_Activity_ViewBinding(final Qb_Activity target, View source) {
    this.target = target;

    // Holds each clickable view between lookup, cast, saving for unbind and listener setup.
    View view;
    // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view has
    // the wrong type, so binding stops instead of leaving a null field.
    target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // The debouncing listener drops a click that follows another one too closely, so a double tap
    // on any of these views is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'centerLayout'", LinearLayout.class);
    // Same untyped-then-cast sequence as the back button, so the one reference serves the field,
    // the saved copy and the listener.
    view = Utils.findRequiredView(source, R.id.cz_tv, "field 'czTv' and method 'onViewClicked'");
    target.czTv = Utils.castView(view, R.id.cz_tv, "field 'czTv'", TextView.class);
    czTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_tv, "field 'txTv' and method 'onViewClicked'");
    target.txTv = Utils.castView(view, R.id.tx_tv, "field 'txTv'", TextView.class);
    txTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qbRv = Utils.findRequiredViewAsType(source, R.id.qb_rv, "field 'qbRv'", RecyclerView.class);
    target.centerCard = Utils.findRequiredViewAsType(source, R.id.center_card, "field 'centerCard'", CardView.class);
    target.qbLayout = Utils.findRequiredViewAsType(source, R.id.qb_layout, "field 'qbLayout'", RelativeLayout.class);
    // refreshFind must be a SmartRefreshLayout in the layout, or the type check throws.
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the fields below can still be reached
    // through it.
    Qb_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIv = null;
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeRightIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.titleLayout = null;
    target.priceTv = null;
    target.centerLayout = null;
    target.czTv = null;
    target.txTv = null;
    target.qbRv = null;
    target.centerCard = null;
    target.qbLayout = null;
    target.refreshFind = null;

    // Detaching uses the saved view references, because the matching activity fields are already
    // null at this point.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    czTvView.setOnClickListener(null);
    czTvView = null;
    txTvView.setOnClickListener(null);
    txTvView = null;
  }
}
