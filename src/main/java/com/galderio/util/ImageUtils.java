/*
 * Helps turn photos upright and store them. It reads a file's EXIF orientation as degrees, decodes
 * a bitmap from a content uri, rotates a bitmap by those degrees and writes a JPEG into the
 * internal cache directory. getBitmapDegree and rotateBitmap are meant to be chained. Failures are
 * printed, then returned as 0 or null rather than thrown.
 */
package com.galderio.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片旋转角度的读取、旋转和保存
 */
public class ImageUtils {

    /** 读取图片 Exif 里的旋转角度，读不到时为 0 */
    public static int getBitmapDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // Only the three plain rotations map to degrees. Mirrored orientations, and files
            // without the tag, fall to 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** 读取 uri 对应的图片，失败时为 null */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        // try-with-resources closes the stream. decodeStream also returns null for data it cannot
        // decode, so callers get null for either failure.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 按角度旋转图片 */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The true flag filters while rotating. At 90 or 270, the new bitmap's width and height
        // are swapped. The source bitmap is returned untouched only for degree 0 or null.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** 把图片存成 jpg 放到应用缓存目录，返回文件路径；失败时为 null */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        // The file goes to the internal cache, not a public gallery, so
        // DataCleanManager.clearAllCache deletes it too.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
