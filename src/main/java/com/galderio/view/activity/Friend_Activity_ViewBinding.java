/*
 * Binds Friend_Activity's annotated fields to views found under a source view and wires click
 * handling, then releases all of it on unbind. The constructor looks up each id and casts the
 * result to the field's type. For the three click targets it also keeps its own reference and
 * installs a debouncing listener that forwards to onViewClicked. unbind may run only once: it
 * clears the target's fields and detaches those three listeners, and a second call throws.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.R;

public class Friend_Activity_ViewBinding implements Unbinder {
  private Friend_Activity target;

  /**
   * The binding keeps its own references to the click targets so that unbind can still remove
   * their listeners after the activity's fields have been nulled.
   */
  private View activityTitleIncludeLeftIvView;

  private View detialTv1View;

  private View detialTv2View;

  public Friend_Activity_ViewBinding(Friend_Activity target) {
    // Binding against the window's decor view lets the lookups find any id in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public Friend_Activity_ViewBinding(final Friend_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // the method in that error. castView throws in the same way when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // Butter Knife's debouncing listener ignores a further click that arrives before the previous
    // one has been handled, so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, not the field, so it keeps calling the
        // activity after unbind clears this.target. Detaching it in unbind is what stops those
        // calls.
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.ewmIv = Utils.findRequiredViewAsType(source, R.id.ewm_iv, "field 'ewmIv'", ImageView.class);
    target.personNumTv = Utils.findRequiredViewAsType(source, R.id.person_num_tv, "field 'personNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detial_tv1, "field 'detialTv1' and method 'onViewClicked'");
    target.detialTv1 = Utils.castView(view, R.id.detial_tv1, "field 'detialTv1'", TextView.class);
    detialTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detial_tv2, "field 'detialTv2' and method 'onViewClicked'");
    target.detialTv2 = Utils.castView(view, R.id.detial_tv2, "field 'detialTv2'", TextView.class);
    detialTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTv'", TextView.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    Friend_Activity target = this.target;
    // A null target means the binding has already been cleared. A second unbind fails here instead
    // of dereferencing the nulled listener views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeRightIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.titleLayout = null;
    target.ewmIv = null;
    target.personNumTv = null;
    target.detialTv1 = null;
    target.priceTv = null;
    target.detialTv2 = null;
    target.shareTv = null;
    target.tips_tv = null;

    // These listeners are removed through the binding's saved references, because the target's
    // matching fields were already set to null above.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    detialTv1View.setOnClickListener(null);
    detialTv1View = null;
    detialTv2View.setOnClickListener(null);
    detialTv2View = null;
  }
}
