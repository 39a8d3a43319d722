package com.valrovan.Models;

/**
 * One service request. addon holds its time as "yyyy-MM-dd ...", or the text "null" when it has none.
 */
public class OtherRequestModel {

    private String servicetype;
    private String status;
    private String addon;

    public OtherRequestModel(String servicetype, String status, String addon) {
        this.servicetype = servicetype;
        this.status = status;
        this.addon = addon;
    }

    public String getServicetype() {
        return servicetype;
    }

    public String getStatus() {
        return status;
    }

    public String getAddon() {
        return addon;
    }
}
