/*
 * Connects each view field of a Fragment_ReAdapter holder to its child in an inflated row by
 * resource id, and later clears those fields again. One instance is created per holder when the
 * holder calls ButterKnife.bind, and unbind may be called once; a second call throws.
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

public class Fragment_ReAdapter$Fragment_ReAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private Fragment_ReAdapter.Fragment_ReAdapterHolder target;

  @UiThread
  public Fragment_ReAdapter$Fragment_ReAdapterHolder_ViewBinding(Fragment_ReAdapter.Fragment_ReAdapterHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the row
    // layout lacks the id or the view has another type, so a layout mismatch fails when the holder
    // is created rather than at first use.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.trueIv = Utils.findRequiredViewAsType(source, R.id.true_iv, "field 'trueIv'", ImageView.class);
    target.weixinIv = Utils.findRequiredViewAsType(source, R.id.weixin_iv, "field 'weixinIv'", ImageView.class);
    target.qqIv = Utils.findRequiredViewAsType(source, R.id.qq_iv, "field 'qqIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.home1Tv = Utils.findRequiredViewAsType(source, R.id.home_1_tv, "field 'home1Tv'", TextView.class);
    target.xinqu_tv = Utils.findRequiredViewAsType(source, R.id.xinqu_tv, "field 'xinqu_tv'", TextView.class);
    target.signatureTv = Utils.findRequiredViewAsType(source, R.id.signature_tv, "field 'signatureTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_ReAdapter.Fragment_ReAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.contentTv = null;
    target.trueIv = null;
    target.weixinIv = null;
    target.qqIv = null;
    target.nameTv = null;
    target.ageTv = null;
    target.home1Tv = null;
    target.xinqu_tv = null;
    target.signatureTv = null;
  }
}
