/*
 * Carries the captcha token and image string through getter and setter pairs. The image string is
 * kept whole, so splitting the header from the payload is left to whoever reads it. Both values
 * stay null until set.
 */
package com.alrivel.superemployee.account.model;

import com.alrivel.superemployee.model.bean.BaseModel;

/**
 * Reply of getCaptchaImg: the token to send back with the code, and the image as a Base64 data
 * URL ("header,payload").
 */
public class VerifyCodeModel extends BaseModel {
    private String captchaToken;
    private String captchaImg;

    public String getCaptchaToken() {
        return captchaToken;
    }

    public void setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
    }

    public String getCaptchaImg() {
        return captchaImg;
    }

    public void setCaptchaImg(String captchaImg) {
        this.captchaImg = captchaImg;
    }
}
