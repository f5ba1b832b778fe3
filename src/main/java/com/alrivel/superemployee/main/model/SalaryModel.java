/*
 * Reply model for a salary summary: a running total, how many months it covers, and one entry per
 * month with the wages paid. getMonthFormat turns an entry's month into the text shown. JsonIgnore
 * keeps Jackson from treating it as a property to read or write.
 */
package com.alrivel.superemployee.main.model;

import com.alrivel.superemployee.model.bean.BaseModel;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of salaryInquiry: the accumulated salary and the amount of each month.
 */
public class SalaryModel extends BaseModel {
    private Salary salary;

    public Salary getSalary() {
        return salary;
    }

    public void setSalary(Salary salary) {
        this.salary = salary;
    }

    /**
     * Serializable because User holds it.
     */
    public static class Salary implements Serializable {
        private double accumTotalAmount;
        /**
         * Primitive, so an unset count reads 0. The count is stored apart from the month list and
         * is not checked against its size.
         */
        private int accumTotalMonthCount;
        private List<SalaryBarMonthListBean> salaryBarMonthList;

        public double getAccumTotalAmount() {
            return accumTotalAmount;
        }

        public void setAccumTotalAmount(double accumTotalAmount) {
            this.accumTotalAmount = accumTotalAmount;
        }

        public int getAccumTotalMonthCount() {
            return accumTotalMonthCount;
        }

        public void setAccumTotalMonthCount(int accumTotalMonthCount) {
            this.accumTotalMonthCount = accumTotalMonthCount;
        }

        public List<SalaryBarMonthListBean> getSalaryBarMonthList() {
            return salaryBarMonthList;
        }

        public void setSalaryBarMonthList(List<SalaryBarMonthListBean> salaryBarMonthList) {
            this.salaryBarMonthList = salaryBarMonthList;
        }

        public static class SalaryBarMonthListBean implements Serializable {
            /**
             * yyyy-MM
             */
            private String month;
            private double actualWages;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            /**
             * The month as shown, e.g. 2019-03 gives "2019年03月". Anything not yyyy-MM is returned
             * unchanged.
             */
            @JsonIgnore
            public String getMonthFormat() {
                // matches needs the whole string to fit, so "2019-3", "2019-03-01" and a null
                // month all skip the rewrite, and a null month is returned as null. A match
                // guarantees seven characters, so both substring calls stay in range. For 2019-03,
                // the range 0 to 4 gives 2019 and the range 5 to 7 gives 03.
                if (month != null && month.matches("\\d{4}-\\d{2}")) {
                    return month.substring(0, 4) + "年" + month.substring(5, 7) + "月";
                }
                return month;
            }

            public double getActualWages() {
                return actualWages;
            }

            public void setActualWages(double actualWages) {
                this.actualWages = actualWages;
            }
        }
    }
}
