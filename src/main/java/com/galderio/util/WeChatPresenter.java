/*
 * Connects the image picker to this app's display and messages: picker images are loaded into
 * ImageViews with Glide, and picker tips are shown through UIhelper's toast.
 */
package com.galderio.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * 图片选择器的显示方式：用 Glide 加载图片，用 Toast 提示
 */
public class WeChatPresenter implements IPickerPresenter {

    @Override
    public void displayImage(View view, ImageItem item, int size, boolean fullImage) {
        // Glide needs an ImageView target, so other kinds of view are left blank.
        if (!(view instanceof ImageView)) {
            return;
        }
        // The item's URI is used first and its path only when there is no URI; Glide can load
        // either one.
        Object source = item.getUri() != null ? item.getUri() : item.getPath();
        // A full image or a size of zero or less loads at natural size. Otherwise override(size)
        // sets both target sides, so a size of 200 decodes to fit 200x200.
        if (fullImage || size <= 0) {
            Glide.with(view.getContext()).load(source).into((ImageView) view);
        } else {
            Glide.with(view.getContext()).load(source).override(size).into((ImageView) view);
        }
    }

    @Override
    public void tip(Context context, String msg) {
        // The Context argument is not used; UIhelper shows the toast on its own.
        UIhelper.ToastMessage(msg);
    }
}
