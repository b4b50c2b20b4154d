/*
 * A bottom action sheet, shown on construction, that reports the chosen item to showPhoto as a
 * type code. The camera item sends 1, the photo item sends 2 and the user-info item sends 3; each
 * then closes the popup. The cancel item and the backdrop view close it without a callback.
 * setSHowe toggles the user-info item, which the constructor looks up.
 */
package com.galderio.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galderio.R;

public class UserPopupWindows extends PopupWindow {
    private showPhoto showPhoto;

    public void setShowPhoto(showPhoto showPhoto) {
        this.showPhoto = showPhoto;
    }

    TextView user_info_tv;

    /**
     * Uses GONE rather than INVISIBLE, so a hidden item takes no space in the sheet.
     */
    public void setSHowe(boolean Show) {
        if (Show) {
            user_info_tv.setVisibility(View.VISIBLE);
        } else {
            user_info_tv.setVisibility(View.GONE);
        }
    }

    public UserPopupWindows(Context context, View view) {
        View inflate = View.inflate(context, R.layout.userpopwindows, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
        LinearLayout ll_popup = inflate.findViewById(R.id.ll_popup);
        // The inner panel gets its own slide-in animation on top of the fade applied to the whole
        // layout.
        ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(inflate);
        /**设置显示位置*/
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        update();

        TextView item_popupwindows_camera = inflate.findViewById(R.id.item_popupwindows_camera);
        TextView item_popupwindows_Photo = inflate.findViewById(R.id.item_popupwindows_Photo);
        user_info_tv = inflate.findViewById(R.id.user_info_tv);
        TextView item_popupwindows_cancel = inflate.findViewById(R.id.item_popupwindows_cancel);
        // A view outside the item list; tapping it dismisses the popup like the cancel item does.
        View item_v = inflate.findViewById(R.id.item_v);

        item_v.setOnClickListener(v -> {
            dismiss();
        });
        item_popupwindows_camera.setOnClickListener(v -> {
            showPhoto.onclick(1);
            dismiss();

        });
        item_popupwindows_Photo.setOnClickListener(v -> {
            showPhoto.onclick(2);
            dismiss();
        });
        user_info_tv.setOnClickListener(v -> {
            showPhoto.onclick(3);
            dismiss();
        });
        item_popupwindows_cancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    public interface showPhoto {
        void onclick(int type);
    }
}
