/*
 * Shows a full-screen prompt popup with changeable text. It appears at the bottom of the given
 * parent as soon as it is constructed. Tapping the outer layout closes it. Tapping the action text
 * opens the user-info screen and then closes it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galderio.R;
import com.galderio.view.activity.MyUserInfo_Activity;

public class GarPopWiondow extends PopupWindow {
    public GarPopWiondow(final Context mContext, View parent) {
        super(mContext);
        init(mContext, parent);
    }

    /**
     * Assigned inside init, so setConten works only after construction, which always runs init
     * first.
     */
    TextView content_tv;

    /**
     * Replaces the prompt text after the popup is already on screen; a null key is handed straight
     * to setText.
     */
    public void setConten(String key) {
        this.content_tv.setText(key);
    }

    private void init(final Context mContext, View parent) {
        View view = View.inflate(mContext, R.layout.garpopwindow, null);
        Animation animation_fade_in = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        // Fade-in plays on the content view itself, not as a window animation.
        view.startAnimation(animation_fade_in);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // A background drawable is set together with focusable and outside-touchable, which lets
        // the window react to outside touches and key events.
        BitmapDrawable drawable = new BitmapDrawable();
        setBackgroundDrawable(drawable);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // Displayed before the views are looked up, so the popup is already visible while its
        // listeners are attached.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        RelativeLayout pop_layout = view.findViewById(R.id.pop_layout);
        TextView jin_tv = view.findViewById(R.id.jin_tv);
        content_tv = view.findViewById(R.id.content_tv);
        // The root layout fills the screen, so a tap anywhere that no child consumes closes the
        // popup.
        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        jin_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity from the popup's context first, then dismisses, so the new
                // screen opens over the current one.
                mContext.startActivity(new Intent(mContext, MyUserInfo_Activity.class));
                dismiss();
            }
        });

    }
}
