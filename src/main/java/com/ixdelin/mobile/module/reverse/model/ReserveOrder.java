package com.ixdelin.mobile.module.reverse.model;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * A reservation order. Times are in milliseconds; the duration date is yyyy-MM-dd and the
 * duration time, when set, the time of day reserved on it. The charge-off log is null until the
 * order is charged off.
 */
public class ReserveOrder {
    private int status;
    private int immutablePayType;
    private boolean immutablePayStatus;
    private String billNum;
    private long createdAt;
    private long expireDate;
    private String durationDate;
    private String durationTime;
    private ChargeOffLog chargeOffLog;

    public ReserveOrder(int status, int immutablePayType, boolean immutablePayStatus, String billNum,
                        long createdAt, long expireDate, String durationDate, String durationTime,
                        ChargeOffLog chargeOffLog) {
        this.status = status;
        this.immutablePayType = immutablePayType;
        this.immutablePayStatus = immutablePayStatus;
        this.billNum = billNum;
        this.createdAt = createdAt;
        this.expireDate = expireDate;
        this.durationDate = durationDate;
        this.durationTime = durationTime;
        this.chargeOffLog = chargeOffLog;
    }

    public int getStatus() {
        return status;
    }

    public int getImmutablePayType() {
        return immutablePayType;
    }

    public boolean isImmutablePayStatus() {
        return immutablePayStatus;
    }

    public String getBillNum() {
        return billNum;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public String getDurationDate() {
        return durationDate;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public ChargeOffLog getChargeOffLog() {
        return chargeOffLog;
    }

    /**
     * The duration date in the device's date format for the context; a date that doesn't parse as
     * yyyy-MM-dd is given back as it is.
     */
    public String getFormattedDurationDate(Context context) {
        try {
            // The date is parsed and shown in the default time zone, so the day doesn't shift.
            // SimpleDateFormat is lenient: a month of 13 rolls into the next year, and text after
            // the date is ignored. durationDate must not be null, since only ParseException is
            // caught.
            return DateFormat.getDateFormat(context).format(new SimpleDateFormat("yyyy-MM-dd").parse(durationDate));
        } catch (ParseException e) {
            // Reached only when the text doesn't start with a date in yyyy-MM-dd form.
            return durationDate;
        }
    }

    public static class ChargeOffLog {
        private String userName;
        private long createdAt;

        public ChargeOffLog(String userName, long createdAt) {
            this.userName = userName;
            this.createdAt = createdAt;
        }

        public String getUserName() {
            return userName;
        }

        public long getCreatedAt() {
            return createdAt;
        }
    }
}
