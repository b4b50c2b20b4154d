/*
 * Fills the five view fields of a LookMeAdapter holder from a row view and clears them again. The
 * constructor looks up each view by id in source and casts it to the field's type.
 * Utils.findRequiredViewAsType throws if a view is absent or of another type, so the row layout
 * must contain all five ids. unbind works once: it nulls target, then the fields, and a second
 * call throws IllegalStateException.
 */
package com.galderio.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderio.R;

public class LookMeAdapter$LookMeAdapterHolder_ViewBinding implements Unbinder {
  private LookMeAdapter.LookMeAdapterHolder target;

  public LookMeAdapter$LookMeAdapterHolder_ViewBinding(LookMeAdapter.LookMeAdapterHolder target,
      View source) {
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.sexIv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sexIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy so the holder's fields can still be cleared after this.target is set to
    // null.
    LookMeAdapter.LookMeAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.sexIv = null;
    target.contentTv = null;
    target.deleteTv = null;
  }
}
