/*
 * Models a list response of recruit postings and the summary fields of each posting. The JSON
 * array dataList fills recruitInfoList. Each RecruitInfo carries title, area, tags, incomes and
 * ids, and its *Str getters print whole amounts without a decimal part.
 */
package com.alrivel.superemployee.recruit.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.alrivel.superemployee.model.bean.BaseModel;

import java.io.Serializable;
import java.util.List;

public class RecruitInfoModel extends BaseModel {

  /**
   * Maps the response key dataList onto this field, whose name differs from the key.
   */
  @JsonProperty("dataList")
  private List<RecruitInfo> recruitInfoList;

  public List<RecruitInfo> getRecruitInfoList() {
    return recruitInfoList;
  }

  public void setRecruitInfoList(List<RecruitInfo> recruitInfoList) {
    this.recruitInfoList = recruitInfoList;
  }

  /**
   * Serializable, so a posting can travel in an Intent extra or Bundle through putExtra(String,
   * Serializable).
   */
  public static class RecruitInfo implements Serializable {

    private String recruitTitle;
    private String areaName;
    /**
     * Short factory name that onRecruitClick sends along with the id.
     */
    private String factoryAbbreviate;
    /**
     * Tag fields are raw ints; nothing here interprets them.
     */
    private int famousTag;
    private int weekPayTag;
    private String headImage;
    private double maxIncome;
    private double memberPrice;
    private double minIncome;
    /**
     * Identifier onRecruitClick passes to RecruitDetailActivity.
     */
    private String recruitId;
    /**
     * todayRecommend, enrollTime and followTime are kept as raw strings; nothing here parses them.
     */
    private String todayRecommend;
    private String enrollTime;
    private String followTime;
    private List<String> tagList;

    public String getRecruitTitle() {
      return recruitTitle;
    }

    public void setRecruitTitle(String recruitTitle) {
      this.recruitTitle = recruitTitle;
    }

    public String getAreaName() {
      return areaName;
    }

    public void setAreaName(String areaName) {
      this.areaName = areaName;
    }

    public String getFactoryAbbreviate() {
      return factoryAbbreviate;
    }

    public void setFactoryAbbreviate(String factoryAbbreviate) {
      this.factoryAbbreviate = factoryAbbreviate;
    }

    public int getFamousTag() {
      return famousTag;
    }

    public void setFamousTag(int famousTag) {
      this.famousTag = famousTag;
    }

    public int getWeekPayTag() {
      return weekPayTag;
    }

    public void setWeekPayTag(int weekPayTag) {
      this.weekPayTag = weekPayTag;
    }

    public String getHeadImage() {
      return headImage;
    }

    public void setHeadImage(String headImage) {
      this.headImage = headImage;
    }

    public double getMaxIncome() {
      return maxIncome;
    }

    /**
     * Prints whole values without the decimal part: 3500.0 becomes "3500" and 3500.25 stays
     * "3500.25".
     */
    public String getMaxIncomeStr() {
      return maxIncome % 1 == 0 ? Integer.toString((int) maxIncome) : Double.toString(maxIncome);
    }

    public void setMaxIncome(double maxIncome) {
      this.maxIncome = maxIncome;
    }

    public double getMemberPrice() {
      return memberPrice;
    }

    /**
     * Same rule as getMaxIncomeStr, since x % 1 is 0 only for whole doubles.
     */
    public String getMemberPriceStr() {
      return memberPrice % 1 == 0 ? Integer.toString((int) memberPrice) : Double.toString(memberPrice);
    }

    public void setMemberPrice(double memberPrice) {
      this.memberPrice = memberPrice;
    }

    public double getMinIncome() {
      return minIncome;
    }

    /**
     * Same formatting again, so 2800.0 gives "2800".
     */
    public String getMinIncomeStr() {
      return minIncome % 1 == 0 ? Integer.toString((int) minIncome) : Double.toString(minIncome);
    }

    public void setMinIncome(double minIncome) {
      this.minIncome = minIncome;
    }

    public String getRecruitId() {
      return recruitId;
    }

    public void setRecruitId(String recruitId) {
      this.recruitId = recruitId;
    }

    public String getTodayRecommend() {
      return todayRecommend;
    }

    public void setTodayRecommend(String todayRecommend) {
      this.todayRecommend = todayRecommend;
    }

    public String getEnrollTime() {
      return enrollTime;
    }

    public void setEnrollTime(String enrollTime) {
      this.enrollTime = enrollTime;
    }

    public String getFollowTime() {
      return followTime;
    }

    public void setFollowTime(String followTime) {
      this.followTime = followTime;
    }

    public List<String> getTagList() {
      return tagList;
    }

    public void setTagList(List<String> tagList) {
      this.tagList = tagList;
    }
  }
}
