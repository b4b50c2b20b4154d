/*
 * Loads images through Glide into an ImageView from either a URL string or a resource id, cropped
 * to a circle or rounded. A lazily created singleton holds no state, so the instance only groups
 * the calls. Glide.with(context) ties each request to that context's lifecycle.
 */
package com.galderio.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载(Glide)：圆形图和圆角图，来源可以是网址或资源 id
 */
public class ImageLoaderUtil {
    private static ImageLoaderUtil instance;

    public static synchronized ImageLoaderUtil getInstance() {
        if (instance == null) {
            instance = new ImageLoaderUtil();
        }
        return instance;
    }

    public void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public void loadCircleImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /** radius 单位 dp */
    public void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url).apply(roundOptions(context, radius)).into(imageView);
    }

    public void loadRoundImage(Context context, int resId, ImageView imageView, int radius) {
        Glide.with(context).load(resId).apply(roundOptions(context, radius)).into(imageView);
    }

    private RequestOptions roundOptions(Context context, int radius) {
        // Converts dp to pixels, rounding to nearest. For example, 3 dp at density 1.5 gives 4.5 +
        // 0.5 = 5. The minimum of 1 keeps a zero radius from reaching RoundedCorners, which
        // rejects a non-positive radius.
        int px = Math.max(1, (int) (radius * context.getResources().getDisplayMetrics().density + 0.5f));
        // CenterCrop runs first, so the corners are rounded on the already-cropped image. In the
        // other order, the crop would cut the rounding away.
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(px));
    }
}
