/*
 * Holds one customer's identity-card record as eleven string fields. Jackson binds each field to a
 * JSON key spelled the same as the field, so the record can be read from and written to JSON
 * through its getters and setters.
 */
package com.alrivel.superemployee.identify.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Every field starts as null and changes only through its setter or through Jackson. No setter
 * validates or trims its argument, so empty or malformed values are stored unchanged.
 */
public class IdentifyInfo {
  @JsonProperty("customerNumber")
  private String customerNumber;

  @JsonProperty("idCard")
  private String idCard;

  @JsonProperty("idCardLocation")
  private String idCardLocation;

  /**
   * The two image fields are plain strings; this class neither decodes nor checks their content.
   */
  @JsonProperty("idCardNegativeImage")
  private String idCardNegativeImage;

  @JsonProperty("idCardPositiveImage")
  private String idCardPositiveImage;

  @JsonProperty("issue")
  private String issue;

  @JsonProperty("nation")
  private String nation;

  @JsonProperty("sign")
  private String sign;

  @JsonProperty("userName")
  private String userName;

  /**
   * The validity dates stay strings, so their format and order are not checked here; a start date
   * later than the end date is stored as given.
   */
  @JsonProperty("validEndDate")
  private String validEndDate;

  @JsonProperty("validStartDate")
  private String validStartDate;

  public String getCustomerNumber() {
    return customerNumber;
  }

  public void setCustomerNumber(String customerNumber) {
    this.customerNumber = customerNumber;
  }

  public String getIdCard() {
    return idCard;
  }

  public void setIdCard(String idCard) {
    this.idCard = idCard;
  }

  public String getIdCardLocation() {
    return idCardLocation;
  }

  public void setIdCardLocation(String idCardLocation) {
    this.idCardLocation = idCardLocation;
  }

  public String getIdCardNegativeImage() {
    return idCardNegativeImage;
  }

  public void setIdCardNegativeImage(String idCardNegativeImage) {
    this.idCardNegativeImage = idCardNegativeImage;
  }

  public String getIdCardPositiveImage() {
    return idCardPositiveImage;
  }

  public void setIdCardPositiveImage(String idCardPositiveImage) {
    this.idCardPositiveImage = idCardPositiveImage;
  }

  public String getIssue() {
    return issue;
  }

  public void setIssue(String issue) {
    this.issue = issue;
  }

  public String getNation() {
    return nation;
  }

  public void setNation(String nation) {
    this.nation = nation;
  }

  public String getSign() {
    return sign;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getValidEndDate() {
    return validEndDate;
  }

  public void setValidEndDate(String validEndDate) {
    this.validEndDate = validEndDate;
  }

  public String getValidStartDate() {
    return validStartDate;
  }

  public void setValidStartDate(String validStartDate) {
    this.validStartDate = validStartDate;
  }
}
