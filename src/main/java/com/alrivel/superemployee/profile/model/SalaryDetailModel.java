/*
 * Holds one month's salary statement as received: the month string and a list of SalaryBar
 * entries, each a flat set of hours and amounts for one factory. Every member is a plain getter or
 * setter, so no total is computed or checked here. For instance, totalWithhold is whatever the
 * reply carries, not a sum of the deductions.
 */
package com.alrivel.superemployee.profile.model;

import com.alrivel.superemployee.model.bean.BaseModel;

import java.util.List;

/**
 * Reply of salaryDetailInquiry: the salary statement of one month (yyyy-MM), one bar per factory.
 */
public class SalaryDetailModel extends BaseModel {
    /**
     * Kept as text; nothing here parses or validates it.
     */
    private String month;
    /**
     * Starts null and is never replaced by an empty list here, so callers must handle null as well
     * as empty.
     */
    private List<SalaryBar> salaryBarList;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<SalaryBar> getSalaryBarList() {
        return salaryBarList;
    }

    public void setSalaryBarList(List<SalaryBar> salaryBarList) {
        this.salaryBarList = salaryBarList;
    }

    /**
     * The field names are those of the server's reply (normalSttendanceHours included).
     */
    public static class SalaryBar {
        private String factoryName;
        /**
         * An int, so whole hours only; unlike the amounts it cannot hold a fraction.
         */
        private int normalSttendanceHours;
        /**
         * Amounts are doubles: a sum such as 0.1 + 0.2 gives 0.30000000000000004, so round to two
         * places before showing or comparing them.
         */
        private double wagesShould;
        private double actualWages;
        private double hoursWages;
        private double additionaTotal;
        private double otherActual;
        private double socialSecurity;
        private double borrow;
        private double lateAndOutEarly;
        private double absenteeismExpenses;
        private double zzxDeduction;
        /**
         * Stored as received; recomputing it from the deduction fields may give a slightly
         * different double than the reply's value.
         */
        private double totalWithhold;

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public int getNormalSttendanceHours() {
            return normalSttendanceHours;
        }

        public void setNormalSttendanceHours(int normalSttendanceHours) {
            this.normalSttendanceHours = normalSttendanceHours;
        }

        public double getWagesShould() {
            return wagesShould;
        }

        public void setWagesShould(double wagesShould) {
            this.wagesShould = wagesShould;
        }

        public double getActualWages() {
            return actualWages;
        }

        public void setActualWages(double actualWages) {
            this.actualWages = actualWages;
        }

        public double getHoursWages() {
            return hoursWages;
        }

        public void setHoursWages(double hoursWages) {
            this.hoursWages = hoursWages;
        }

        public double getAdditionaTotal() {
            return additionaTotal;
        }

        public void setAdditionaTotal(double additionaTotal) {
            this.additionaTotal = additionaTotal;
        }

        public double getOtherActual() {
            return otherActual;
        }

        public void setOtherActual(double otherActual) {
            this.otherActual = otherActual;
        }

        public double getSocialSecurity() {
            return socialSecurity;
        }

        public void setSocialSecurity(double socialSecurity) {
            this.socialSecurity = socialSecurity;
        }

        public double getBorrow() {
            return borrow;
        }

        public void setBorrow(double borrow) {
            this.borrow = borrow;
        }

        public double getLateAndOutEarly() {
            return lateAndOutEarly;
        }

        public void setLateAndOutEarly(double lateAndOutEarly) {
            this.lateAndOutEarly = lateAndOutEarly;
        }

        public double getAbsenteeismExpenses() {
            return absenteeismExpenses;
        }

        public void setAbsenteeismExpenses(double absenteeismExpenses) {
            this.absenteeismExpenses = absenteeismExpenses;
        }

        public double getZzxDeduction() {
            return zzxDeduction;
        }

        public void setZzxDeduction(double zzxDeduction) {
            this.zzxDeduction = zzxDeduction;
        }

        public double getTotalWithhold() {
            return totalWithhold;
        }

        public void setTotalWithhold(double totalWithhold) {
            this.totalWithhold = totalWithhold;
        }
    }
}
