/*
 * Offers two choices plus cancel in a bottom sheet and reports the picked choice as 1 or 2 through
 * a callback. The constructor builds, animates and shows the window right away. The first button's
 * label can be replaced, or the button hidden, afterwards. Cancel and the outer area only dismiss.
 */
package com.galderio.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.galderio.R;
import com.galderio.util.Tools;

/**
 * 选择相机和文件的弹窗类
 */
public class PhotoPopupWindows extends PopupWindow {

    /**
     * Must be set before either choice button is tapped; both handlers call it without a null
     * check.
     */
    private showPhoto showPhoto;

    public void setShowPhoto(showPhoto showPhoto) {
        this.showPhoto = showPhoto;
    }

    Button bt1;

    /**
     * Empty input hides the first button so only the second choice and cancel remain; otherwise
     * the text replaces its label. bt1 is assigned in the constructor, so this is valid any time
     * after construction.
     */
    public void setSHowe(String sh) {
        if (Tools.isEmpty(sh)) {
            bt1.setVisibility(View.GONE);
        } else {
            bt1.setText(sh);
        }
    }

    /**
     * Uses the default PopupWindow constructor and does all setup inline, with a separate slide-in
     * animation for the inner panel.
     */
    public PhotoPopupWindows(final Context mContext, View parent) {

        View view = View.inflate(mContext, R.layout.photo_popupwindows, null);
        Animation animation_fade_in = AnimationUtils.loadAnimation(mContext,
                R.anim.fade_ins);
        view.startAnimation(animation_fade_in);
        view.findViewById(R.id.ll_popup).startAnimation(AnimationUtils
                .loadAnimation(mContext, R.anim.push_bottom_in_2));

        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        BitmapDrawable dw = new BitmapDrawable();
        this.setBackgroundDrawable(dw);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Applies the focus, touch and size settings to the window already being shown.
        update();

        bt1 = view.findViewById(R.id.item_popupwindows_camera);
        Button bt2 = view.findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = view.findViewById(R.id.item_popupwindows_cancel);

        view.findViewById(R.id.item_v).setOnClickListener(v -> dismiss());
        bt1.setOnClickListener(v -> {
            // The first button reports 1 and the second reports 2; the popup closes after the
            // callback returns.
            showPhoto.onclick(1);
            dismiss();
        });
        bt2.setOnClickListener(v -> {
            showPhoto.onclick(2);
            dismiss();
        });

        bt3.setOnClickListener(v -> dismiss());

    }

    /**
     * The select value is 1 or 2, matching the two choice buttons.
     */
    public interface showPhoto {
        void onclick(int select);
    }

}
