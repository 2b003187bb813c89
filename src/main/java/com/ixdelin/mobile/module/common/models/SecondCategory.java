package com.ixdelin.mobile.module.common.models;

/**
 * A second-level category of the mall: its id, name and icon url.
 */
public class SecondCategory {
    /**
     * Goes into the category link that a tap opens, so 13 gives .../mall/platform/category/13.
     */
    private int id;
    private String name;
    private String icon;

    public SecondCategory(int id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
