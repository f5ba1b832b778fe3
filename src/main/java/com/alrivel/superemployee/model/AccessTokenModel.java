/*
 * Reply model carrying a set of temporary credentials: a key id, key secret and security token
 * used together, the time they stop working, and the endpoint and bucket uploads go to. Every
 * field is a plain string. expiration is not parsed here, so any check against it has to parse the
 * text first.
 */
package com.alrivel.superemployee.model;

import com.alrivel.superemployee.model.bean.BaseModel;

/**
 * Temporary OSS credentials, with the endpoint and bucket that uploads go to.
 */
public class AccessTokenModel extends BaseModel {
    private String accessKeyId;
    /**
     * Not printed by toString, since this class inherits BaseModel's version, which shows only the
     * class name and the status.
     */
    private String accessKeySecret;
    private String securityToken;
    private String expiration;
    private String endpoint;
    private String bucketName;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }
}
