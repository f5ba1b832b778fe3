/*
 * Holds the weekly spend state of one factory and turns its integer status codes into display
 * strings. Badge status 1 to 4 selects a work card label and tip, and distribute status 0 to 4
 * selects a payout status text. certificateEntryStatus is only compared with 4, which changes
 * getStatusDes for distribute statuses 0 and 1. Every string is fetched through ResourceUtils on
 * each call; nothing is cached.
 */
package com.alrivel.superemployee.weekly.model;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.model.bean.BaseModel;
import com.alrivel.superemployee.util.ResourceUtils;

public class WeeklySpendModel extends BaseModel {
    private String applyWeekSalary;
    private String badgeImage;
    private String badgeRemark;
    /**
     * Badge status codes 1 to 4 drive getBadgeStatusStr and getBadgeStatusTip.
     */
    private int badgeStatus;
    private int canUpload;
    private int certificateEntryStatus;
    private int days;
    /**
     * Distribute status codes 0 to 4 drive the status text and reject remark methods.
     */
    private int distributeStatus;
    private String distributeRemark;
    private String factoryName;
    private int isEntry;
    private int isSupportWeekPay;
    private int weekPayTag;

    public String getApplyWeekSalary() {
        return applyWeekSalary;
    }

    public void setApplyWeekSalary(String applyWeekSalary) {
        this.applyWeekSalary = applyWeekSalary;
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

    public int getBadgeStatus() {
        return badgeStatus;
    }

    /**
     * Status 1 and any unknown value, including the int default 0, give the same upload label, so
     * this method never returns null.
     */
    public String getBadgeStatusStr() {
        String label;
        switch (badgeStatus){
            case 1:
                label = ResourceUtils.getString(R.string.upload_work_card);
                break;
            case 2:
                label = ResourceUtils.getString(R.string.work_card_upload_success);
                break;
            case 3:
                label = ResourceUtils.getString(R.string.work_card_verify_success);
                break;
            case 4:
                label = ResourceUtils.getString(R.string.work_card_verify_failure);
                break;
            default:
                label = ResourceUtils.getString(R.string.upload_work_card);
                break;
        }
        return label;
    }

    /**
     * Unlike the label, an unknown badge status gives null here, so a caller must handle a missing
     * tip.
     */
    public String getBadgeStatusTip() {
        String tip;
        switch (badgeStatus) {
            case 1:
                tip = ResourceUtils.getString(R.string.upload_work_card_photo_to_open_weekly_spend);
                break;
            case 2:
                tip = ResourceUtils.getString(R.string.please_wait);
                break;
            case 3:
                tip = ResourceUtils.getString(R.string.every_thursday_can_apply);
                break;
            case 4:
                tip = ResourceUtils.getString(R.string.work_card_verify_failure_please_re_upload);
                break;
            default:
                tip = null;
        }
        return tip;
    }

    public void setBadgeStatus(int badgeStatus) {
        this.badgeStatus = badgeStatus;
    }

    public int getCanUpload() {
        return canUpload;
    }

    public void setCanUpload(int canUpload) {
        this.canUpload = canUpload;
    }

    public int getCertificateEntryStatus() {
        return certificateEntryStatus;
    }

    /**
     * For distribute status 0 or 1 the text depends on certificateEntryStatus: 4 gives the
     * clock-in photo failure text, and any other value gives the shoot-a-photo prompt. Statuses 2
     * to 4 match getDistributeStatusStr, and any value outside 0 to 4 returns null.
     */
    public String getStatusDes() {
        String text = null;
        switch (distributeStatus) {
            case 0:
            case 1:
                text = certificateEntryStatus == 4 ?
                        ResourceUtils.getString(R.string.clock_in_photo_failure) :
                        ResourceUtils.getString(R.string.shoot_clock_in_photo_to_get_weekly_spend);
                break;
            case 2:
                text = ResourceUtils.getString(R.string.weekly_spend_is_checking);
                break;
            case 3:
                text = ResourceUtils.getString(R.string.weekly_spend_have_pay);
                break;
            case 4:
                text = ResourceUtils.getString(R.string.weekly_spend_apply_failure);
                break;
        }
        return text;
    }

    public void setCertificateEntryStatus(int certificateEntryStatus) {
        this.certificateEntryStatus = certificateEntryStatus;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getDistributeStatus() {
        return distributeStatus;
    }

    /**
     * Uses the same mapping as getStatusDes without the certificateEntryStatus check, so statuses
     * 0 and 1 always give the shoot-a-photo prompt. Values outside 0 to 4 return null.
     */
    public String getDistributeStatusStr() {
        String text = null;
        switch (distributeStatus) {
            case 0:
            case 1:
                text = ResourceUtils.getString(R.string.shoot_clock_in_photo_to_get_weekly_spend);
                break;
            case 2:
                text = ResourceUtils.getString(R.string.weekly_spend_is_checking);
                break;
            case 3:
                text = ResourceUtils.getString(R.string.weekly_spend_have_pay);
                break;
            case 4:
                text = ResourceUtils.getString(R.string.weekly_spend_apply_failure);
                break;
        }
        return text;
    }

    public void setDistributeStatus(int distributeStatus) {
        this.distributeStatus = distributeStatus;
    }

    public String getDistributeRemark() {
        return distributeRemark;
    }

    public void setDistributeRemark(String distributeRemark) {
        this.distributeRemark = distributeRemark;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public int getIsEntry() {
        return isEntry;
    }

    public void setIsEntry(int isEntry) {
        this.isEntry = isEntry;
    }

    public int getIsSupportWeekPay() {
        return isSupportWeekPay;
    }

    public void setIsSupportWeekPay(int isSupportWeekPay) {
        this.isSupportWeekPay = isSupportWeekPay;
    }

    public int getWeekPayTag() {
        return weekPayTag;
    }

    public void setWeekPayTag(int weekPayTag) {
        this.weekPayTag = weekPayTag;
    }

    /**
     * Tracing the switch: distribute status 0 or 1 returns distributeRemark whether or not
     * certificateEntryStatus is 4, because the other path falls through to case 4, which returns
     * it too. Status 4 returns it directly, while 2, 3 and any other value return null.
     */
    public String getRejectRemark() {
        String remark = null;
        switch (distributeStatus) {
            case 0:
            case 1:
                if (certificateEntryStatus == 4) {
                    remark = distributeRemark;
                    break;
                }
                // falls through
            case 4:
                remark = distributeRemark;
        }
        return remark;
    }
}
