/*
 * Holds one user as seventeen string fields, filled in three ways. Common.userFrom passes each
 * server key through the long constructor, and Gson rebuilds the user from stored JSON through the
 * empty constructor and the fields. The update steps change single fields through setters. Gson
 * maps fields by name, so renaming a field stops JSON already saved in the session from reading
 * back into it.
 */
package com.valrovan.Models;

/**
 * The user as the server sends it; the field names are the server's JSON keys, so Gson keeps them.
 */
public class UserModel {

    private String address;
    private String city;
    private String email;
    private String father;
    private String first_name;
    private String gender;
    /**
     * id, islock, islogin, status and token have no accessors here, so only the constructor and
     * Gson set them, and only serialised JSON carries them onward.
     */
    private String id;
    private String image;
    private String islock;
    private String islogin;
    private String last_name;
    private String mother;
    /**
     * phone has a getter but no setter, so the update steps cannot change it; it is the number
     * recorded at sign-in.
     */
    private String phone;
    private String phone2;
    private String state;
    private String status;
    private String token;

    /**
     * Used by Gson and by FirstFragment for a blank draft. Every field starts null here, unlike
     * userFrom, which yields "" for absent keys.
     */
    public UserModel() {
    }

    public UserModel(String address, String city, String email, String father, String first_name, String gender, String id, String image, String islock, String islogin, String last_name, String mother, String phone, String phone2, String state, String status, String token) {
        this.address = address;
        this.city = city;
        this.email = email;
        this.father = father;
        this.first_name = first_name;
        this.gender = gender;
        this.id = id;
        this.image = image;
        this.islock = islock;
        this.islogin = islogin;
        this.last_name = last_name;
        this.mother = mother;
        this.phone = phone;
        this.phone2 = phone2;
        this.state = state;
        this.status = status;
        this.token = token;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFather() {
        return father;
    }

    public void setFather(String father) {
        this.father = father;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getMother() {
        return mother;
    }

    public void setMother(String mother) {
        this.mother = mother;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
