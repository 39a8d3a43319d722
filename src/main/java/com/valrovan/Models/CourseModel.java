package com.valrovan.Models;

/**
 * One course: its title and the address of its icon.
 */
public class CourseModel {

    private String title;
    private String icon;

    public CourseModel(String title, String icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
