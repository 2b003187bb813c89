package com.ixdelin.mobile.module.business.models;

/**
 * The brand shown above its products: a picture url, a title and a subtitle.
 */
public class Brand {
    private String url;
    private String title;
    private String subtitle;

    /**
     * There are no setters, so a brand is changed by passing a new one to
     * BrandProductAdapter.setBrand, and null removes the header.
     */
    public Brand(String url, String title, String subtitle) {
        this.url = url;
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
