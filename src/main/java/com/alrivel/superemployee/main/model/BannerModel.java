/*
 * Reply model holding a list of banners, which stays null unless set. Each banner names its image
 * and, by its type numbers, either a native page with parameters or a link.
 */
package com.alrivel.superemployee.main.model;

import com.alrivel.superemployee.model.bean.BaseModel;

import java.util.List;

/**
 * Banners of the recruit list.
 */
public class BannerModel extends BaseModel {
    private List<Banner> bannerList;

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * bannerType 1 opens a native page (nativeType 1 = recruit detail, nativeParams a JSON string),
     * 2 opens linkUrl.
     */
    public static class Banner {
        /**
         * Plain ints, so a banner that never set them reads 0, which is neither of the types
         * described above.
         */
        private int bannerType;
        private int nativeType;
        private String nativeParams;
        private String linkUrl;
        /**
         * The image shown for the banner, whatever its type.
         */
        private String bannerImage;

        public int getBannerType() {
            return bannerType;
        }

        public void setBannerType(int bannerType) {
            this.bannerType = bannerType;
        }

        public int getNativeType() {
            return nativeType;
        }

        public void setNativeType(int nativeType) {
            this.nativeType = nativeType;
        }

        public String getNativeParams() {
            return nativeParams;
        }

        public void setNativeParams(String nativeParams) {
            this.nativeParams = nativeParams;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getBannerImage() {
            return bannerImage;
        }

        public void setBannerImage(String bannerImage) {
            this.bannerImage = bannerImage;
        }
    }
}
