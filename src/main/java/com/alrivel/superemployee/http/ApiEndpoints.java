/*
 * Declares the app's server calls as annotated interface methods. When implemented by
 * ApiInvocationHandler.create, calling one sends nothing: it only returns an ApiRequest whose URL
 * comes from the method's @Url and whose JSON body is built from the @JsonParam arguments plus a
 * sessionContext block. The caller then sends it with execute or enqueue, passing the model class
 * named in the return type so the reply can be decoded. Null arguments are left out of the body,
 * and int and double arguments are boxed and written as JSON numbers.
 */
package com.alrivel.superemployee.http;

import com.alrivel.superemployee.account.model.LoginModel;
import com.alrivel.superemployee.account.model.VerifyCodeModel;
import com.alrivel.superemployee.http.anno.JsonParam;
import com.alrivel.superemployee.http.anno.Url;
import com.alrivel.superemployee.http.pagination.PageQuery;
import com.alrivel.superemployee.identify.model.IdentifyInfo;
import com.alrivel.superemployee.main.model.AvailableSalaryModel;
import com.alrivel.superemployee.main.model.BannerModel;
import com.alrivel.superemployee.main.model.SalaryModel;
import com.alrivel.superemployee.main.model.UserInfoModel;
import com.alrivel.superemployee.model.AccessTokenModel;
import com.alrivel.superemployee.model.ImageUrlModel;
import com.alrivel.superemployee.model.VersionModel;
import com.alrivel.superemployee.model.bean.BaseModel;
import com.alrivel.superemployee.other.model.InviteCountModel;
import com.alrivel.superemployee.other.model.MyInviteModel;
import com.alrivel.superemployee.profile.model.AgentModel;
import com.alrivel.superemployee.profile.model.BankCardListModel;
import com.alrivel.superemployee.profile.model.SalaryDetailModel;
import com.alrivel.superemployee.profile.model.SalaryWithdrawListModel;
import com.alrivel.superemployee.profile.model.SalaryWithdrawModel;
import com.alrivel.superemployee.recruit.model.RecruitDetailModel;
import com.alrivel.superemployee.recruit.model.RecruitInfoModel;
import com.alrivel.superemployee.weekly.model.WeeklySpendDetailModel;
import com.alrivel.superemployee.weekly.model.WeeklySpendModel;

public interface ApiEndpoints {

    /**
     * Takes no arguments, so the body holds only the sessionContext block; the handler never reads
     * the null argument array because there are no parameter annotations to scan.
     */
    @Url(ApiPath.GET_CAPTCHA_IMG)
    ApiRequest<VerifyCodeModel> getCaptchaImage();

    /**
     * The four strings become top-level keys; a null captchaCode or captchaToken is left out
     * rather than sent as JSON null.
     */
    @Url(ApiPath.LOGIN_WITH_CLIENT)
    ApiRequest<LoginModel> loginWithClient(@JsonParam("captchaCode") String captchaCode,
                                           @JsonParam("captchaToken") String captchaToken,
                                           @JsonParam("mobilePhone") String mobile,
                                           @JsonParam("verifyCode") String verifyCode);

    /**
     * businessType is boxed to Integer and widened to a long by putLong, so it is sent as a JSON
     * number, not a string.
     */
    @Url(ApiPath.SEND_SMS_VERIFY_CODE)
    ApiRequest<BaseModel> sendSmsVerifyCode(@JsonParam("businessType") int businessType,
                                            @JsonParam("customerNumber") String customerNumber,
                                            @JsonParam("mobilePhone") String mobile);

    @Url(ApiPath.CHECK_SMS_VERIFY_CODE)
    ApiRequest<BaseModel> checkSmsVerifyCode(@JsonParam("businessType") int businessType,
                                             @JsonParam("customerNumber") String customerNumber,
                                             @JsonParam("mobilePhone") String mobile,
                                             @JsonParam("verifyCode") String verifyCode);

    /**
     * The only parameter annotated without an explicit key: if JsonParam's default key is empty,
     * the handler merges IdentifyInfo's fields into the top level of the body instead of nesting
     * them.
     */
    @Url(ApiPath.IDENTITY_AUTH)
    ApiRequest<BaseModel> authenticateIdentity(@JsonParam IdentifyInfo identityInfo);

    @Url(ApiPath.USER_INFO_INQUIRY)
    ApiRequest<UserInfoModel> getUserInfo(@JsonParam("customerNumber") String customerNumber);

    /**
     * The value passed as token is sent under the imageUrl key, and type under imageType.
     */
    @Url(ApiPath.IMAGE_UPLOAD)
    ApiRequest<BaseModel> uploadWeekImage(@JsonParam("customerNumber") String customerNumber,
                                          @JsonParam("imageType") int type,
                                          @JsonParam("imageUrl") String token);

    /**
     * The PageQuery is serialized under the page key next to customerNumber; the enroll list, the
     * recommendation list and listRecruitInfos use the same shape.
     */
    @Url(ApiPath.RECRUIT_FOLLOW_LIST)
    ApiRequest<RecruitInfoModel> listRecruitFollows(@JsonParam("customerNumber") String customerNumber,
                                                    @JsonParam("page") PageQuery query);

    @Url(ApiPath.RECRUIT_ENROLL_LIST)
    ApiRequest<RecruitInfoModel> listRecruitEnrolls(@JsonParam("customerNumber") String customerNumber,
                                                    @JsonParam("page") PageQuery query);

    @Url(ApiPath.SALARY_DETAIL_INQUIRY)
    ApiRequest<SalaryDetailModel> getSalaryDetail(@JsonParam("month") String month,
                                                  @JsonParam("customerNumber") String customerNumber);

