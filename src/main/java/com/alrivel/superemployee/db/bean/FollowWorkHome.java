/*
 * ORMLite entity for one followed home address of a customer. It holds a generated id, a foreign
 * link to the owning User stored in the customerNumber column, and the coordinates and address,
 * all kept as strings.
 */
package com.alrivel.superemployee.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 关注的工作住址. Several rows per customer; each points back to its User through the
 * customerNumber column, which fills User.homes.
 */
@DatabaseTable(tableName = "follow_work_home")
public class FollowWorkHome implements Serializable {

    /**
     * The database assigns this on insert, so a new object keeps 0 until it is saved.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;
    /**
     * Only a setter exists here. On a query, ORMLite fills only the User's id in this object
     * unless the foreign row is refreshed.
     */
    @DatabaseField(foreign = true, columnName = "customerNumber")
    private User user;
    @DatabaseField(columnName = "latitude")
    private String latitude;
    /**
     * Text like latitude, so callers parse both before using them as numbers.
     */
    @DatabaseField(columnName = "longitude")
    private String longitude;
    @DatabaseField(columnName = "homeAddress")
    private String homeAddress;

    public void setUser(User user) {
        this.user = user;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }
}
