/*
 * Reply model listing app versions. Each entry holds a version code, a minimum version, text to
 * show and a download URL, all as strings. Comparing the codes as text would put "10" before "9",
 * so numeric order needs parsing.
 */
package com.alrivel.superemployee.model;

import com.alrivel.superemployee.model.bean.BaseModel;

import java.util.List;

/**
 * Items of the app version list (classify code super_employee_version), newest first.
 */
public class VersionModel extends BaseModel {
    private List<Version> dataList;

    public List<Version> getDataList() {
        return dataList;
    }

    public void setDataList(List<Version> dataList) {
        this.dataList = dataList;
    }

    public static class Version {
        private String versionCode;
        /**
         * Kept as text next to versionCode. No comparison between the two happens in this class.
         */
        private String minVersion;
        private String info;
        private String downloadUrl;

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getMinVersion() {
            return minVersion;
        }

        public void setMinVersion(String minVersion) {
            this.minVersion = minVersion;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }
}
