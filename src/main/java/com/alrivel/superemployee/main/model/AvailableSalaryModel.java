/*
 * Reply model with one amount. It stays 0.0 unless set, and BaseModel.success() tells whether the
 * reply itself succeeded.
 */
package com.alrivel.superemployee.main.model;

import com.alrivel.superemployee.model.bean.BaseModel;

/**
 * The salary waiting to be received.
 */
public class AvailableSalaryModel extends BaseModel {
    private double availableSalary;

    public double getAvailableSalary() {
        return availableSalary;
    }

    public void setAvailableSalary(double availableSalary) {
        this.availableSalary = availableSalary;
    }
}
