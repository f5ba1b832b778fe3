/*
 * Maps one row of the user table, keyed by customerNumber, and links it to the user's work and
 * week rows and to a collection of FollowWorkHome rows. It also carries a salary value that lives
 * in memory only, and a helper that masks the phone number for display.
 */
package com.alrivel.superemployee.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.alrivel.superemployee.main.model.SalaryModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 用户信息类.
 */
@DatabaseTable(tableName = "user")
public class User implements Serializable{

    /**
     * Primary key; DaoWrapper's queryById, update and delete locate rows by it.
     */
    @DatabaseField(id = true, columnName = "customerNumber")
    private String customerNumber;
    @DatabaseField(columnName = "token")
    private String token;
    @DatabaseField(columnName = "gender")
    private String gender;
    @DatabaseField(columnName = "idCard")
    private String idCard;
    @DatabaseField(columnName = "isEntry")
    private int isEntry;
    @DatabaseField(columnName = "jobNumber")
    private String jobNumber;
    @DatabaseField(columnName = "laborTimes")
    private int laborTimes;
    @DatabaseField(columnName = "mobilePhone")
    private String mobilePhone;
    @DatabaseField(columnName = "userName")
    private String userName;
    /**
     * Stored as the Work's id in ORMLite's default work_id column and reloaded automatically
     * whenever this user is read.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Work work;
    /**
     * Stored in the week_id column that onUpgrade adds for older databases, and refreshed on each
     * read like work.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Week week;

    /**
     * Filled by ORMLite from FollowWorkHome rows that refer back to this user; it is not a column
     * of this table.
     */
    @ForeignCollectionField
    private Collection<FollowWorkHome> homes;

    @DatabaseField(columnName = "availableBalance")
    private String availableBalance;

    /**
     * Has no DatabaseField annotation, so ORMLite never saves or loads this value.
     */
    private SalaryModel.Salary salary;

    /**
     * Column added by onUpgrade for databases below version 3.
     */
    @DatabaseField(columnName = "weekPayTag")
    private int weekPayTag;

    /**
     * Column added by onUpgrade when upgrading from version 1.
     */
    @DatabaseField(columnName = "identityTag")
    private int identityTag;

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getIsEntry() {
        return isEntry;
    }

    public void setIsEntry(int isEntry) {
        this.isEntry = isEntry;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public int getLaborTimes() {
        return laborTimes;
    }

    public void setLaborTimes(int laborTimes) {
        this.laborTimes = laborTimes;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    /**
     * Only an 11-character number is masked: the first three and last four characters stay and the
     * middle four become asterisks, e.g. 12345678901 gives 123****8901. Any other length, or null,
     * is returned unchanged.
     */
    public String getMobilePhoneEncrypted() {
        String result = mobilePhone;
        if (null != mobilePhone && mobilePhone.length() == 11) {
            result = mobilePhone.substring(0,3)+"****"+mobilePhone.substring(7,11);
        }

        return result;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getWeekPayTag() {
        return weekPayTag;
    }

    public void setWeekPayTag(int weekPayTag) {
        this.weekPayTag = weekPayTag;
    }

    public Work getWork() {
        return work;
    }

    public void setWork(Work work) {
        this.work = work;
    }

    public Week getWeek() {
        return week;
    }

    public void setWeek(Week week) {
        this.week = week;
    }

    /**
     * Returns a copy, so changes by callers do not reach the ORMLite-backed collection; null when
     * it was never set or loaded.
     */
    public Collection<FollowWorkHome> getHomes() {
        return homes == null ? null : new ArrayList<>(homes);
    }

    public void setHomes(Collection<FollowWorkHome> homes) {
        this.homes = homes;
    }

    public SalaryModel.Salary getSalary() {
        return salary;
    }

    public void setSalary(SalaryModel.Salary salary) {
        this.salary = salary;
    }

    public int getIdentityTag() {
        return identityTag;
    }

    public void setIdentityTag(int identityTag) {
        this.identityTag = identityTag;
    }
}
