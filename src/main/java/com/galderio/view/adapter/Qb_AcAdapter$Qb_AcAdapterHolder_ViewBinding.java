/*
 * Binds the four TextView fields of a Qb_AcAdapterHolder to views found by id in the source view,
 * and clears them again on unbind. Each lookup throws if its view is missing or of the wrong type,
 * naming the quoted field in the message. unbind works once: it nulls target first, so a second
 * call finds nothing bound and throws IllegalStateException.
 */
package com.galderio.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderio.R;

public class Qb_AcAdapter$Qb_AcAdapterHolder_ViewBinding implements Unbinder {
  private Qb_AcAdapter.Qb_AcAdapterHolder target;

  @UiThread
  public Qb_AcAdapter$Qb_AcAdapterHolder_ViewBinding(Qb_AcAdapter.Qb_AcAdapterHolder target,
      View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.styleTv = Utils.findRequiredViewAsType(source, R.id.style_tv, "field 'styleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Qb_AcAdapter.Qb_AcAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.styleTv = null;
    target.timeTv = null;
    target.priceTv = null;
  }
}
