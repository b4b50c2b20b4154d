// Stand-in for YImagePicker 3.x (com.ypx.imagepicker): the app's picker presenter (WeChatPresenter)
// implements this. The system's picker shows the images itself, so the stand-in calls neither.
package com.ypx.imagepicker.presenter;

import android.content.Context;
import android.view.View;

import com.ypx.imagepicker.bean.ImageItem;

public interface IPickerPresenter {
    void displayImage(View view, ImageItem item, int size, boolean fullImage);

    void tip(Context context, String msg);
}
