/*
 * Fills the five view fields of a Price_AcAdapter holder from a row view and clears them again.
 * Each view is looked up by id in source and cast to the field's type.
 * Utils.findRequiredViewAsType throws if a view is absent or of another type, so the price row
 * layout must contain all five ids. unbind works once: it nulls target, then the fields, and a
 * second call throws IllegalStateException.
 */
package com.galderio.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderio.R;

public class Price_AcAdapter$Qb_AcAdapterHolder_ViewBinding implements Unbinder {
  private Price_AcAdapter.Qb_AcAdapterHolder target;

  public Price_AcAdapter$Qb_AcAdapterHolder_ViewBinding(Price_AcAdapter.Qb_AcAdapterHolder target,
      View source) {
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.styleTv = Utils.findRequiredViewAsType(source, R.id.style_tv, "field 'styleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy so the holder's fields can still be cleared after this.target is set to
    // null.
    Price_AcAdapter.Qb_AcAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.styleTv = null;
    target.timeTv = null;
    target.priceTv = null;
  }
}
