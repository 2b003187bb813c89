package com.ixdelin.mobile.module.business.helper;

import android.content.Context;

public class GridSpanHelper {

    /**
     * The width in pixels of one cell when the screen's width is shared by that many columns.
     */
    public static int getSpan(Context context, int columns) {
        // Integer division drops the rest: 1080 pixels over 7 columns gives 154 each, with 2
        // pixels left over. columns must not be 0.
        return context.getResources().getDisplayMetrics().widthPixels / columns;
    }
}
