/*
 * Connects the thirteen view fields of a HomeFrAdapter.HomeFrAdapterHolder, including the
 * ConstraintLayout loginLayout, to children of the inflated row by resource id, and clears them
 * again on unbind. One instance is made per holder when the holder calls ButterKnife.bind, and
 * unbind can run only once.
 */
package com.galderio.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderio.R;

public class HomeFrAdapter$HomeFrAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a second call.
   */
  private HomeFrAdapter.HomeFrAdapterHolder target;

  @UiThread
  public HomeFrAdapter$HomeFrAdapterHolder_ViewBinding(HomeFrAdapter.HomeFrAdapterHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from the row or the view is not of the requested class.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.weixinIv = Utils.findRequiredViewAsType(source, R.id.weixin_iv, "field 'weixinIv'", ImageView.class);
    target.qqIv = Utils.findRequiredViewAsType(source, R.id.qq_iv, "field 'qqIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.trueIv = Utils.findRequiredViewAsType(source, R.id.true_iv, "field 'trueIv'", ImageView.class);
    target.home1Tv = Utils.findRequiredViewAsType(source, R.id.home_1_tv, "field 'home1Tv'", TextView.class);
    target.home2Tv = Utils.findRequiredViewAsType(source, R.id.home_2_tv, "field 'home2Tv'", TextView.class);
    target.home3Tv = Utils.findRequiredViewAsType(source, R.id.home_3_tv, "field 'home3Tv'", TextView.class);
    target.signatureTv = Utils.findRequiredViewAsType(source, R.id.signature_tv, "field 'signatureTv'", TextView.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", ConstraintLayout.class);
    // interest_iv is requested as a TextView to match its field type, so the layout view with this
    // id must be a TextView or a subclass.
    target.interest_iv = Utils.findRequiredViewAsType(source, R.id.interest_iv, "field 'interest_iv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFrAdapter.HomeFrAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Each field is then nulled so the holder stops referencing the row's views.
    this.target = null;

    target.headIv = null;
    target.contentTv = null;
    target.weixinIv = null;
    target.qqIv = null;
    target.nameTv = null;
    target.ageTv = null;
    target.trueIv = null;
    target.home1Tv = null;
    target.home2Tv = null;
    target.home3Tv = null;
    target.signatureTv = null;
    target.loginLayout = null;
    target.interest_iv = null;
  }
}
