/*
 * Connects the five view fields of a FriendlistAcAdapter.BlacklistAcAdapterHolder to children of
 * its inflated row by resource id, and clears them on unbind. The holder's ButterKnife.bind call
 * creates one instance per holder.
 */
package com.galderio.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderio.R;

public class FriendlistAcAdapter$BlacklistAcAdapterHolder_ViewBinding implements Unbinder {
  private FriendlistAcAdapter.BlacklistAcAdapterHolder target;

  @UiThread
  public FriendlistAcAdapter$BlacklistAcAdapterHolder_ViewBinding(
      FriendlistAcAdapter.BlacklistAcAdapterHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the row layout lacks the id or holds a view of a
    // different type.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.sexIv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sexIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendlistAcAdapter.BlacklistAcAdapterHolder target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.sexIv = null;
    target.contentTv = null;
    target.deleteTv = null;
  }
}
