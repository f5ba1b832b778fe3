/*
 * Carries one page of balance history entries. Each SalaryWithdraw is a plain bean with an amount,
 * an available balance, a type code, a narrative text and a date string, all stored as set.
 */
package com.alrivel.superemployee.profile.model;

import com.alrivel.superemployee.model.bean.BaseModel;

import java.util.List;

/**
 * One page of the balance history (withdrawals and incomes).
 */
public class SalaryWithdrawListModel extends BaseModel {
    /**
     * Starts null and stays so unless set, so callers must treat null like an empty page.
     */
    private List<SalaryWithdraw> dataList;

    public List<SalaryWithdraw> getDataList() {
        return dataList;
    }

    public void setDataList(List<SalaryWithdraw> dataList) {
        this.dataList = dataList;
    }

    /**
     * incomeExpensesType "C" is an income.
     */
    public static class SalaryWithdraw {
        private double transactionAmount;
        /**
         * Doubles, so round to cents before display.
         */
        private double availableBalance;
        /**
         * Compare with "C".equals(type), so a null type counts as not an income instead of
         * throwing.
         */
        private String incomeExpensesType;
        private String narrative;
        /**
         * Kept as text; nothing here parses it.
         */
        private String withdrawDate;

        public double getTransactionAmount() {
            return transactionAmount;
        }

        public void setTransactionAmount(double transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public double getAvailableBalance() {
            return availableBalance;
        }

        public void setAvailableBalance(double availableBalance) {
            this.availableBalance = availableBalance;
        }

        public String getIncomeExpensesType() {
            return incomeExpensesType;
        }

        public void setIncomeExpensesType(String incomeExpensesType) {
            this.incomeExpensesType = incomeExpensesType;
        }

        public String getNarrative() {
            return narrative;
        }

        public void setNarrative(String narrative) {
            this.narrative = narrative;
        }

        public String getWithdrawDate() {
            return withdrawDate;
        }

        public void setWithdrawDate(String withdrawDate) {
            this.withdrawDate = withdrawDate;
        }
    }
}
