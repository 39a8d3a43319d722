/*
 * Carries cart figures (price, item quantity, sgst, cgst and total amount) as Strings with no
 * arithmetic, so totalAmount is never derived from the others and must be kept consistent by
 * whoever sets it.
 */
package com.valrovan.Models;

public class CurrentCartModel {
    private  String Price;
    private  String itemQty;
    private  String sgst;
    private  String cgst;
    private  String totalAmount;

    public CurrentCartModel(String price, String itemQty, String sgst, String cgst, String totalAmount) {
        // The field name Price differs from the parameter only in case, so this plain assignment
        // reaches the field without this.
        Price = price;
        this.itemQty = itemQty;
        this.sgst = sgst;
        this.cgst = cgst;
        this.totalAmount = totalAmount;
    }

    public CurrentCartModel(){}
    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getItemQty() {
        return itemQty;
    }

    public void setItemQty(String itemQty) {
        this.itemQty = itemQty;
    }

    public String getSgst() {
        return sgst;
    }

    public void setSgst(String sgst) {
        this.sgst = sgst;
    }

    public String getCgst() {
        return cgst;
    }

    public void setCgst(String cgst) {
        this.cgst = cgst;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
