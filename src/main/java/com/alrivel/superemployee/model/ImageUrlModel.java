package com.alrivel.superemployee.model;

import com.alrivel.superemployee.model.bean.BaseModel;

/**
 * Reply of imageUrlInquiry; no caller reads a payload field.
 */
public class ImageUrlModel extends BaseModel {
}
