/*
 * Plain bean for the withdrawal reply with two date-time strings, stored unparsed; in the fixed
 * yyyy-MM-dd HH:mm:ss form they still order correctly as plain strings.
 */
package com.alrivel.superemployee.profile.model;

import com.alrivel.superemployee.model.bean.BaseModel;

/**
 * Reply of salaryWithdraw: when the withdrawal was applied for and when it is expected to arrive
 * (yyyy-MM-dd HH:mm:ss).
 */
public class SalaryWithdrawModel extends BaseModel {
    private String applyDate;
    private String arrivalDate;

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }
}
