/*
 * Holds the id and display name of one product type. ProductTypeAdapter's selection matches this
 * id.
 */
package com.ixdelin.mobile.module.common.models;

public class ProductType {
    private int id;
    private String name;

    public ProductType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
