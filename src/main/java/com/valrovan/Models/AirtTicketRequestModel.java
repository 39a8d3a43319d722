/*
 * Holds one ticket request as thirteen String fields, filled either all at once through the full
 * constructor or one at a time through setters after the empty constructor. No method checks,
 * parses or converts a value, so dates, status and contact details stay whatever text the caller
 * supplied, and any field never set stays null.
 */
package com.valrovan.Models;

public class AirtTicketRequestModel {

    /**
     * Every field is a String, so a return date earlier than the depart value, or a malformed
     * phone or email, is stored without complaint; any checks belong to the caller.
     */
    private  String depart;
    private  String destination;
    private  String email;
    private  String flightclass;
    private  String flightfrom;
    private  String flightype;
    private  String id;
    private  String name;
    private  String phone;
    private  String reqstatus;
    private  String returndate;
    private  String traveller;
    private String trip;

    public String getDepart() {
        return depart;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFlightclass() {
        return flightclass;
    }

    public void setFlightclass(String flightclass) {
        this.flightclass = flightclass;
    }

    public String getFlightfrom() {
        return flightfrom;
    }

    public void setFlightfrom(String flightfrom) {
        this.flightfrom = flightfrom;
    }

    public String getFlightype() {
        return flightype;
    }

    public void setFlightype(String flightype) {
        this.flightype = flightype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReqstatus() {
        return reqstatus;
    }

    public void setReqstatus(String reqstatus) {
        this.reqstatus = reqstatus;
    }

    public String getReturndate() {
        return returndate;
    }

    public void setReturndate(String returndate) {
        this.returndate = returndate;
    }

    public String getTraveller() {
        return traveller;
    }

    public void setTraveller(String traveller) {
        this.traveller = traveller;
    }

    public String getTrip() {
        return trip;
    }

    public void setTrip(String trip) {
        this.trip = trip;
    }



    /**
     * Leaves every field null, so code that creates the object by reflection and then fills it
     * through the setters needs this public no-argument form.
     */
    public AirtTicketRequestModel()
    {}

    /**
     * Parameters follow the field declaration order; because all thirteen share the String type,
     * swapping two arguments, such as depart and returndate, still compiles and silently stores
     * each value in the wrong field.
     */
    public AirtTicketRequestModel(String depart, String destination, String email, String flightclass, String flightfrom, String flightype, String id, String name, String phone, String reqstatus, String returndate, String traveller, String trip) {
        this.depart = depart;
        this.destination = destination;
        this.email = email;
        this.flightclass = flightclass;
        this.flightfrom = flightfrom;
        this.flightype = flightype;
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.reqstatus = reqstatus;
        this.returndate = returndate;
        this.traveller = traveller;
        this.trip = trip;
    }
}
