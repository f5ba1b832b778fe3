/*
 * Holds weekly spend detail: a total and a month for the whole result, then one entry per factory
 * with its subtotal and list of dated weekly payouts. Amounts are plain ints. The payout date is
 * stored as received and reformatted only when it is read.
 */
package com.alrivel.superemployee.weekly.model;

import com.alrivel.superemployee.model.bean.BaseModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class WeeklySpendDetailModel extends BaseModel {
    private int totalWeekSalary;
    private String month;
    private List<FactoryWeekSpend> dataList;

    public int getTotalWeekSalary() {
        return totalWeekSalary;
    }

    public void setTotalWeekSalary(int totalWeekSalary) {
        this.totalWeekSalary = totalWeekSalary;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<FactoryWeekSpend> getDataList() {
        return dataList;
    }

    public void setDataList(List<FactoryWeekSpend> dataList) {
        this.dataList = dataList;
    }

    /**
     * One factory's subtotal together with its weekly payout rows.
     */
    public static class FactoryWeekSpend {
        private String factoryName;
        private int factoryTotalAmount;
        private List<WeekSalaryListBean> weekSalaryList;

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public int getFactoryTotalAmount() {
            return factoryTotalAmount;
        }

        public void setFactoryTotalAmount(int factoryTotalAmount) {
            this.factoryTotalAmount = factoryTotalAmount;
        }

        public List<WeekSalaryListBean> getWeekSalaryList() {
            return weekSalaryList;
        }

        public void setWeekSalaryList(List<WeekSalaryListBean> weekSalaryList) {
            this.weekSalaryList = weekSalaryList;
        }

        /**
         * One weekly payout: the amount and the date it is distributed.
         */
        public static class WeekSalaryListBean {
            private String distributeDate;
            private int weekSalary;

            public String getDistributeDate() {
                // Fresh formatters are created on each call, so no SimpleDateFormat instance,
                // which is not thread-safe, is shared between calls.
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                SimpleDateFormat outputFormat = new SimpleDateFormat("MM月dd号", Locale.CHINA);
                String result = distributeDate;
                try {
                    // Parsing reads from the start of the string and ignores trailing text. It is
                    // also lenient by default, so out-of-range fields roll over. On a
                    // ParseException the raw stored string is returned unchanged.
                    result = outputFormat.format(inputFormat.parse(distributeDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return result;
            }

            public void setDistributeDate(String distributeDate) {
                this.distributeDate = distributeDate;
            }

            public int getWeekSalary() {
                return weekSalary;
            }

            public void setWeekSalary(int weekSalary) {
                this.weekSalary = weekSalary;
            }
        }
    }
}
