/*
 * Finds the blacklist row's avatar, name, sex icon, content and delete views under the row view
 * and stores them in the holder's fields. unbind clears them, and it can only be called once.
 */
package com.galderio.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderio.R;

public class BlacklistAcAdapter$BlacklistAcAdapterHolder_ViewBinding implements Unbinder {
  private BlacklistAcAdapter.BlacklistAcAdapterHolder target;

  @UiThread
  public BlacklistAcAdapter$BlacklistAcAdapterHolder_ViewBinding(
      BlacklistAcAdapter.BlacklistAcAdapterHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different type, and
    // the message names the field.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.sexIv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sexIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BlacklistAcAdapter.BlacklistAcAdapterHolder target = this.target;
    // Unbinding twice throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.sexIv = null;
    target.contentTv = null;
    target.deleteTv = null;
  }
}
