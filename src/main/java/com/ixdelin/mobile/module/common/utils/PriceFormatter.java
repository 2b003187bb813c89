package com.ixdelin.mobile.module.common.utils;

import android.content.Context;

import com.ixdelin.mobile.module.common.R;

import java.util.Locale;

public class PriceFormatter {

    public static String formatPrice(double price) {
        // Locale.US keeps the dot as the decimal mark on every device, and 9.999 rounds to
        // "10.00".
        return String.format(Locale.US, "%.2f", price);
    }

    /**
     * Puts the currency sign of the app's resources, which a translation may change, in place of
     * the ¥ that price texts are written with.
     */
    public static String localizeCurrency(Context context, String text) {
        // Replaces every ¥, not only the first.
        return text.replace("¥", context.getString(R.string.currency_sign));
    }
}
