package com.common.library.util.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageUtils {
    /** Loads a url, file, resource id or bitmap into the view. */
    public static void loadImage(Object model, ImageView imageView) {
        Glide.with(imageView).load(model).into(imageView);
    }

    /** Loads a url, showing the placeholder while loading and when it fails. */
    public static void loadImage(String url, int placeholderRes, ImageView imageView) {
        Glide.with(imageView).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    /** Cancels the view's load and lets go of its picture. */
    public static void releaseImageViewResouce(ImageView imageView) {
        Glide.with(imageView).clear(imageView);
        imageView.setImageDrawable(null);
    }
}
