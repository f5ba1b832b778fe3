/*
 * ORMLite entity keyed by customer number that holds one customer's weekly wage summary: a total
 * amount and a total count.
 */
package com.alrivel.superemployee.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 周薪汇总信息.
 */
@DatabaseTable(tableName = "week")
public class Week implements Serializable {

    /**
     * Primary key holding the same customer number as User, which stores this value in its week_id
     * column.
     */
    @DatabaseField(id = true, columnName = "customerNumber")
    private String customerNumber;
    /**
     * Primitive columns: a row that never set them reads back 0.0 and 0, not null.
     */
    @DatabaseField(columnName = "totalAmount")
    private double totalAmount;
    @DatabaseField(columnName = "totalTimes")
    private int totalTimes;

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalTimes() {
        return totalTimes;
    }

    public void setTotalTimes(int totalTimes) {
        this.totalTimes = totalTimes;
    }
}
