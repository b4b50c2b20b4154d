/*
 * Wires Fragment_Mine's twenty-one annotated fields to views in its layout and attaches one
 * debouncing click listener to each of the nine views named in onViewClicked's id list. Every
 * listener forwards the tapped view to onViewClicked, which picks the action by id. Each clickable
 * view is also kept in its own field, so unbind can detach the listener after the fragment's
 * fields are cleared. The constructor runs on the UI thread against the inflated layout, and
 * unbind may run only once.
 */
package com.galderio.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.R;

public class Fragment_Mine_ViewBinding implements Unbinder {
  private Fragment_Mine target;

  /**
   * One holder per clickable view. These are needed because unbind nulls the fragment's fields
   * before removing listeners, and server_layout has no fragment field at all.
   */
  private View moreIvClick;
  private View headIvClick;
  private View lookLayoutClick;
  private View qbLayoutClick;
  private View yqIvClick;
  private View dongtaiLayoutClick;
  private View interestLayoutClick;
  private View setLayoutClick;
  private View serverLayoutClick;

  /**
   * Throws as soon as a required id is missing from source, leaving the fields assigned before it
   * set and their listeners attached.
   */
  @UiThread
  public Fragment_Mine_ViewBinding(final Fragment_Mine target, View source) {
    this.target = target;

    View view;
    // Clickable views are found once as a plain View, kept for the listener, then cast to the
    // field's type; castView throws if the view is not that type.
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClicked'");
    target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
    moreIvClick = view;
    // The debouncing listener ignores repeat taps that arrive before the earlier one is handled,
    // so a double tap triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are fetched and typed in one call.
    target.sex_iv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sex_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.head_iv, "field 'headIv' and method 'onViewClicked'");
    target.headIv = Utils.castView(view, R.id.head_iv, "field 'headIv'", ImageView.class);
    headIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.trueTv = Utils.findRequiredViewAsType(source, R.id.true_tv, "field 'trueTv'", TextView.class);
    // true_v is declared as a View, so no type is checked.
    target.true_v = Utils.findRequiredView(source, R.id.true_v, "field 'true_v'");
    target.trueIv = Utils.findRequiredViewAsType(source, R.id.true_iv, "field 'trueIv'", ImageView.class);
    target.lookTv = Utils.findRequiredViewAsType(source, R.id.look_tv, "field 'lookTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_layout, "field 'lookLayout' and method 'onViewClicked'");
    target.lookLayout = Utils.castView(view, R.id.look_layout, "field 'lookLayout'", LinearLayout.class);
    lookLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run in this order, so the first missing id in this sequence is the one reported.
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qb_layout, "field 'qbLayout' and method 'onViewClicked'");
    target.qbLayout = Utils.castView(view, R.id.qb_layout, "field 'qbLayout'", LinearLayout.class);
    qbLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerCard = Utils.findRequiredViewAsType(source, R.id.center_card, "field 'centerCard'", CardView.class);
    view = Utils.findRequiredView(source, R.id.yq_iv, "field 'yqIv' and method 'onViewClicked'");
    target.yqIv = Utils.castView(view, R.id.yq_iv, "field 'yqIv'", ImageView.class);
    yqIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dongtai_layout, interest_layout and set_layout must stay RelativeLayouts in the layout, or
    // castView throws at this point.
    view = Utils.findRequiredView(source, R.id.dongtai_layout, "field 'dongtaiLayout' and method 'onViewClicked'");
    target.dongtaiLayout = Utils.castView(view, R.id.dongtai_layout, "field 'dongtaiLayout'", RelativeLayout.class);
    dongtaiLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interest_layout, "field 'interestLayout' and method 'onViewClicked'");
    target.interestLayout = Utils.castView(view, R.id.interest_layout, "field 'interestLayout'", RelativeLayout.class);
    interestLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_layout, "field 'setLayout' and method 'onViewClicked'");
    target.setLayout = Utils.castView(view, R.id.set_layout, "field 'setLayout'", RelativeLayout.class);
    setLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bottom_card, user_xieyi_tv and ys_tv are bound but get no listener, so taps on them never
    // reach onViewClicked.
    target.bottomCard = Utils.findRequiredViewAsType(source, R.id.bottom_card, "field 'bottomCard'", CardView.class);
    target.userXieyiTv = Utils.findRequiredViewAsType(source, R.id.user_xieyi_tv, "field 'userXieyiTv'", TextView.class);
    target.ysTv = Utils.findRequiredViewAsType(source, R.id.ys_tv, "field 'ysTv'", TextView.class);
    target.mine_layout = Utils.findRequiredViewAsType(source, R.id.mine_layout, "field 'mine_layout'", ConstraintLayout.class);
    // server_layout is looked up only for its click; the description names the method alone
    // because no field receives it.
    view = Utils.findRequiredView(source, R.id.server_layout, "method 'onViewClicked'");
    serverLayoutClick = view;
    // Its tap reaches the server_layout case, which calls startLT without the is_pay check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Mine target = this.target;
    // Guards against a second unbind; target is cleared first, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the fragment drop its view references; the getters then return
    // null.
    target.moreIv = null;
    target.sex_iv = null;
    target.headIv = null;
    target.nameTv = null;
    target.ageTv = null;
    target.trueTv = null;
    target.true_v = null;
    target.trueIv = null;
    target.lookTv = null;
    target.lookLayout = null;
    target.priceTv = null;
    target.qbLayout = null;
    target.centerCard = null;
    target.yqIv = null;
    target.dongtaiLayout = null;
    target.interestLayout = null;
    target.setLayout = null;
    target.bottomCard = null;
    target.userXieyiTv = null;
    target.ysTv = null;
    target.mine_layout = null;

    // Listeners are removed through the held views, since the fragment fields were just set to
    // null.
    moreIvClick.setOnClickListener(null);
    moreIvClick = null;
    headIvClick.setOnClickListener(null);
    headIvClick = null;
    lookLayoutClick.setOnClickListener(null);
    lookLayoutClick = null;
    qbLayoutClick.setOnClickListener(null);
    qbLayoutClick = null;
    yqIvClick.setOnClickListener(null);
    yqIvClick = null;
    dongtaiLayoutClick.setOnClickListener(null);
    dongtaiLayoutClick = null;
    interestLayoutClick.setOnClickListener(null);
    interestLayoutClick = null;
    setLayoutClick.setOnClickListener(null);
    setLayoutClick = null;
    // server_layout's listener is removed too, though it never had a fragment field.
    serverLayoutClick.setOnClickListener(null);
    serverLayoutClick = null;
  }
}
