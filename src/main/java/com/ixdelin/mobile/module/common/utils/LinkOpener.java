package com.ixdelin.mobile.module.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens module links with a VIEW intent; a title goes with it as EXTRA_TITLE.
 */
public class LinkOpener {

    public static void openUrl(Context context, String url) {
        openWithTitle(context, url, null);
    }

    public static void openWithTitle(Context context, String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The title is put even when null, so openUrl's intents carry EXTRA_TITLE with a null
        // value.
        intent.putExtra(Intent.EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * args: the url, then the title.
     */
    public static void openWithArgs(Context context, String[] args) {
        // args needs at least two entries; any after the second are ignored.
        openWithTitle(context, args[0], args[1]);
    }
}
