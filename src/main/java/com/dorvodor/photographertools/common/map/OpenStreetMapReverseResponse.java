/*
 * Holds a reverse-geocoding JSON reply as public fields named after its keys, with coordinates
 * kept as strings and the address parts in a nested object.
 */
package com.dorvodor.photographertools.common.map;

import lib.json.model.JsonModel;

public class OpenStreetMapReverseResponse implements JsonModel {
    public String error;

    public String place_id;
    public String license;
    public String osm_type;
    public String osm_id;

    public String lat;
    public String lon;

    public String display_name;

    public Address address;

    /**
     * A non-static inner class, so each Address instance belongs to an enclosing response object.
     */
    public class Address
    {
        public String road;
        public String suburb;
        public String village;
        public String hamlet;
        public String county;
        public String city;
        public String city_district;
        public String state_district;
        public String state;
        public String locality;
        public String region;
        public String country;
        public String country_code;
        public String town;
        public String neighbourhood;
    }

}
