package com.ixdelin.mobile.module.common.utils;

import android.content.Context;
import android.net.Uri;

public class ImageUrlHelper {

    /**
     * The url asking the image server for the image at that size: width and height in dp, sent
     * in pixels as the w and h parameters; a side given as -1 is left free.
     */
    public static String buildImageUrl(Context context, String url, int width, int height) {
        float density = context.getResources().getDisplayMetrics().density;
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // Any side of 0 or less is left out, not only -1.
        if (width > 0) {
            // Rounded to whole pixels, so 160dp at density 2.75 gives 440.
            builder.appendQueryParameter("w", String.valueOf(Math.round(width * density)));
        }
        if (height > 0) {
            builder.appendQueryParameter("h", String.valueOf(Math.round(height * density)));
        }
        return builder.toString();
    }
}
