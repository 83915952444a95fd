/*
 * Holds one stored record with text fields, a ranking, a latitude/longitude pair and a picture
 * list that is kept as a single string. The picture methods each turn that string into a list with
 * the StringUtils helpers, change the list and write the joined result back into pictures. equals
 * and hashCode use the same five fields, so records that match on those fields are equal and hash
 * alike.
 */
package com.solriza.photo.entity;

import com.solriza.photo.StringUtils;

import io.objectbox.annotation.Entity;

import java.util.List;

@Entity
public class Original {
    public long id;

    public String categories;
    public String submitterID; //作者的ID
    public String sid;
    public String name;
    public String desc;
    public String pictures;
    public int ranking;

    public double lat;
    public double lng;


    public boolean readonly = false; //只读
    public boolean owner = false;



    /**
     * Each argument not already in the list is inserted at the front, so new pictures come out in
     * reverse argument order: with [a], adding b and c gives [c, b, a]. The contains check also
     * keeps a picture that is repeated in the arguments from being added twice.
     */
    public void addPictures(String... pictures) {
        List<String> list = StringUtils.INSTANCE.splitNonEmptyLines(this.pictures);
        for (String picture : pictures) {
            if(!list.contains(picture)) {
                list.add(0, picture);
            }
        }
        this.pictures = StringUtils.INSTANCE.joinNonEmptyList(list);
    }

    public String[] getPictureArray() {
        // A null or empty string returns an empty array without calling the split helper.
        if (pictures == null || pictures.length() <= 0) return new String[0];
        return StringUtils.INSTANCE.splitLinesTrimmed(pictures);
    }

    public void removePictures(String... pictures) {
        List<String> list = StringUtils.INSTANCE.splitNonEmptyLines(this.pictures);
        for (String picture : pictures) {
            // List.remove(Object) drops only the first matching entry, and a picture that is not
            // in the list is ignored.
            list.remove(picture);
        }
        this.pictures = StringUtils.INSTANCE.joinNonEmptyList(list);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;
        Original original = (Original) o;
        // Identity is only id, lat, lng, categories and submitterID; name, sid, desc, pictures,
        // ranking, readonly and owner are not compared.
        if(id != original.id) return false;
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the doubleToLongBits values used in hashCode.
        if(Double.compare(original.lat, lat) != 0) return false;
        if(Double.compare(original.lng, lng) != 0) return false;
        if(categories != null ? !categories.equals(original.categories) : original.categories != null) return false;
        return submitterID != null? submitterID.equals(original.submitterID) : original.submitterID == null;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Folds the 64-bit id into an int by XOR-ing its upper half into its lower half; for id 5
        // the upper half is 0, so the seed is 5.
        result = (int) (id ^ (id>>>32));
        temp = Double.doubleToLongBits(lat);
        result = 31 * result + (int) (temp ^ (temp>>>32));
        temp = Double.doubleToLongBits(lng);
        result = 31 * result + (int) (temp ^ (temp>>>32));
        result = 31 * result + (categories != null ? categories.hashCode() : 0);
        result = 31 * result + (submitterID != null ? submitterID.hashCode() : 0);
        return result;
    }
}
