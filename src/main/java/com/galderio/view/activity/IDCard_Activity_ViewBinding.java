/*
 * Binds the fourteen annotated fields of IDCard_Activity to views under a source view. Five of
 * them, the back icon, the three image slots and the next button, are routed to onViewClicked
 * through debouncing listeners. Each click target is fetched once with findRequiredView, cast for
 * its field, saved in a private reference and given a listener. Plain fields use
 * findRequiredViewAsType. unbind nulls every field and detaches the five listeners, and may run
 * only once.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.R;

public class IDCard_Activity_ViewBinding implements Unbinder {
  private IDCard_Activity target;

  /**
   * These references are kept apart from the target's fields because unbind nulls those fields
   * first and still needs these views to remove the listeners.
   */
  private View activityTitleIncludeLeftIvView;

  private View id1IvView;

  private View id2IvView;

  private View id3IvView;

  private View nextTvView;

  public IDCard_Activity_ViewBinding(IDCard_Activity target) {
    // Using the decor view as the source lets every id in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  public IDCard_Activity_ViewBinding(final IDCard_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // The listener captures the final target parameter, so it would keep calling the activity
    // after unbind if it were not detached there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    // includeTitleV is a plain View, so no cast is needed and the lookup only checks that the view
    // exists.
    target.includeTitleV = Utils.findRequiredView(source, R.id.include_title_v, "field 'includeTitleV'");
    target.includeTitleLayout = Utils.findRequiredViewAsType(source, R.id.include_title_layout, "field 'includeTitleLayout'", RelativeLayout.class);
    // The message names both the field and the method because one missing id breaks both bindings.
    view = Utils.findRequiredView(source, R.id.id_1_iv, "field 'id1Iv' and method 'onViewClicked'");
    target.id1Iv = Utils.castView(view, R.id.id_1_iv, "field 'id1Iv'", ImageView.class);
    id1IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_2_iv, "field 'id2Iv' and method 'onViewClicked'");
    target.id2Iv = Utils.castView(view, R.id.id_2_iv, "field 'id2Iv'", ImageView.class);
    id2IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_3_iv, "field 'id3Iv' and method 'onViewClicked'");
    target.id3Iv = Utils.castView(view, R.id.id_3_iv, "field 'id3Iv'", ImageView.class);
    id3IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit texts and their layouts take no clicks, so no reference to them is kept beyond the
    // target's own fields.
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
    target.idCardEdt = Utils.findRequiredViewAsType(source, R.id.id_card_edt, "field 'idCardEdt'", EditText.class);
    target.idLayout = Utils.findRequiredViewAsType(source, R.id.id_layout, "field 'idLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IDCard_Activity target = this.target;
    // A second unbind throws here instead of reaching the nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeRightIv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeCenterTv = null;
    target.includeTitleV = null;
    target.includeTitleLayout = null;
    target.id1Iv = null;
    target.id2Iv = null;
    target.id3Iv = null;
    target.nextTv = null;
    target.nameEdt = null;
    target.nameLayout = null;
    target.idCardEdt = null;
    target.idLayout = null;

    // The listeners come off after the fields are cleared. The order of these two groups does not
    // matter, because this part uses only the binding's saved references.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    id1IvView.setOnClickListener(null);
    id1IvView = null;
    id2IvView.setOnClickListener(null);
    id2IvView = null;
    id3IvView.setOnClickListener(null);
    id3IvView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
