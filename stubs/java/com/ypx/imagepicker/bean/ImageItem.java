// Stand-in for YImagePicker 3.x (com.ypx.imagepicker): a picked item; path is a readable local copy.
package com.ypx.imagepicker.bean;

import android.net.Uri;

public class ImageItem {
    private final String path;
    private final Uri uri;
    private final String mimeType;

    public ImageItem(String path, Uri uri, String mimeType) {
        this.path = path;
        this.uri = uri;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
