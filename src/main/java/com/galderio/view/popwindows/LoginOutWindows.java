/*
 * Asks the user to accept or decline through a bottom-shown full-screen popup and reports the
 * answer to a listener. The type argument can relabel the accept text. Accepting reports true and
 * closes the popup. Declining reports false and leaves it open.
 */
package com.galderio.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galderio.R;
import com.galderio.listener.XieYiListener;

public class LoginOutWindows extends PopupWindow {
    public LoginOutWindows(final Context mContext, View parent, int type) {
        super(mContext);
        init(mContext, parent, type);
    }

    private void init(final Context mContext, View parent, int type) {
        View view = View.inflate(mContext, R.layout.loginoutwindows, null);
        Animation animation_fade_in = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation_fade_in);
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        BitmapDrawable dw = new BitmapDrawable();
        this.setBackgroundDrawable(dw);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        TextView close_tv = view
                .findViewById(R.id.close_tv);
        TextView qq_tv = view
                .findViewById(R.id.qq_tv);
        TextView agree_tv = view
                .findViewById(R.id.agree_tv);
        // Type 1 switches the accept label; any other value keeps the label from the layout.
        if (type == 1) {
            agree_tv.setText("激活");
        }
        // The listener is read at tap time, not at construction, so setXieYiListener may be called
        // after the popup is shown but must come before the first tap, since it is used without a
        // null check.
        agree_tv.setOnClickListener(v -> {
            xieYiListener.OK(true);
            dismiss();
        });
        // Unlike accept, this does not dismiss, so closing is left to whoever handles the false
        // result.
        close_tv.setOnClickListener(v -> xieYiListener.OK(false));
    }

    /**
     * Set after construction; the click lambdas in init read this field when tapped.
     */
    private XieYiListener xieYiListener;

    public void setXieYiListener(XieYiListener xieYiListener) {
        this.xieYiListener = xieYiListener;
    }
}
