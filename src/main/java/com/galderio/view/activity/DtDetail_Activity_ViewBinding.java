/*
 * Wires DtDetail_Activity's views to its @BindView fields and sends clicks on six of them to its
 * onViewClicked. Each view is found by id under the source view, cast to the field's type and
 * stored on the activity. For the clickable views, the view is also kept in a private field here
 * and given a debouncing listener. unbind clears every activity field and then removes each stored
 * listener, and it can succeed only once.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderio.R;
import com.stx.xhb.xbanner.XBanner;

public class DtDetail_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call to unbind fails.
   */
  private DtDetail_Activity target;

  /**
   * These six fields exist only so unbind can detach the listeners from the left and right title
   * images, head image, like text, chat row and send button.
   */
  private View activityTitleIncludeLeftIvView;

  private View activityTitleIncludeRightIvView;

  private View headIvView;

  private View dzTvView;

  private View sendIvView;

  private View slLayoutView;

  /**
   * Searches the window's decor view, so every id must be reachable from the activity's content.
   */
  public DtDetail_Activity_ViewBinding(DtDetail_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DtDetail_Activity_ViewBinding(final DtDetail_Activity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, naming both the field and onViewClicked in the
    // message; a view of the wrong type fails in castView.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // Debouncing drops a second click that arrives while the first is still being handled, so one
    // tap cannot trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right title image gets the same handler; onViewClicked opens the report screen for it.
    view = Utils.findRequiredView(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv' and method 'onViewClicked'");
    target.activityTitleIncludeRightIv = Utils.castView(view, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    activityTitleIncludeRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.includeTitleV = Utils.findRequiredView(source, R.id.include_title_v, "field 'includeTitleV'");
    target.includeTitleLayout = Utils.findRequiredViewAsType(source, R.id.include_title_layout, "field 'includeTitleLayout'", RelativeLayout.class);
    // The head image opens the author's profile through onViewClicked.
    view = Utils.findRequiredView(source, R.id.head_iv, "field 'headIv' and method 'onViewClicked'");
    target.headIv = Utils.castView(view, R.id.head_iv, "field 'headIv'", ImageView.class);
    headIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // The like text is both shown and clickable; a click reaches Dz through onViewClicked.
    view = Utils.findRequiredView(source, R.id.dz_tv, "field 'dzTv' and method 'onViewClicked'");
    target.dzTv = Utils.castView(view, R.id.dz_tv, "field 'dzTv'", TextView.class);
    dzTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner is bound as an XBanner under the field name otherRecycler.
    target.otherRecycler = Utils.findRequiredViewAsType(source, R.id.other_recycler, "field 'otherRecycler'", XBanner.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.skillTv = Utils.findRequiredViewAsType(source, R.id.skill_tv, "field 'skillTv'", TextView.class);
    target.skillLayout = Utils.findRequiredViewAsType(source, R.id.skill_layout, "field 'skillLayout'", LinearLayout.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    // The chat row is clickable, and the payment check in onViewClicked decides what happens.
    view = Utils.findRequiredView(source, R.id.sl_layout, "field 'slLayout' and method 'onViewClicked'");
    target.slLayout = Utils.castView(view, R.id.sl_layout, "field 'slLayout'", LinearLayout.class);
    slLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.plIv = Utils.findRequiredViewAsType(source, R.id.pl_iv, "field 'plIv'", ImageView.class);
    target.dtRv = Utils.findRequiredViewAsType(source, R.id.dt_rv, "field 'dtRv'", RecyclerView.class);
    target.dtEdt = Utils.findRequiredViewAsType(source, R.id.dt_edt, "field 'dtEdt'", EditText.class);
    // The send button submits the trimmed text from dtEdt through the presenter.
    view = Utils.findRequiredView(source, R.id.send_iv, "field 'sendIv' and method 'onViewClicked'");
    target.sendIv = Utils.castView(view, R.id.send_iv, "field 'sendIv'", ImageView.class);
    sendIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without listeners, so tapping them does not call onViewClicked.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.dt_layout = Utils.findRequiredViewAsType(source, R.id.dt_layout, "field 'dt_layout'", RelativeLayout.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DtDetail_Activity target = this.target;
    // Fails fast if bindings were already cleared, rather than throwing later on a null view
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeRightIv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeCenterTv = null;
    target.includeTitleV = null;
    target.includeTitleLayout = null;
    target.headIv = null;
    target.nameTv = null;
    target.dzTv = null;
    target.otherRecycler = null;
    target.bannerLayout = null;
    target.contentTv = null;
    target.skillTv = null;
    target.skillLayout = null;
    target.cityTv = null;
    target.slLayout = null;
    target.plIv = null;
    target.dtRv = null;
    target.dtEdt = null;
    target.sendIv = null;
    target.bottomLayout = null;
    target.time_tv = null;
    target.dt_layout = null;
    target.refreshFind = null;

    // Each stored view loses its listener, so the anonymous listener no longer holds the activity.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    activityTitleIncludeRightIvView.setOnClickListener(null);
    activityTitleIncludeRightIvView = null;
    headIvView.setOnClickListener(null);
    headIvView = null;
    dzTvView.setOnClickListener(null);
    dzTvView = null;
    slLayoutView.setOnClickListener(null);
    slLayoutView = null;
    sendIvView.setOnClickListener(null);
    sendIvView = null;
  }
}