    @Url(ApiPath.RECOMMEND_CUSTOMER)
    ApiRequest<BaseModel> recommendCustomer(@JsonParam("customerNumber") String customerNumber,
                                            @JsonParam("customerName") String customerName,
                                            @JsonParam("customerPhone") String phone);

    @Url(ApiPath.SALARY_INQUIRY)
    ApiRequest<SalaryModel> getSalary(@JsonParam("customerNumber") String customerNumber);

    /**
     * Unlike the other list calls, paging here is two plain numbers, curPage and pageSize, sent as
     * top-level keys rather than as a page object.
     */
    @Url(ApiPath.SALARY_WITHDRAW_INQUIRY)
    ApiRequest<SalaryWithdrawListModel> listSalaryWithdraws(@JsonParam("curPage") int curPage,
                                                            @JsonParam("pageSize") int pageSize,
                                                            @JsonParam("customerNumber") String customerNumber);

    @Url(ApiPath.AVAILABLE_SALARY_INQUIRY)
    ApiRequest<AvailableSalaryModel> getAvailableSalary(@JsonParam("customerNumber") String customerNumber);

    @Url(ApiPath.RECRUIT_DETAIL_INQUIRY)
    ApiRequest<RecruitDetailModel> getRecruitDetail(@JsonParam("customerNumber") String customerNumber,
                                                    @JsonParam("recruitId") String recruitId);

    @Url(ApiPath.BANNER_LIST)
    ApiRequest<BannerModel> getBanners();

    @Url(ApiPath.RECOMMEND_LIST_INQUIRY)
    ApiRequest<MyInviteModel> listRecommendations(@JsonParam("customerNumber") String customerNumber,
                                                  @JsonParam("page") PageQuery query);

    @Url(ApiPath.CANCEL_FOLLOW_RECRUIT_POSITION)
    ApiRequest<BaseModel> cancelFollowRecruit(@JsonParam("customerNumber") String customerNumber,
                                              @JsonParam("recruitId") String recruitId);

    /**
     * amount is boxed to Double and written with putDouble; a NaN or infinite amount is rejected
     * by the JSON library, printed, and left out of the body.
     */
    @Url(ApiPath.SALARY_WITHDRAW)
    ApiRequest<SalaryWithdrawModel> withdrawSalary(@JsonParam("amount") double amount,
                                                   @JsonParam("bankCardXrefNo") String bankCardXrefNo,
                                                   @JsonParam("customerNumber") String customerNumber);

    @Url(ApiPath.RECEIVE_AVAILABLE_SALARY)
    ApiRequest<BaseModel> receiveAvailableSalary(@JsonParam("customerNumber") String customerNumber);

    @Url(ApiPath.FOLLOW_RECRUIT_POSITION)
    ApiRequest<BaseModel> followRecruit(@JsonParam("customerNumber") String customerNumber,
                                        @JsonParam("recruitId") String recruitId);

    @Url(ApiPath.BANK_CARD_INQUIRY)
    ApiRequest<BankCardListModel> getBankCards(@JsonParam("customerNumber") String customerNumber);

    @Url(ApiPath.BANK_CARD_BIND)
    ApiRequest<BaseModel> bindBankCard(@JsonParam("businessType") int businessType,
                                       @JsonParam("bankCard") String bankCard,
                                       @JsonParam("idCard") String idCard,
                                       @JsonParam("customerNumber") String customerNumber);

    /**
     * Sends only the page object, with no customerNumber.
     */
    @Url(ApiPath.RECRUIT_INFO_LIST)
    ApiRequest<RecruitInfoModel> listRecruitInfos(@JsonParam("page") PageQuery query);

    @Url(ApiPath.ENROLL_RECRUIT_POSITION)
    ApiRequest<BaseModel> enrollRecruit(@JsonParam("customerNumber") String customerNumber,
                                        @JsonParam("recruitId") String recruitId);

    /**
     * The reply is decoded into VersionModel, so callers pass VersionModel.class when sending.
     */
    @Url(ApiPath.LIST_CLASSIFY_ITEM)
    ApiRequest<VersionModel> listClassifyItems(@JsonParam("classifyCode") String classifyCode);

    @Url(ApiPath.WEEK_PAY_DETAIL_LIST)
    ApiRequest<WeeklySpendDetailModel> getWeekPayDetails(@JsonParam("customerNumber") String customerNumber,
                                                         @JsonParam("month") String month);

    @Url(ApiPath.ACCESS_TOKEN_INQUIRY)
    ApiRequest<AccessTokenModel> getAccessToken(@JsonParam("customerNumber") String customerNumber);

    @Url(ApiPath.AGENT_INFO_INQUIRY)
    ApiRequest<AgentModel> getAgentInfo(@JsonParam("customerNumber") String customerNumber);

    @Url(ApiPath.RECENT_TWO_WEEKS_PAY)
    ApiRequest<WeeklySpendModel> getRecentTwoWeeksPay(@JsonParam("customerNumber") String customerNumber);

    /**
     * keys is one String sent as is under imageUrlKey.
     */
    @Url(ApiPath.IMAGE_URL_INQUIRY)
    ApiRequest<ImageUrlModel> getImageUrl(@JsonParam("imageUrlKey") String keys);

    @Url(ApiPath.RECOMMEND_REWARD_STATISTICS)
    ApiRequest<InviteCountModel> getRecommendRewardStats(@JsonParam("customerNumber") String customerNumber);

    /**
     * Like getCaptchaImage and getBanners, takes no arguments, so its body is just the
     * sessionContext block.
     */
    @Url(ApiPath.FINISH_ALL_APPLY)
    ApiRequest<BaseModel> applyFinishAll();
}
