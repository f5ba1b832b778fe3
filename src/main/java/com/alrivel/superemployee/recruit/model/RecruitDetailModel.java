/*
 * Holds the details of one recruit posting as fields with getters and setters, plus display
 * helpers derived from those fields. The *Str getters print incomes and prices without a trailing
 * .0 and map the gender, tattoo and background codes to Chinese labels, returning null for codes
 * they do not list. getAge turns the two age bounds into range text. The nested ImageListBean lets
 * each listed image expose a picture URL and no click URL through BannerItem.
 */
package com.alrivel.superemployee.recruit.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.alrivel.superemployee.model.bean.BaseModel;
import com.alrivel.superemployee.ui.widget.banner.BannerItem;

import java.util.List;

public class RecruitDetailModel extends BaseModel {

    private String recruitTitle;
    private String areaName;
    private String factoryName;
    private String factorySummary;
    /**
     * Gender code read by getGenderStr: 0 any, 1 male, 2 female.
     */
    private int gender;
    /**
     * Incomes and prices stay doubles; the matching *Str getters decide whether to print a
     * fractional part.
     */
    private double minIncome;
    private double maxIncome;
    private double memberPrice;
    private double femaleMemberPrice;
    private String stationSummary;
    /**
     * Age bounds where 0 means no bound; getAge depends on that.
     */
    private int minAge;
    private int maxAge;
    private String recruitId;
    private String factoryAbbreviate;
    private int repayDate;
    private int subsidyMale;
    private int subsidyFemale;
    private String subsidySummary;
    private int subsidyType;
    private String supplySummary;
    /**
     * Tattoo requirement held as a string code from "0" to "3", unlike the int codes beside it.
     */
    private String tattoo;
    /**
     * Background-check code, 0 or 1, read by getBackgroundStr.
     */
    private int background;
    private String welfareSummary;
    private int isFollowed;
    private int isEnrolled;
    private String weekPaySummary;
    private int weekPayTag;
    private int famousTag;
    private String nation;
    private String envSummary;
    private String subsidyValidDate;
    private String otherSummary;
    /**
     * Images for the detail page, each one also a BannerItem.
     */
    private List<ImageListBean> imageList;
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

    public String getEnvSummary() {
        return envSummary;
    }

    public void setEnvSummary(String envSummary) {
        this.envSummary = envSummary;
    }

    public String getFactoryAbbreviate() { return factoryAbbreviate; }

    public void setFactoryAbbreviate(String factoryAbbreviate) { this.factoryAbbreviate = factoryAbbreviate; }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getFactorySummary() {
        return factorySummary;
    }

    public void setFactorySummary(String factorySummary) {
        this.factorySummary = factorySummary;
    }

    public int getFamousTag() {
        return famousTag;
    }

