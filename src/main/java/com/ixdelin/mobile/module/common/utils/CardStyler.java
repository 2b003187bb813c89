package com.ixdelin.mobile.module.common.utils;

import android.graphics.Color;
import android.view.View;

public class CardStyler {

    /**
     * Gives the view a card's look: a white face raised 2dp above the list.
     */
    public static void apply(View view) {
        view.setBackgroundColor(Color.WHITE);
        // Elevation is in pixels, so 2dp is scaled by density: 6 pixels at density 3.
        view.setElevation(2 * view.getResources().getDisplayMetrics().density);
    }
}
