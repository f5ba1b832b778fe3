/*
 * Reply model that bundles the customer's User row with their Work, Week, salary summary and list
 * of followed homes; each part is null unless set. The homes are held as an ArrayList, the type
 * WageCardView.openLocation accepts, so the same list object can be passed on directly.
 */
package com.alrivel.superemployee.main.model;

import com.alrivel.superemployee.db.bean.FollowWorkHome;
import com.alrivel.superemployee.db.bean.User;
import com.alrivel.superemployee.db.bean.Week;
import com.alrivel.superemployee.db.bean.Work;
import com.alrivel.superemployee.model.bean.BaseModel;

import java.util.ArrayList;

/**
 * Reply of userInfoInquiry: the customer with work, week, salary and the followed homes.
 */
public class UserInfoModel extends BaseModel {
    /**
     * The User here is a separate object from the one each FollowWorkHome in the list may point
     * to. Nothing in this class links them.
     */
    private User user;
    private Work work;
    private Week week;
    private SalaryModel.Salary salary;
    private ArrayList<FollowWorkHome> followWorkHomeList;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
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

    public SalaryModel.Salary getSalary() {
        return salary;
    }

    public void setSalary(SalaryModel.Salary salary) {
        this.salary = salary;
    }

    public ArrayList<FollowWorkHome> getFollowWorkHomeList() {
        return followWorkHomeList;
    }

    public void setFollowWorkHomeList(ArrayList<FollowWorkHome> followWorkHomeList) {
        this.followWorkHomeList = followWorkHomeList;
    }
}
