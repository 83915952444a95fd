/*
 * Gson model for a search reply that is itself an ArrayList of Result entries, each holding a
 * place's identifiers, coordinates, type, importance score and nested address. The Object-typed
 * list methods are overridden so that an argument which is neither null nor a Result is answered
 * at once with false or -1 without scanning, while a Result or null goes through a typed overload
 * to the ArrayList implementation. size and remove(int) likewise pass through getSize and removeAt
 * to the superclass. The error field sits beside the list contents and is read and written in this
 * class only by getError and setError.
 */
package com.dorvodor.photographertools.common.map.osm;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public final class OpenStreetMapSearchResponse extends ArrayList<OpenStreetMapSearchResponse.Result> {
    /**
     * Not annotated and not a list element; it is separate from the results held in the list.
     */
    private String error;

    /**
     * Example: contains("abc") returns false straight away, while contains(null) reaches
     * ArrayList.contains(null), which is true only if a null element was added.
     */
    @Override
    public final boolean contains(Object obj) {
        if (obj != null ? obj instanceof Result : true) {
            return contains((Result) obj);
        }
        return false;
    }

    public final String getError() {
        return this.error;
    }

    /**
     * Reports the element count straight from ArrayList; size() delegates here.
     */
    public int getSize() {
        return super.size();
    }

    /**
     * Same type check as contains: a non-Result argument gives -1, while null is searched for and
     * its first position returned if the list holds a null.
     */
    @Override
    public final int indexOf(Object obj) {
        if (obj != null ? obj instanceof Result : true) {
            return indexOf((Result) obj);
        }
        return -1;
    }

    /**
     * Searches from the end; with the same Result stored at positions 1 and 4 it returns 4, where
     * indexOf returns 1.
     */
    @Override
    public final int lastIndexOf(Object obj) {
        if (obj != null ? obj instanceof Result : true) {
            return lastIndexOf((Result) obj);
        }
        return -1;
    }

    /**
     * Removes by position via removeAt; ArrayList throws IndexOutOfBoundsException when i is
     * negative or not below size(), and later elements shift down one place.
     */
    @Override
    public final Result remove(int i) {
        return removeAt(i);
    }

    public final void setError(String error) {
        this.error = error;
    }

    @Override
    public final int size() {
        return getSize();
    }

    /**
     * Address for search results, with the same JSON keys as OpenStreetMapReverseResponse.Address
     * but a separate type, so values are not assignable between the two without copying field by
     * field.
     */
    public final class Address {
        /**
         * Every field is an optional String, left null when its key is absent from the JSON.
         */
        @SerializedName("city")
        private String city;
        @SerializedName("city_district")
        private String city_district;
        @SerializedName("country")
        private String country;
        @SerializedName("country_code")
        private String country_code;
        @SerializedName("county")
        private String county;
        @SerializedName("hamlet")
        private String hamlet;
        @SerializedName("locality")
        private String locality;
        @SerializedName("neighbourhood")
        private String neighbourhood;
        @SerializedName("region")
        private String region;
        @SerializedName("road")
        private String road;
        @SerializedName("state")
        private String state;
        @SerializedName("state_district")
        private String state_district;
        @SerializedName("suburb")
        private String suburb;
        @SerializedName("town")
        private String town;
        @SerializedName("village")
        private String village;

        public final String getCity() {
            return this.city;
        }

        public final String getCity_district() {
            return this.city_district;
        }

        public final String getCountry() {
            return this.country;
        }

        public final String getCountry_code() {
            return this.country_code;
        }

        public final String getCounty() {
            return this.county;
        }

        public final String getHamlet() {
            return this.hamlet;
        }

        public final String getLocality() {
            return this.locality;
        }

        public final String getNeighbourhood() {
            return this.neighbourhood;
        }

        public final String getRegion() {
            return this.region;
        }

        public final String getRoad() {
            return this.road;
        }

        public final String getState() {
            return this.state;
        }

        public final String getState_district() {
            return this.state_district;
        }

        public final String getSuburb() {
            return this.suburb;
        }

        public final String getTown() {
            return this.town;
        }

        public final String getVillage() {
            return this.village;
        }

        /**
         * Setters replace the value without checks; Gson fills the fields directly and does not
         * call them.
         */
        public final void setCity(String city) {
            this.city = city;
        }

        public final void setCity_district(String city_district) {
            this.city_district = city_district;
        }

        public final void setCountry(String country) {
            this.country = country;
        }

        public final void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public final void setCounty(String county) {
            this.county = county;
        }

        public final void setHamlet(String hamlet) {
            this.hamlet = hamlet;
        }

        public final void setLocality(String locality) {
            this.locality = locality;
        }

        public final void setNeighbourhood(String neighbourhood) {
            this.neighbourhood = neighbourhood;
        }

        public final void setRegion(String region) {
            this.region = region;
        }

        public final void setRoad(String road) {
            this.road = road;
        }

        public final void setState(String state) {
            this.state = state;
        }

        public final void setState_district(String state_district) {
            this.state_district = state_district;
        }

        public final void setSuburb(String suburb) {
            this.suburb = suburb;
        }

        public final void setTown(String town) {
            this.town = town;
        }

        public final void setVillage(String village) {
            this.village = village;
        }
    }

    /**
     * One search hit. Result does not override equals, so list lookups such as contains and
     * indexOf match only the same instance, not another Result with identical fields.
     */
    public final class Result {
        @SerializedName("address")
        private Address address;
        @SerializedName("display_name")
        private String display_name;
        /**
         * Boxed, so a missing importance key leaves null rather than 0.0; unboxing that null would
         * throw NullPointerException.
         */
        @SerializedName("importance")
        private Double importance;
        /**
         * Coordinates are kept as strings; reading code converts them and handles null.
         */
        @SerializedName("lat")
        private String lat;
        @SerializedName("license")
        private String license;
        @SerializedName("lon")
        private String lon;
        @SerializedName("osm_id")
        private String osm_id;
        @SerializedName("osm_type")
        private String osm_type;
        @SerializedName("place_id")
        private String place_id;
        @SerializedName("type")
        private String type;

        public final Address getAddress() {
            return this.address;
        }

        public final String getDisplay_name() {
            return this.display_name;
        }

        public final Double getImportance() {
            return this.importance;
        }

        public final String getLat() {
            return this.lat;
        }

        public final String getLicense() {
            return this.license;
        }

        public final String getLon() {
            return this.lon;
        }

        public final String getOsm_id() {
            return this.osm_id;
        }

        public final String getOsm_type() {
            return this.osm_type;
        }

        public final String getPlace_id() {
            return this.place_id;
        }

        public final String getType() {
            return this.type;
        }

        public final void setAddress(Address address) {
            this.address = address;
        }

        public final void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        public final void setImportance(Double importance) {
            this.importance = importance;
        }

        public final void setLat(String lat) {
            this.lat = lat;
        }

        public final void setLicense(String license) {
            this.license = license;
        }

        public final void setLon(String lon) {
            this.lon = lon;
        }

        public final void setOsm_id(String osm_id) {
            this.osm_id = osm_id;
        }

        public final void setOsm_type(String osm_type) {
            this.osm_type = osm_type;
        }

        public final void setPlace_id(String place_id) {
            this.place_id = place_id;
        }

        public final void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Typed overloads reached from the Object-typed overrides after their type check; they call
     * the ArrayList methods directly.
     */
    public boolean contains(Result result) {
        return super.contains(result);
    }

    public int indexOf(Result result) {
        return super.indexOf(result);
    }

    public int lastIndexOf(Result result) {
        return super.lastIndexOf(result);
    }

    /**
     * Overload choice matters: remove(result) with a Result static type lands here, remove(5) with
     * an int literal removes by position, and remove(Integer.valueOf(5)) goes to remove(Object)
     * and returns false.
     */
    public boolean remove(Result result) {
        return super.remove(result);
    }

    /**
     * Returns the removed element, so a caller keeps it after taking it out of the list.
     */
    public Result removeAt(int i) {
        return super.remove(i);
    }

    /**
     * Removes the first occurrence of a Result or null; any other argument returns false and
     * leaves the list unchanged.
     */
    @Override
    public final boolean remove(Object obj) {
        if (obj != null ? obj instanceof Result : true) {
            return remove((Result) obj);
        }
        return false;
    }
}
