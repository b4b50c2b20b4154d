/*
 * Shrinks a picture before upload. A bounds-only pass reads the size, the image is decoded at a
 * power-of-two sample size, and the bitmap is written to the cache directory as a JPEG at quality
 * 80.
 */
package com.galderio.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galderio.app.base.BaseApp;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 上传前压缩图片
 */
public class WebpUtil {
    /** 长边超过这个像素数就缩小 */
    private static final int MAX_SIDE = 1280;

    /**
     * 解码 path 的图片，过大时缩小，压缩成 jpg 存到缓存目录并返回该文件；
     * 解码或保存失败时返回原文件
     */
    public static File scal(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass fills only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Halves until the long side fits. For 4000x3000: 4000/1 and 4000/2=2000 are over 1280,
        // and 4000/4=1000 is not, so the sample is 4 and the image decodes to about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // An unreadable file makes the bounds pass report -1 sizes, so the sample stays 1 and this
        // null check returns the original file.
        if (bitmap == null) {
            return new File(path);
        }
        // A timestamp name gives each call a new file, unless two calls fall in the same
        // millisecond.
        File file = new File(BaseApp.getContext().getCacheDir(), "scal_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return new File(path);
        }
    }
}
