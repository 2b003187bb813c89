/*
 * Holds one product for grid and brand cells. Its id builds the product page link, its name and
 * price fill the texts, and imageUrl is sized per request.
 */
package com.ixdelin.mobile.module.common.models;

public class Product {
    private int id;
    private String name;
    /**
     * PriceFormatter prints this with two decimals, so 30.5 shows as 30.50.
     */
    private double price;
    private String imageUrl;

    public Product(int id, String name, double price, String imageUrl) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
