/*
 * Reply model with one field, which stays null unless set. Check success() and null before loading
 * the URL.
 */
package com.alrivel.superemployee.model;

import com.alrivel.superemployee.model.bean.BaseModel;

/**
 * Reply of imageUrlInquiry: the viewable URL of the first key asked for.
 */
public class ImageUrlModel extends BaseModel {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
