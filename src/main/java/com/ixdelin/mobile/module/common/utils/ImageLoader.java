package com.ixdelin.mobile.module.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads an image url into an ImageView through Picasso:
 * with(context).load(url).placeholder(res).error(res).into(view).
 */
public class ImageLoader {
    private final Picasso picasso;
    /**
     * Set by load. placeholder, error, option and into must follow load, or request is null.
     */
    private RequestCreator request;

    private ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ImageLoader with(Context context) {
        // A new loader is made per call, so one chain's request is never shared with another's.
        return new ImageLoader(Picasso.with(context));
    }

    public ImageLoader load(String url) {
        request = picasso.load(url);
        return this;
    }

    public ImageLoader placeholder(int resId) {
        request.placeholder(resId);
        return this;
    }

    public ImageLoader error(int resId) {
        request.error(resId);
        return this;
    }

    /**
     * true: the image is resized to the view's size and cropped to fill it (Picasso's fit and
     * centerCrop), rather than decoded whole.
     */
    public ImageLoader option(boolean fit) {
        if (fit) {
            request.fit().centerCrop();
        }
        return this;
    }

    public void into(ImageView view) {
        // Picasso starts the load here; nothing is fetched before into.
        request.into(view);
    }
}
