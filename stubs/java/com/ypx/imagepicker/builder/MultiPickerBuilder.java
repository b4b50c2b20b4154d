// Stand-in for YImagePicker 3.x (com.ypx.imagepicker): the gallery pick. It opens the system's
// content picker for the chosen media types, so the grid, preview and original-image settings the
// app passes have no effect here.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.content.Intent;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Select mode, video durations, the camera tile, the previous selection and the shield list are
 * ignored here as well, whereas in YImagePicker these limit, hide or preselect what can be picked.
 */
public class MultiPickerBuilder {
    private int maxCount = 9;
    private final Set<MimeType> mimeTypes = EnumSet.allOf(MimeType.class);

    public MultiPickerBuilder(IPickerPresenter presenter) {
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /**
     * The set starts with every type, so a first call acts like the library's replacement of the
     * set. A second call narrows the first one instead of replacing it.
     */
    public MultiPickerBuilder mimeTypes(Set<MimeType> types) {
        mimeTypes.retainAll(types);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... types) {
        mimeTypes.removeAll(Arrays.asList(types));
        return this;
    }

    public MultiPickerBuilder setColumnCount(int count) { return this; }
    public MultiPickerBuilder showCamera(boolean show) { return this; }
    public MultiPickerBuilder setPreview(boolean preview) { return this; }
    public MultiPickerBuilder setPreviewVideo(boolean preview) { return this; }
    public MultiPickerBuilder setVideoSinglePick(boolean single) { return this; }
    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean single) { return this; }
    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean autoComplete) { return this; }
    public MultiPickerBuilder setOriginal(boolean original) { return this; }
    public MultiPickerBuilder setDefaultOriginal(boolean original) { return this; }
    public MultiPickerBuilder setSelectMode(int mode) { return this; }
    public MultiPickerBuilder setMaxVideoDuration(long duration) { return this; }
    public MultiPickerBuilder setMinVideoDuration(long duration) { return this; }
    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> list) { return this; }
    public MultiPickerBuilder setShieldList(ArrayList<ImageItem> list) { return this; }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        List<String> types = new ArrayList<>();
        for (MimeType type : mimeTypes) {
            types.add(type.mimeType);
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        ImagePicker.start(activity, intent, null, maxCount, listener);
    }
}
