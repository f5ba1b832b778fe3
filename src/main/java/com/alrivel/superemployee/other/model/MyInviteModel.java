/*
 * Holds one page of invite records: a PageQuery describing the page and a list of MyInvite
 * entries, each with a customer's name and phone, a reward amount and a status with its remark and
 * description. The only logic is the masked phone getter, which builds a display form from the
 * stored number without changing the stored value.
 */
package com.alrivel.superemployee.other.model;

import com.alrivel.superemployee.http.pagination.PageQuery;
import com.alrivel.superemployee.model.bean.BaseModel;

import java.util.List;

public class MyInviteModel extends BaseModel {
    private PageQuery page;
    /**
     * Stays null until setDataList is called, so readers must allow for a missing list.
     */
    private List<MyInvite> dataList;

    public PageQuery getPage() {
        return page;
    }

    public void setPage(PageQuery page) {
        this.page = page;
    }

    public List<MyInvite> getDataList() {
        return dataList;
    }

    public void setDataList(List<MyInvite> dataList) {
        this.dataList = dataList;
    }

    public static class MyInvite {
        private String customerName;
        private String customerPhone;
        private double rewardAmount;    //奖励金额
        /**
         * Set independently of statusRemark and statusDesc; nothing here keeps the three in step.
         */
        private int status;
        private String statusRemark;
        private String statusDesc;

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        // 11位号码隐藏中间四位
        public String getCustomerPhoneEncrypted() {
            // Only a value of exactly 11 characters is masked, keeping the first three and last
            // four: 12345678901 becomes 123****8901. Null, shorter or longer values come back as
            // stored, unmasked.
            if (customerPhone != null && customerPhone.length() == 11) {
                return customerPhone.substring(0, 3) + "****" + customerPhone.substring(7, 11);
            } else {
                return customerPhone;
            }
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public double getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(double rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusRemark() {
            return statusRemark;
        }

        public void setStatusRemark(String statusRemark) {
            this.statusRemark = statusRemark;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }
    }
}
