/*
 * Connects PlayerActivity to its layout. The constructor finds the back icon and the video view
 * under the source root, and the back icon gets a debounced listener that forwards to
 * onViewClicked. unbind nulls both fields, removes that listener, and may run only once.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.R;

/**
 * Binds PlayerActivity's back icon and video view; the back icon is routed to onViewClicked.
 */
public class PlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as cleared.
   */
  private PlayerActivity target;

  /**
   * Kept only so unbind can remove the back icon's listener.
   */
  private View leftIvClick;

  public PlayerActivity_ViewBinding(PlayerActivity target) {
    // The decor view is used as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, naming the field and handler from this string.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Throws if the view is missing or is not a VideoView.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    PlayerActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.videoView = null;

    // This frees the activity that the anonymous listener holds.
    leftIvClick.setOnClickListener(null);
    leftIvClick = null;
  }
}
