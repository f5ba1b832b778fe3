/*
 * Plain data holder for invite statistics: two counts and a reward total, each stored and read
 * directly through its getter and setter with no validation and nothing derived from the others.
 */
package com.alrivel.superemployee.other.model;

import com.alrivel.superemployee.model.bean.BaseModel;

public class InviteCountModel extends BaseModel {
    /**
     * Kept apart from totalRewardCount; this class never computes one from the other.
     */
    private int totalNotRewardCount;
    private double totalRewardAmount;       // 总奖励额
    private int totalRewardCount;

    public int getTotalNotRewardCount() {
        return totalNotRewardCount;
    }

    public void setTotalNotRewardCount(int totalNotRewardCount) {
        this.totalNotRewardCount = totalNotRewardCount;
    }

    public double getTotalRewardAmount() {
        return totalRewardAmount;
    }

    public void setTotalRewardAmount(double totalRewardAmount) {
        this.totalRewardAmount = totalRewardAmount;
    }

    public int getTotalRewardCount() {
        return totalRewardCount;
    }

    public void setTotalRewardCount(int totalRewardCount) {
        this.totalRewardCount = totalRewardCount;
    }
}
