/*
 * Full-screen consent popup that shows itself from the constructor. init inflates the layout,
 * fades it in and shows it at the bottom of the parent's window. It then connects the two
 * agreement links, which open local HTML assets in WebViewActivity, and the agree and refuse
 * buttons, which report to the listener.
 */
package com.galderio.view.popwindows;

import android.content.Context;
import android.content.Intent;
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
import com.galderio.view.activity.WebViewActivity;

/**
 * First-start privacy popup ("个人信息保护声明"), shown on construction. The two links open the
 * agreements in WebViewActivity; the choice is reported through XieYiListener.
 */
public class XiYiPopWindows extends PopupWindow {
    public XiYiPopWindows(final Context mContext, View parent) {
        super(mContext);
        // The popup is already on screen when the constructor returns.
        init(mContext, parent);
    }

    private void init(final Context mContext, View parent) {
        View view = View.inflate(mContext, R.layout.xiyipopwindows, null);
        Animation animation_fade_in = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        // The fade plays on the content view itself, not as a window animation.
        view.startAnimation(animation_fade_in);
        // Both sides MATCH_PARENT, so the popup covers the whole window and BOTTOM gravity only
        // sets where it is anchored.
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // Any background drawable, even an empty one, lets older platform versions deliver outside
        // touches and the back key to the popup.
        BitmapDrawable dw = new BitmapDrawable();
        this.setBackgroundDrawable(dw);
        // Focus sends the back key to the popup instead of the activity behind it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // The content must be set before showAtLocation, which displays whatever content is set at
        // that moment.
        this.setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        TextView user_tv = view
                .findViewById(R.id.user_tv);
        TextView privacy_tv = view
                .findViewById(R.id.privacy_tv);
        TextView refuse_tv = view
                .findViewById(R.id.refuse_tv);
        TextView agree_tv = view
                .findViewById(R.id.agree_tv);
        user_tv.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                .putExtra("title", "用户协议").putExtra("url", "file:///android_asset/user_protocol.html")));
        privacy_tv.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                .putExtra("title", "隐私政策").putExtra("url", "file:///android_asset/privacy.html")));
        // Agree reports true and closes the popup.
        agree_tv.setOnClickListener(v -> {
            xieYiListener.OK(true);
            dismiss();
        });
        // Refuse reports false and keeps the popup open.
        refuse_tv.setOnClickListener(v -> xieYiListener.OK(false));
    }

    /**
     * Used only when a button is tapped, so it may be set after construction as long as that
     * happens before a tap.
     */
    private XieYiListener xieYiListener;

    /**
     * Set this right after construction, before the user can tap either button.
     */
    public void setXieYiListener(XieYiListener xieYiListener) {
        this.xieYiListener = xieYiListener;
    }
}
