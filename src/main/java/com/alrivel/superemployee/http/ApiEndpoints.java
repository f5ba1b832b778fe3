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
     * There are no parameters, so the body carries only sessionContext. getBanners and
     * applyFinishAll behave the same way.
     */
    @Url("/nsb2/user/getCaptchaImg")
    ApiRequest<VerifyCodeModel> getCaptchaImage();

    /**
     * Any of the four values passed as null is dropped from the body rather than sent empty.
     */
    @Url("/nsb/client/user/loginWithClient")
    ApiRequest<LoginModel> loginWithClient(@JsonParam("captchaCode") String captchaCode,
                                           @JsonParam("captchaToken") String captchaToken,
                                           @JsonParam("mobilePhone") String mobile,
                                           @JsonParam("verifyCode") String verifyCode);

    @Url("/nsb/client/message/sendSMSVerifyCode")
    ApiRequest<BaseModel> sendSmsVerifyCode(@JsonParam("businessType") int businessType,
                                            @JsonParam("customerNumber") String customerNumber,
                                            @JsonParam("mobilePhone") String mobile);

    @Url("/nsb/client/message/checkSMSVerifyCode")
    ApiRequest<BaseModel> checkSmsVerifyCode(@JsonParam("businessType") int businessType,
                                             @JsonParam("customerNumber") String customerNumber,
                                             @JsonParam("mobilePhone") String mobile,
                                             @JsonParam("verifyCode") String verifyCode);

    @Url("/nsb/client/user/identityAuth")
    ApiRequest<BaseModel> authenticateIdentity(@JsonParam IdentifyInfo identityInfo);

    @Url("/nsb/client/message/userInfoInquiry")
    ApiRequest<UserInfoModel> getUserInfo(@JsonParam("customerNumber") String customerNumber);

    /**
     * Sent as imageType and imageUrl; the names type and token never reach the server.
     */
    @Url("/nsb/client/week/imageUpload")
    ApiRequest<BaseModel> uploadWeekImage(@JsonParam("customerNumber") String customerNumber,
                                          @JsonParam("imageType") int type,
                                          @JsonParam("imageUrl") String token);

    /**
     * PageQuery becomes an object nested under "page". The other PageQuery methods work the same
     * way.
     */
    @Url("/nsb/client/recruit/recruitFollowList")
    ApiRequest<RecruitInfoModel> listRecruitFollows(@JsonParam("customerNumber") String customerNumber,
                                                    @JsonParam("page") PageQuery query);

    @Url("/nsb/client/recruit/recruitEnrollList")
    ApiRequest<RecruitInfoModel> listRecruitEnrolls(@JsonParam("customerNumber") String customerNumber,
                                                    @JsonParam("page") PageQuery query);

    @Url("/nsb/client/user/salaryDetailInquiry")
    ApiRequest<SalaryDetailModel> getSalaryDetail(@JsonParam("month") String month,
                                                  @JsonParam("customerNumber") String customerNumber);

    @Url("/nsb/client/recommend/recommendCustomer")
    ApiRequest<BaseModel> recommendCustomer(@JsonParam("customerNumber") String customerNumber,
                                            @JsonParam("customerName") String customerName,
                                            @JsonParam("customerPhone") String phone);

    @Url("/nsb/client/user/salaryInquiry")
    ApiRequest<SalaryModel> getSalary(@JsonParam("customerNumber") String customerNumber);

    /**
     * Paged with flat curPage and pageSize numbers instead of a nested PageQuery.
     */
    @Url("/nsb/client/user/salaryWithdrawInquiry")
    ApiRequest<SalaryWithdrawListModel> listSalaryWithdraws(@JsonParam("curPage") int curPage,
                                                            @JsonParam("pageSize") int pageSize,
                                                            @JsonParam("customerNumber") String customerNumber);

    @Url("/nsb/client/user/availableSalaryInquiry")
    ApiRequest<AvailableSalaryModel> getAvailableSalary(@JsonParam("customerNumber") String customerNumber);

    @Url("/nsb/client/recruit/recruitDetailInquiry")
    ApiRequest<RecruitDetailModel> getRecruitDetail(@JsonParam("customerNumber") String customerNumber,
                                                    @JsonParam("recruitId") String recruitId);

    @Url("/nsb/client/banner/bannerList")
    ApiRequest<BannerModel> getBanners();

    @Url("/nsb/client/recommend/recommendListInquiry")
    ApiRequest<MyInviteModel> listRecommendations(@JsonParam("customerNumber") String customerNumber,
                                                  @JsonParam("page") PageQuery query);

    @Url("/nsb/client/recruit/cancelFollowRecruitPosition")
    ApiRequest<BaseModel> cancelFollowRecruit(@JsonParam("customerNumber") String customerNumber,
                                              @JsonParam("recruitId") String recruitId);

    /**
     * amount goes out as a JSON number through putDouble, not as a string.
     */
    @Url("/nsb/client/user/salaryWithdraw")
    ApiRequest<SalaryWithdrawModel> withdrawSalary(@JsonParam("amount") double amount,
                                                   @JsonParam("bankCardXrefNo") String bankCardXrefNo,
                                                   @JsonParam("customerNumber") String customerNumber);

    @Url("/nsb/client/user/receiveAvailableSalary")
    ApiRequest<BaseModel> receiveAvailableSalary(@JsonParam("customerNumber") String customerNumber);

    @Url("/nsb/client/recruit/followRecruitPosition")
    ApiRequest<BaseModel> followRecruit(@JsonParam("customerNumber") String customerNumber,
                                        @JsonParam("recruitId") String recruitId);

    @Url("/nsb/client/card/bankCardInquiry")
    ApiRequest<BankCardListModel> getBankCards(@JsonParam("customerNumber") String customerNumber);

    /**
     * businessType is a primitive and is always sent. A null bankCard or idCard is omitted.
     */
    @Url("/nsb/client/card/bankCardBind")
    ApiRequest<BaseModel> bindBankCard(@JsonParam("businessType") int businessType,
                                       @JsonParam("bankCard") String bankCard,
                                       @JsonParam("idCard") String idCard,
                                       @JsonParam("customerNumber") String customerNumber);

    @Url("/nsb/client/recruit/recruitInfoList")
    ApiRequest<RecruitInfoModel> listRecruitInfos(@JsonParam("page") PageQuery query);

    @Url("/nsb/client/recruit/enrollRecruitPosition")
    ApiRequest<BaseModel> enrollRecruit(@JsonParam("customerNumber") String customerNumber,
                                        @JsonParam("recruitId") String recruitId);

    /**
     * Shares the /nsb2 prefix with getCaptchaImage. Every other path here uses /nsb/client except
     * applyFinishAll.
     */
    @Url("/nsb2/classify/listClassifyItem")
    ApiRequest<VersionModel> listClassifyItems(@JsonParam("classifyCode") String classifyCode);

    @Url("/nsb/client/week/weekPayDetailList")
    ApiRequest<WeeklySpendDetailModel> getWeekPayDetails(@JsonParam("customerNumber") String customerNumber,
                                                         @JsonParam("month") String month);

    @Url("/nsb/client/user/accessTokenInquiry")
    ApiRequest<AccessTokenModel> getAccessToken(@JsonParam("customerNumber") String customerNumber);

    @Url("/nsb/client/user/agentInfoInquiry")
    ApiRequest<AgentModel> getAgentInfo(@JsonParam("customerNumber") String customerNumber);

    @Url("/nsb/client/week/recentTwoWeeksPay")
    ApiRequest<WeeklySpendModel> getRecentTwoWeeksPay(@JsonParam("customerNumber") String customerNumber);

    /**
     * The keys argument travels as one string under imageUrlKey.
     */
    @Url("/nsb/client/week/imageUrlInquiry")
    ApiRequest<ImageUrlModel> getImageUrl(@JsonParam("imageUrlKey") String keys);

    @Url("/nsb/client/recommend/recommendRewardStatistics")
    ApiRequest<InviteCountModel> getRecommendRewardStats(@JsonParam("customerNumber") String customerNumber);

    /**
     * This is the only endpoint under /cif. It still uses the same base URL and carries
     * sessionContext.
     */
    @Url("/cif/customer/finish_all/apply")
    ApiRequest<BaseModel> applyFinishAll();
}
