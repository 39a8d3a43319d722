/*
 * Immutable pair of a location name and its description, as the locations list rows and
 * MapActivity show them.
 */
package com.valrovan.Models;

/**
 * One location and its description.
 */
public class LocationsModel {

    private String location;
    private String descriptions;

    public LocationsModel(String location, String descriptions) {
        this.location = location;
        this.descriptions = descriptions;
    }

    public String getLocation() {
        return location;
    }

    public String getDescriptions() {
        return descriptions;
    }
}
