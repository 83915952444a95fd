/*
 * Models a place-search JSON reply whose top level is an array: the response is itself a list of
 * Result entries, with an error field kept outside the list.
 */
package com.dorvodor.photographertools.common.map;

import java.util.ArrayList;

import lib.json.model.JsonModel;

public class OpenStreetMapSearchResponse extends ArrayList<OpenStreetMapSearchResponse.Result> implements JsonModel
{
    public String error;

    public class Result
    {
        public String place_id;
        public String license;
        public String osm_type;
        public String osm_id;

        public String lat;
        public String lon;

        public String display_name;
        /**
         * A boxed Double, so importance stays null unless a value is set.
         */
        public Double importance;
        public String type;

        public Address address;
    }

    /**
     * Uses the same address keys as the reverse response but is a separate class, referenced from
     * Result.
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
