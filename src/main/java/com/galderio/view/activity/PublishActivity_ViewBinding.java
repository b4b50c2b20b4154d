/*
 * Fills PublishActivity's annotated view fields from a source view and connects its click handler,
 * then undoes both in unbind. The constructor looks up each id, checks the type and stores the
 * view on the activity. For the four clickable ids it also keeps its own reference and installs a
 * listener that forwards to onViewClicked. unbind clears the stored target, nulls every bound
 * field on the activity, and then detaches the four listeners. A second call to unbind throws.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.R;

public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private PublishActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so their listeners can
   * still be detached after those fields have been nulled.
   */
  private View activityTitleIncludeLeftIvView;

  private View interestLayoutView;

  private View cityLayoutView;

  private View nextTvView;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // Looks ids up across the whole window through the decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    // Reused for each clickable id. Each view is found untyped once, then cast for the field,
    // saved for unbind and given a listener, all from the same reference.
    View view;
    // Throws if the id is missing from the layout. The string names the field and method involved,
    // so the failure shows what could not be bound.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // The debouncing listener ignores a click that comes right after another one, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    // includeTitleV is declared as plain View, so the untyped lookup is enough and no cast is
    // needed.
    target.includeTitleV = Utils.findRequiredView(source, R.id.include_title_v, "field 'includeTitleV'");
    target.includeTitleLayout = Utils.findRequiredViewAsType(source, R.id.include_title_layout, "field 'includeTitleLayout'", RelativeLayout.class);
    target.publishEdt = Utils.findRequiredViewAsType(source, R.id.publish_edt, "field 'publishEdt'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.publishRv = Utils.findRequiredViewAsType(source, R.id.publish_rv, "field 'publishRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.interest_layout, "field 'interestLayout' and method 'onViewClicked'");
    target.interestLayout = Utils.castView(view, R.id.interest_layout, "field 'interestLayout'", RelativeLayout.class);
    interestLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_layout, "field 'cityLayout' and method 'onViewClicked'");
    target.cityLayout = Utils.castView(view, R.id.city_layout, "field 'cityLayout'", RelativeLayout.class);
    cityLayoutView = view;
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
    target.city_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'city_tv'", TextView.class);
    target.interest_tv = Utils.findRequiredViewAsType(source, R.id.interest_tv, "field 'interest_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity's fields can
    // still be nulled through the local.
    PublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeRightIv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeCenterTv = null;
    target.includeTitleV = null;
    target.includeTitleLayout = null;
    target.publishEdt = null;
    target.tvNum = null;
    target.publishRv = null;
    target.interestLayout = null;
    target.cityLayout = null;
    target.nextTv = null;
    target.city_tv = null;
    target.interest_tv = null;

    // Listener removal goes through the private view references, which stay valid after the
    // matching activity fields were set to null above.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    interestLayoutView.setOnClickListener(null);
    interestLayoutView = null;
    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
