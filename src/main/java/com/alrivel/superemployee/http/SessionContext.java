/*
 * Holds the sessionContext block that JsonRequestParams converts to JSON and attaches to every
 * request body. Channel, service code, branch, entity code and the four code fields start with
 * fixed defaults. JsonRequestParams fills the user ID, authorization reason, the three date fields
 * and the three reference fields on a fresh instance for each request, so setter changes never
 * carry over to the next request.
 */
package com.alrivel.superemployee.http;

public class SessionContext {

    /**
     * 实体代码
     */
    private int entityCode = 1;

    /**
     * 渠道
     */
    private String channel = "Android";

    /**
     * 服务代码
     */
    private String serviceCode = "SuperEmployee0001";

    /**
     * 交易机构
     */
    private String transactionBranch = "0100001";

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 密码
     */
    private String password;

    /**
     * 大用户ID
     */
    private String superUserId;

    /**
     * 大用户密码
     */
    private String superPassword;

    /**
     * 授权理由
     */
    private String authorizationReason;

    /**
     * 过账日期
     */
    private String postingDateText;

    /**
     * 起息日
     */
    private String valueDateText;

    /**
     * 本地日期时间
     */
    private String localDateTimeText;

    /**
     * 外部参考号
     */
    private String externalReferenceNo;

    /**
     * 操作者流水号
     */
    private String userReferenceNumber;

    /**
     * 原交易参考号
     */
    private String originalReferenceNo;

    /**
     * 市场码
     */
    private String marketCode = "1";

    /**
     * 步骤码
     */
    private String stepCode = "1";

    /**
     * 访问源
     */
    private String accessSource = "1";

    /**
     * 访问源类型
     */
    private String accessSourceType = "1";

    /**
     * No-argument constructor, which JsonRequestParams uses before setting the per-request fields.
     */
    public SessionContext() {
    }

    /**
     * entityCode is the only int field; all other fields are strings.
     */
    public int getEntityCode() {
        return entityCode;
    }

    public void setEntityCode(int entityCode) {
        this.entityCode = entityCode;
    }

    /**
     * channel defaults to "Android" and is not changed by JsonRequestParams.
     */
    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * serviceCode and transactionBranch keep their defaults unless a caller sets them;
     * JsonRequestParams does not.
     */
    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    /**
     * postingDateText, valueDateText and localDateTimeText receive the same 14-digit timestamp
     * from JsonRequestParams.
     */
    public String getPostingDateText() {
        return postingDateText;
    }

    public void setPostingDateText(String postingDateText) {
        this.postingDateText = postingDateText;
    }

    public String getValueDateText() {
        return valueDateText;
    }

    public void setValueDateText(String valueDateText) {
        this.valueDateText = valueDateText;
    }

    public String getLocalDateTimeText() {
        return localDateTimeText;
    }

    public void setLocalDateTimeText(String localDateTimeText) {
        this.localDateTimeText = localDateTimeText;
    }

    public String getTransactionBranch() {
        return transactionBranch;
    }

    public void setTransactionBranch(String transactionBranch) {
        this.transactionBranch = transactionBranch;
    }

    /**
     * JsonRequestParams replaces a missing user ID with an empty string, so this is non-null on
     * built requests.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * password, superUserId and superPassword are not set by JsonRequestParams and stay null.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSuperUserId() {
        return superUserId;
    }

    public void setSuperUserId(String superUserId) {
        this.superUserId = superUserId;
    }

    public String getSuperPassword() {
        return superPassword;
    }

    public void setSuperPassword(String superPassword) {
        this.superPassword = superPassword;
    }

    /**
     * Copied unchanged from UserManager.getAuthorizationReason, with no null check, unlike userId.
     */
    public String getAuthorizationReason() {
        return authorizationReason;
    }

    public void setAuthorizationReason(String authorizationReason) {
        this.authorizationReason = authorizationReason;
    }

    /**
     * externalReferenceNo, userReferenceNumber and originalReferenceNo all hold the same
     * 32-character reference number within one request.
     */
    public String getExternalReferenceNo() {
        return externalReferenceNo;
    }

    public void setExternalReferenceNo(String externalReferenceNo) {
        this.externalReferenceNo = externalReferenceNo;
    }

    public String getUserReferenceNumber() {
        return userReferenceNumber;
    }

    public void setUserReferenceNumber(String userReferenceNumber) {
        this.userReferenceNumber = userReferenceNumber;
    }

    public String getOriginalReferenceNo() {
        return originalReferenceNo;
    }

    public void setOriginalReferenceNo(String originalReferenceNo) {
        this.originalReferenceNo = originalReferenceNo;
    }

    /**
     * marketCode, stepCode, accessSource and accessSourceType all default to the string "1".
     */
    public String getMarketCode() {
        return marketCode;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public String getStepCode() {
        return stepCode;
    }

    public void setStepCode(String stepCode) {
        this.stepCode = stepCode;
    }

    public String getAccessSource() {
        return accessSource;
    }

    public void setAccessSource(String accessSource) {
        this.accessSource = accessSource;
    }

    public String getAccessSourceType() {
        return accessSourceType;
    }

    public void setAccessSourceType(String accessSourceType) {
        this.accessSourceType = accessSourceType;
    }
}
