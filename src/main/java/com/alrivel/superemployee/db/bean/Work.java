/*
 * Maps one row of the work table, keyed by customerNumber, with employment and badge details, and
 * turns the numeric badge status into display text taken from string resources. A User row refers
 * to it through its foreign work field, and ORMLite loads it automatically whenever that user is
 * read, so these values normally arrive already filled in rather than being queried separately by
 * callers.
 */
package com.alrivel.superemployee.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.util.ResourceUtils;

import java.io.Serializable;

/**
 * 工作信息类.
 */
@DatabaseTable(tableName = "work")
public class Work implements Serializable {

    /**
     * Primary key, and also the value stored in User's work_id column.
     */
    @DatabaseField(id = true, columnName = "customerNumber")
    private String customerNumber;
    @DatabaseField(columnName = "areaCode")
    private String areaCode;
    @DatabaseField(columnName = "contractStatus")
    private int contractStatus;
    @DatabaseField(columnName = "currentDate")
    private String currentDate;
    @DatabaseField(columnName = "enterpriseName")
    private String enterpriseName;
    @DatabaseField(columnName = "entryTime")
    private String entryTime;
    @DatabaseField(columnName = "laborCost")
    private String laborCost;
    @DatabaseField(columnName = "repayDate")
    private String repayDate;
    /**
     * Codes 1 to 4 have display text in getBadgeStatusStr; this column and the two badge columns
     * below were added by onUpgrade for databases below version 3, so rows from before that
     * upgrade hold the column defaults.
     */
    @DatabaseField(columnName = "badgeStatus")
    private int badgeStatus;
    @DatabaseField(columnName = "badgeImage")
    private String badgeImage;
    @DatabaseField(columnName = "badgeRemark")
    private String badgeRemark;

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public int getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(int contractStatus) {
        this.contractStatus = contractStatus;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getLaborCost() {
        return laborCost;
    }

    public void setLaborCost(String laborCost) {
        this.laborCost = laborCost;
    }

    public String getRepayDate() {
        return repayDate;
    }

    public void setRepayDate(String repayDate) {
        this.repayDate = repayDate;
    }

    public int getBadgeStatus() {
        return badgeStatus;
    }

    /**
     * Looks up the string resource for codes 1 to 4, e.g. 3 gives the text of R.string.verified;
     * any other code, including the 0 of a freshly built object, returns null, so callers must
     * allow for a missing label.
     */
    public String getBadgeStatusStr() {
        String result = null;
        switch (badgeStatus) {
            case 1:
                //未认证
                result = ResourceUtils.getString(R.string.no_verified);
                break;
            case 2:
                //审核中
                result = ResourceUtils.getString(R.string.verify_ing);
                break;
            case 3:
                //审核成功
                result = ResourceUtils.getString(R.string.verified);
                break;
            case 4:
                //审核失败
                result = ResourceUtils.getString(R.string.verify_failure);
                break;
            default:
                break;
        }

        return result;
    }

    public void setBadgeStatus(int badgeStatus) {
        this.badgeStatus = badgeStatus;
    }

    public String getBadgeImage() {
        return badgeImage;
    }

    public void setBadgeImage(String badgeImage) {
        this.badgeImage = badgeImage;
    }

    public String getBadgeRemark() {
        return badgeRemark;
    }

    public void setBadgeRemark(String badgeRemark) {
        this.badgeRemark = badgeRemark;
    }
}
