/*
 * Maps one row of the config table, keyed by customerNumber, holding the ocrCount and
 * ocrLatestTime values for that customer. Its table is created on a fresh install and by onUpgrade
 * for databases still at version 1.
 */
package com.alrivel.superemployee.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 用户配置信息.
 */
@DatabaseTable(tableName = "config")
public class UserConfig implements Serializable {

    @DatabaseField(id = true, columnName = "customerNumber")
    private String customerNumber;

    @DatabaseField(columnName = "ocrCount")
    private int ocrCount;

    @DatabaseField(columnName = "ocrLatestTime")
    private long ocrLatestTime;

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public int getOcrCount() {
        return ocrCount;
    }

    public void setOcrCount(int ocrCount) {
        this.ocrCount = ocrCount;
    }

    public long getOcrLatestTime() {
        return ocrLatestTime;
    }

    public void setOcrLatestTime(long ocrLatestTime) {
        this.ocrLatestTime = ocrLatestTime;
    }
}
