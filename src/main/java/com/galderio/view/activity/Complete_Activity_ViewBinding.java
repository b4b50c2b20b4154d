/*
 * Looks up every view of the profile-completion layout and stores it in the matching
 * Complete_Activity field, attaching a click listener to the seven views that onViewClicked
 * handles. Each lookup is required, so a layout missing one of these ids fails inside the
 * constructor instead of leaving a null field. The clickable views are also kept in this object so
 * that unbind can detach their listeners after clearing the activity's fields. unbind may be
 * called once.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.R;

public class Complete_Activity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and the null check in unbind relies on this.
   */
  private Complete_Activity target;

  /**
   * One field for each clickable view, held here because the activity's copies are nulled first
   * during unbind.
   */
  private View headIvView;

  private View birthdayEdtView;

  private View nextTvView;

  private View checkIvView;

  private View checkIv1View;

  private View qie_2View;

  private View qie_1View;

  public Complete_Activity_ViewBinding(Complete_Activity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Complete_Activity_ViewBinding(final Complete_Activity target, View source) {
    this.target = target;

    View view;
    target.toptv = Utils.findRequiredViewAsType(source, R.id.toptv, "field 'toptv'", TextView.class);
    // Clickable views are fetched as plain views, kept, then cast, so the same reference serves
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.head_iv, "field 'headIv' and method 'onViewClicked'");
    target.headIv = Utils.castView(view, R.id.head_iv, "field 'headIv'", ImageView.class);
    headIvView = view;
    // Each listener passes the tapped view to the same handler, which branches on its id. The
    // debouncing base filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler are fetched and cast in one step and need no stored reference.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.birthday_edt, "field 'birthdayEdt' and method 'onViewClicked'");
    target.birthdayEdt = Utils.castView(view, R.id.birthday_edt, "field 'birthdayEdt'", TextView.class);
    birthdayEdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lxTv = Utils.findRequiredViewAsType(source, R.id.lx_tv, "field 'lxTv'", TextView.class);
    target.idEdt = Utils.findRequiredViewAsType(source, R.id.id_edt, "field 'idEdt'", EditText.class);
    target.idLayout = Utils.findRequiredViewAsType(source, R.id.id_layout, "field 'idLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", ConstraintLayout.class);
    // Both check images get their own listener but reach the same branch in the activity.
    view = Utils.findRequiredView(source, R.id.check_iv, "field 'checkIv' and method 'onViewClicked'");
    target.checkIv = Utils.castView(view, R.id.check_iv, "field 'checkIv'", ImageView.class);
    checkIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_iv1, "field 'checkIv1' and method 'onViewClicked'");
    target.checkIv1 = Utils.castView(view, R.id.check_iv1, "field 'checkIv1'", ImageView.class);
    checkIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lx_tv1 = Utils.findRequiredViewAsType(source, R.id.lx_tv1, "field 'lx_tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qie_2, "field 'qie_2' and method 'onViewClicked'");
    target.qie_2 = Utils.castView(view, R.id.qie_2, "field 'qie_2'", TextView.class);
    qie_2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qie_1, "field 'qie_1' and method 'onViewClicked'");
    target.qie_1 = Utils.castView(view, R.id.qie_1, "field 'qie_1'", TextView.class);
    qie_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Complete_Activity target = this.target;
    // Guards against a second unbind, which would otherwise call methods on listener views already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first so the activity no longer holds views once the layout is gone.
    target.toptv = null;
    target.headIv = null;
    target.nameTv = null;
    target.nameEdt = null;
    target.birthdayTv = null;
    target.birthdayEdt = null;
    target.lxTv = null;
    target.idEdt = null;
    target.idLayout = null;
    target.nextTv = null;
    target.loginLayout = null;
    target.checkIv = null;
    target.checkIv1 = null;
    target.lx_tv1 = null;
    target.qie_2 = null;
    target.qie_1 = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // to the activity through the handlers.
    headIvView.setOnClickListener(null);
    headIvView = null;
    birthdayEdtView.setOnClickListener(null);
    birthdayEdtView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
    checkIvView.setOnClickListener(null);
    checkIvView = null;
    checkIv1View.setOnClickListener(null);
    checkIv1View = null;
    qie_2View.setOnClickListener(null);
    qie_2View = null;
    qie_1View.setOnClickListener(null);
    qie_1View = null;
  }
}