    public void setFamousTag(int famousTag) {
        this.famousTag = famousTag;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Returns 男女不限 (any gender) for 0, 男 (male) for 1 and 女 (female) for 2; any other code,
     * negatives included, returns null.
     */
    public String getGenderStr() {
        String genderText = null;
        switch (this.gender) {
            case 0:
                genderText = "男女不限";
                break;
            case 1:
                genderText = "男";
                break;
            case 2:
                genderText = "女";
                break;
        }

        return genderText;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public double getMaxIncome() {
        return maxIncome;
    }

    /**
     * Whole values print without a decimal part: x % 1 is 0 only for whole doubles, so 6000.0
     * gives "6000" while 6000.5 goes through Double.toString and gives "6000.5".
     */
    public String getMaxIncomeStr() {
        return maxIncome % 1 == 0 ? Integer.toString((int)maxIncome) : Double.toString(maxIncome);
    }

    public void setMaxIncome(double maxIncome) {
        this.maxIncome = maxIncome;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    /**
     * Same rule as getMaxIncomeStr: 99.0 gives "99" and 99.9 gives "99.9".
     */
    public String getMemberPriceStr() {
        return memberPrice % 1 == 0 ? Integer.toString((int)memberPrice) : Double.toString(memberPrice);
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public double getFemaleMemberPrice() {
        return femaleMemberPrice;
    }

    /**
     * Same whole-number rule as getMemberPriceStr, applied to the female price.
     */
    public String getFemaleMemberPriceStr() {
        return femaleMemberPrice % 1 == 0 ? Integer.toString((int)femaleMemberPrice) : Double.toString(femaleMemberPrice);
    }

    public void setFemaleMemberPrice(double femaleMemberPrice) {
        this.femaleMemberPrice = femaleMemberPrice;
    }


    public String getStationSummary() {
        return stationSummary;
    }

    public void setStationSummary(String stationSummary) {
        this.stationSummary = stationSummary;
    }

    /**
     * Treats 0 as an unset bound. Both 0 gives null; min 0 and max 40 gives "40岁以下" (40 or under);
     * min 18 and max 0 gives "18岁以上" (18 or over); 18 with 45 gives "18-45周岁".
     */
    public String getAge() {
        String ageStr = null;
        if (this.minAge == 0 && this.maxAge == 0) {
            ageStr =  null;
        } else if (this.minAge == 0) {
            ageStr = maxAge + "岁以下";
        } else if (this.maxAge == 0) {
            ageStr = minAge + "岁以上";
        } else {
            ageStr = minAge + "-" + maxAge + "周岁";
        }

        return ageStr;
    }


    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public double getMinIncome() {
        return minIncome;
    }

    /**
     * Same formatting as getMaxIncomeStr, so 4000.0 gives "4000".
     */
    public String getMinIncomeStr() {
        return minIncome % 1 == 0 ? Integer.toString((int)minIncome) : Double.toString(minIncome);
    }

    public void setMinIncome(double minIncome) {
        this.minIncome = minIncome;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getOtherSummary() {
        return otherSummary;
    }

    public void setOtherSummary(String otherSummary) {
        this.otherSummary = otherSummary;
    }

    public String getRecruitId() {
        return recruitId;
    }

    public void setRecruitId(String recruitId) {
        this.recruitId = recruitId;
    }

    public int getRepayDate() {
        return repayDate;
    }

    public void setRepayDate(int repayDate) {
        this.repayDate = repayDate;
    }

    public int getSubsidyFemale() {
        return subsidyFemale;
    }

    public void setSubsidyFemale(int subsidyFemale) {
        this.subsidyFemale = subsidyFemale;
    }

    public int getSubsidyMale() {
        return subsidyMale;
    }

    public void setSubsidyMale(int subsidyMale) {
        this.subsidyMale = subsidyMale;
    }

    public String getSubsidySummary() {
        return subsidySummary;
    }

    public void setSubsidySummary(String subsidySummary) {
        this.subsidySummary = subsidySummary;
    }

    public int getSubsidyType() {
        return subsidyType;
    }

    public void setSubsidyType(int subsidyType) {
        this.subsidyType = subsidyType;
    }

    public String getSubsidyValidDate() {
        return subsidyValidDate;
    }

    public void setSubsidyValidDate(String subsidyValidDate) {
        this.subsidyValidDate = subsidyValidDate;
    }

    public String getSupplySummary() {
        return supplySummary;
    }

    public void setSupplySummary(String supplySummary) {
        this.supplySummary = supplySummary;
    }

    public String getTattoo() {
        return tattoo;
    }

    /**
     * Returns null when tattoo is null or not "0" to "3". The four codes map to no requirement,
     * arm tattoos checked, exposed-skin tattoos checked and whole-body tattoos checked. The null
     * test must come first because switching on a null String throws NullPointerException.
     */
    public String getTattooStr() {
        String tattooStr = null;
        if (this.tattoo == null) {
            tattooStr = null;
        } else {
            switch (this.tattoo) {
                case "0":
                    tattooStr = "纹身无要求";
                    break;
                case "1":
                    tattooStr = "查手臂纹身";
                    break;
                case "2":
                    tattooStr = "查裸露皮肤纹身";
                    break;
                case "3":
                    tattooStr = "查全身纹身";
                    break;
            }
        }
        return tattooStr;
    }

    public void setTattoo(String tattoo) {
        this.tattoo = tattoo;
    }

    public int getBackground() {
        return background;
    }

    /**
     * 0 gives 不查案底 (no criminal-record check) and 1 gives 查案底 (record checked); other codes give
     * null.
     */
    public String getBackgroundStr() {
        String backgroundStr = null;
        switch (this.background) {
            case 0:
                backgroundStr = "不查案底";
                break;
            case 1:
                backgroundStr = "查案底";
                break;

        }
        return backgroundStr;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public String getWelfareSummary() {
        return welfareSummary;
    }

    public void setWelfareSummary(String welfareSummary) {
        this.welfareSummary = welfareSummary;
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    public List<String> getTagList() {
        return tagList;
    }

    /**
     * Raw int flag; nothing in this class interprets its values, and the same holds for
     * isEnrolled.
     */
    public int getIsFollowed() {

        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public int getIsEnrolled() {
        return isEnrolled;
    }

    public void setIsEnrolled(int isEnrolled) {
        this.isEnrolled = isEnrolled;
    }

    public String getWeekPaySummary() {
        return weekPaySummary;
    }

    public void setWeekPaySummary(String weekPaySummary) {
        this.weekPaySummary = weekPaySummary;
    }

    public int getWeekPayTag() {
        return weekPayTag;
    }

    public void setWeekPayTag(int weekPayTag) {
        this.weekPayTag = weekPayTag;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    /**
     * Image entry that is both a JSON bean and a BannerItem: its picture URL comes from the
     * imageUrl field and it has no click URL.
     */
    public static class ImageListBean implements BannerItem {
        /**
         * Explicit no-argument constructor that Jackson can use to create the bean.
         */
        public ImageListBean() {
        }

        private int imageType;

        /**
         * Binds the JSON key imageUrl to this private field, since the accessors use the
         * BannerItem property name picUrl and would not match that key on their own.
         */
        @JsonProperty("imageUrl")
        private String imageUrl;

        @Override
        public String getPicUrl() {
            return imageUrl;
        }

        /**
         * Always null, so images from this list carry no click target.
         */
        @Override
        public String getClickUrl() {
            return null;
        }

        /**
         * Named after BannerItem's picUrl but writes the imageUrl field.
         */
        public void setPicUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getImageType() {
            return imageType;
        }

        public void setImageType(int imageType) {
            this.imageType = imageType;
        }


    }
}
