/*
 * Binds the activity's views by hand, the way ButterKnife does. The constructor finds each view in
 * source, casts it, stores it in the target's field, and gives each bar button a
 * DebouncingOnClickListener that forwards to onViewClicked. Each clicked view is also kept in its
 * own field so that unbind can remove its listener later. unbind clears the target's fields and
 * those listeners, and it may only be called once.
 */
package com.galderio;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's bottom bar and content; the five bar buttons are routed to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MainActivity target;

  private View homeTvClick;

  private View throbbingTvClick;

  private View publishTvClick;

  private View msgTvClick;

  private View mineTvClick;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window, so the content view must already be set; otherwise the required
    // lookups below fail with an exception.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // This view takes no clicks, so it is looked up and cast in one step and no listener is kept
    // for it.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", RelativeLayout.class);
    // The description string is used in the error when the id is not found or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.home_tv, "field 'homeTv' and method 'onViewClicked'");
    target.homeTv = Utils.castView(view, R.id.home_tv, "field 'homeTv'", TextView.class);
    // Kept only so that unbind can detach this listener.
    homeTvClick = view;
    // The anonymous listener holds target, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.throbbing_tv, "field 'throbbingTv' and method 'onViewClicked'");
    target.throbbingTv = Utils.castView(view, R.id.throbbing_tv, "field 'throbbingTv'", TextView.class);
    throbbingTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_tv, "field 'publishTv' and method 'onViewClicked'");
    target.publishTv = Utils.castView(view, R.id.publish_tv, "field 'publishTv'", TextView.class);
    publishTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_tv, "field 'msgTv' and method 'onViewClicked'");
    target.msgTv = Utils.castView(view, R.id.msg_tv, "field 'msgTv'", TextView.class);
    msgTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv, "field 'mineTv' and method 'onViewClicked'");
    target.mineTv = Utils.castView(view, R.id.mine_tv, "field 'mineTv'", TextView.class);
    mineTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContent = null;
    target.homeTv = null;
    target.throbbingTv = null;
    target.publishTv = null;
    target.msgTv = null;
    target.mineTv = null;

    // Removing the listeners drops their hold on the activity; the View fields are then cleared
    // too.
    homeTvClick.setOnClickListener(null);
    homeTvClick = null;
    throbbingTvClick.setOnClickListener(null);
    throbbingTvClick = null;
    publishTvClick.setOnClickListener(null);
    publishTvClick = null;
    msgTvClick.setOnClickListener(null);
    msgTvClick = null;
    mineTvClick.setOnClickListener(null);
    mineTvClick = null;
  }
}
