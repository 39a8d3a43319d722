package com.valrovan.Models;

/**
 * One fee: amount and order number as text, and the course it is for.
 */
public class PayfeeModel {

    private String amount;
    private String ordernumber;
    private String coursename;
    private String courseid;

    public PayfeeModel(String amount, String ordernumber, String coursename, String courseid) {
        this.amount = amount;
        this.ordernumber = ordernumber;
        this.coursename = coursename;
        this.courseid = courseid;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public String getCoursename() {
        return coursename;
    }

    public String getCourseid() {
        return courseid;
    }
}
