package com.ixdelin.mobile.module.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

    /**
     * The time, in milliseconds, formatted with the SimpleDateFormat pattern in the default time
     * zone.
     */
    public static String format(long time, String pattern) {
        // A new format is made per call, so no SimpleDateFormat, which isn't thread-safe, is
        // shared. The default locale applies too.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }
}
