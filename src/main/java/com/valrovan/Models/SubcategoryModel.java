package com.valrovan.Models;

/**
 * One subject of a course: title, icon address and price, the price as text.
 */
public class SubcategoryModel {

    private String title;
    private String icon;
    private String price;

    public SubcategoryModel(String title, String icon, String price) {
        this.title = title;
        this.icon = icon;
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getPrice() {
        return price;
    }
}
