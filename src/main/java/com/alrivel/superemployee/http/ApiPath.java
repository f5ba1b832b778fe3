/*
 * Holds the server addresses the app calls: a base address plus fixed endpoint paths for login,
 * SMS codes, wages and withdrawals, bank cards, recruitment, referrals, banners and image upload.
 * The endpoint paths are final constants and each begins with a slash. baseUrl is a public
 * non-final static, so any code may repoint it while the app runs. The two H5 helpers read baseUrl
 * on every call instead of caching it, so they follow such a change; they append a page name
 * without a leading slash, so baseUrl must keep its trailing slash or the joined address loses the
 * separator.
 */
package com.alrivel.superemployee.http;

/**
 * @Description: 接口路径
 */

public final class ApiPath {
    //基础地址
    public static String baseUrl = "http://server.example/";
    // 图片验证码获取
    public static final String GET_CAPTCHA_IMG = "/nsb2/user/getCaptchaImg";
    //   结算单接口
    public static final String WEEK_PAY_DETAIL_LIST = "/nsb/client/week/weekPayDetailList";
    // 用户上传图片
    public static final String IMAGE_UPLOAD = "/nsb/client/week/imageUpload";
    //最近两周薪资
    public static final String RECENT_TWO_WEEKS_PAY = "/nsb/client/week/recentTwoWeeksPay";
    // 获取用户相关图片信息
    public static final String IMAGE_URL_INQUIRY = "/nsb/client/week/imageUrlInquiry";
    //推荐统计
    public static final String RECOMMEND_REWARD_STATISTICS = "/nsb/client/recommend/recommendRewardStatistics";
    //推荐列表
    public static final String RECOMMEND_LIST_INQUIRY = "/nsb/client/recommend/recommendListInquiry";
    //推荐有奖
    public static final String RECOMMEND_CUSTOMER = "/nsb/client/recommend/recommendCustomer";
    // 图片广告
    public static final String BANNER_LIST = "/nsb/client/banner/bannerList";
    // 发送验证码
    public static final String SEND_SMS_VERIFY_CODE = "/nsb/client/message/sendSMSVerifyCode";
    // 验证码校验
    public static final String CHECK_SMS_VERIFY_CODE = "/nsb/client/message/checkSMSVerifyCode";
    // APP客户端登录注册
    public static final String LOGIN_WITH_CLIENT = "/nsb/client/user/loginWithClient";
    //获取用户相关信息
    public static final String USER_INFO_INQUIRY = "/nsb/client/message/userInfoInquiry";
    //平台工资查询
    public static final String SALARY_INQUIRY = "/nsb/client/user/salaryInquiry";
    //可领取工资查询
    public static final String AVAILABLE_SALARY_INQUIRY = "/nsb/client/user/availableSalaryInquiry";
    //获取代发工资
    public static final String RECEIVE_AVAILABLE_SALARY = "/nsb/client/user/receiveAvailableSalary";
    //银行卡信息查询
    public static final String BANK_CARD_INQUIRY = "/nsb/client/card/bankCardInquiry";
    //银行卡绑定
    public static final String BANK_CARD_BIND = "/nsb/client/card/bankCardBind";
    //工资明细查询
    public static final String SALARY_DETAIL_INQUIRY = "/nsb/client/user/salaryDetailInquiry";
    //工资提现查询
    public static final String SALARY_WITHDRAW_INQUIRY = "/nsb/client/user/salaryWithdrawInquiry";
    //工资提现申请
    public static final String SALARY_WITHDRAW = "/nsb/client/user/salaryWithdraw";
    //订单完成接口
    public static final String FINISH_ALL_APPLY = "/cif/customer/finish_all/apply";
    //app上通用选择列表
    public static final String LIST_CLASSIFY_ITEM = "/nsb2/classify/listClassifyItem";
    //accessToken查询
    public static final String ACCESS_TOKEN_INQUIRY = "/nsb/client/user/accessTokenInquiry";
    //身份认证
    public static final String IDENTITY_AUTH = "/nsb/client/user/identityAuth";
    //获取职位列表
    public static final String RECRUIT_INFO_LIST = "/nsb/client/recruit/recruitInfoList";
    //招聘详情
    public static final String RECRUIT_DETAIL_INQUIRY = "/nsb/client/recruit/recruitDetailInquiry";
    //取消关注岗位
    public static final String CANCEL_FOLLOW_RECRUIT_POSITION = "/nsb/client/recruit/cancelFollowRecruitPosition";
    //关注招聘岗位
    public static final String FOLLOW_RECRUIT_POSITION = "/nsb/client/recruit/followRecruitPosition";
    //人员报名
    public static final String ENROLL_RECRUIT_POSITION = "/nsb/client/recruit/enrollRecruitPosition";
    //报名的职位
    public static final String RECRUIT_ENROLL_LIST = "/nsb/client/recruit/recruitEnrollList";
    //关注的招聘岗位
    public static final String RECRUIT_FOLLOW_LIST = "/nsb/client/recruit/recruitFollowList";
    //获取经纪人信息
    public static final String AGENT_INFO_INQUIRY = "/nsb/client/user/agentInfoInquiry";

    //获取H5页面地址
    public static String getAgreementUrl() {
        // Plain concatenation: with a base ending in a slash the result is base +
        // "index.html#/agreement". The part after '#' is a client-side route and is not sent to
        // the server, so the server only sees a request for index.html.
        return baseUrl + "index.html#/agreement";
    }
    /**
     * Same pattern as getAgreementUrl but for the sign route. Both share the entry page name, so
     * they must change together if index.html is renamed.
     */
    public static String getSignUrl(){
        return baseUrl+"index.html#/sign";
    }
}
