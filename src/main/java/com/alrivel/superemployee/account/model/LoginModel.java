/*
 * Holds the customer number and session token from the login reply, each through a plain getter
 * and setter pair. Both stay null until set, and nothing here checks their values.
 */
package com.alrivel.superemployee.account.model;

import com.alrivel.superemployee.model.bean.BaseModel;

/**
 * Reply of loginWithClient: the customer and the session token.
 */
public class LoginModel extends BaseModel {
    private String customerNumber;
    private String token;

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
