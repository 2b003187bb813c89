/*
 * The cashier order is filled once through the constructor and then only read back through
 * getters. It has no setters, so a changed order needs a new instance.
 */
package com.ixdelin.mobile.module.common.models;

/**
 * A cashier order as the cashier creates it: the store, the bill, when it was made (milliseconds),
 * the amount paid and the member who paid.
 */
public class CashierCreateInfo {
    private String mallName;
    private String mallTel;
    private String mallAddress;
    private String billNum;
    /**
     * Milliseconds since the epoch. Whoever shows it formats it into a time of day, so the default
     * time zone decides the text.
     */
    private long createdAt;
    /**
     * The amount in currency units as a double. For example, 12.5 becomes the total text ¥12.50 in
     * the detail screen's test.
     */
    private double payPrice;
    private String memberName;
    /**
     * May be empty. The test passes an empty contact phone.
     */
    private String memberTel;

    /**
     * Every field is taken by position, and six of them are Strings. Keep the order: store name,
     * phone and address, then bill number, and at the end member name, then member phone.
     */
    public CashierCreateInfo(String mallName, String mallTel, String mallAddress, String billNum,
                             long createdAt, double payPrice, String memberName, String memberTel) {
        this.mallName = mallName;
        this.mallTel = mallTel;
        this.mallAddress = mallAddress;
        this.billNum = billNum;
        this.createdAt = createdAt;
        this.payPrice = payPrice;
        this.memberName = memberName;
        this.memberTel = memberTel;
    }

    public String getMallName() {
        return mallName;
    }

    public String getMallTel() {
        return mallTel;
    }

    public String getMallAddress() {
        return mallAddress;
    }

    public String getBillNum() {
        return billNum;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberTel() {
        return memberTel;
    }
}
