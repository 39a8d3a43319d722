package com.valrovan.Models;

/**
 * One notification. addon holds its time as "yyyy-MM-dd ...", or the text "null" when it has none.
 */
public class NotificationsModel {

    private String title;
    private String message;
    private String addon;

    public NotificationsModel(String title, String message, String addon) {
        this.title = title;
        this.message = message;
        this.addon = addon;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getAddon() {
        return addon;
    }
}
