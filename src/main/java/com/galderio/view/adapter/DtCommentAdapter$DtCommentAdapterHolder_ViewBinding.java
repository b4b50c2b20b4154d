/*
 * Stores the comment row's avatar, name, content and time views, found under the row view, in the
 * holder's fields. unbind clears them again.
 */
package com.galderio.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderio.R;

public class DtCommentAdapter$DtCommentAdapterHolder_ViewBinding implements Unbinder {
  private DtCommentAdapter.DtCommentAdapterHolder target;

  @UiThread
  public DtCommentAdapter$DtCommentAdapterHolder_ViewBinding(
      DtCommentAdapter.DtCommentAdapterHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, and the message names the
    // field.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.comtentTv = Utils.findRequiredViewAsType(source, R.id.comtent_tv, "field 'comtentTv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    DtCommentAdapter.DtCommentAdapterHolder target = this.target;
    // The first call nulls the target, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.comtentTv = null;
    target.time_tv = null;
  }
}
