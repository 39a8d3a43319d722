/*
 * Holds one order record as thirteen String fields read and written through accessor pairs, filled
 * either by the empty constructor plus setters or by the full constructor. Amounts, quantity and
 * timestamp are kept as text, so callers must parse them before any sum or comparison, and fields
 * never set are null.
 */
package com.valrovan.Models;

public class GetallorderModel {


    /**
     * Fields have package access, so classes in com.valrovan.Models can read and write them
     * without the setters.
     */
    String actual_amount;
    String addon;
    String id;
    String ordernumber;
    String order_title;
    String paymentstatus;
    String payment_mode;
    String qty;
    /**
     * status and paymentstatus are separate fields with separate setters; updating one leaves the
     * other unchanged.
     */
    String status;
    /**
     * Stored as a String, so sorting orders by this value compares characters rather than times,
     * and values of unequal length or format can sort out of time order.
     */
    String timestamp;
    /**
     * total_amount and actual_amount are independent; nothing here computes either one from the
     * other or from qty.
     */
    String total_amount;
    String transactionid;
    String user_id;

    public String getPaymentstatus() {
        return paymentstatus;
    }

    public void setPaymentstatus(String paymentstatus) {
        this.paymentstatus = paymentstatus;
    }

    /**
     * Leaves every field null, giving reflection-based code an empty instance to fill through the
     * setters.
     */
    public GetallorderModel() {
    }

    /**
     * Accessor names keep the field's underscores, so bean property names derived from them read
     * actual_amount, order_title and so on rather than camel case.
     */
    public String getActual_amount() {
        return actual_amount;
    }

    public void setActual_amount(String actual_amount) {
        this.actual_amount = actual_amount;
    }

    public String getAddon() {
        return addon;
    }

    public void setAddon(String addon) {
        this.addon = addon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public String getOrder_title() {
        return order_title;
    }

    public void setOrder_title(String order_title) {
        this.order_title = order_title;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTransactionid() {
        return transactionid;
    }

    public void setTransactionid(String transactionid) {
        this.transactionid = transactionid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Arguments go in field declaration order; all are Strings, so a swapped pair such as
     * ordernumber and transactionid compiles and is stored in the wrong fields.
     */
    public GetallorderModel(String actual_amount, String addon, String id, String ordernumber, String order_title, String paymentstatus, String payment_mode, String qty, String status, String timestamp, String total_amount, String transactionid, String user_id) {
        this.actual_amount = actual_amount;
        this.addon = addon;
        this.id = id;
        this.ordernumber = ordernumber;
        this.order_title = order_title;
        this.paymentstatus = paymentstatus;
        this.payment_mode = payment_mode;
        this.qty = qty;
        this.status = status;
        this.timestamp = timestamp;
        this.total_amount = total_amount;
        this.transactionid = transactionid;
        this.user_id = user_id;
    }

}
