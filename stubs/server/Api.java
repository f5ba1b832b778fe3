// Part of the stand-in for the app's server (see AppServer): the endpoints of ApiEndpoints, worked on in-memory state.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the app's server (see AppServer): the JSON endpoints of
 * http/ApiEndpoints over the in-memory state, and the OSS bucket's objects. Every reply is
 * computed from the state that the seed data started and the requests since changed. The field
 * names of each reply are those of the model class that the endpoint's ApiEndpoints method names.
 */
final class Api {
    static final String SUCCESS = "000000";
    /** Any refusal that the app has no code of its own for. */
    static final String REFUSED = "400000";
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final int CAPTCHA_AFTER_WRONG_TRIES = 3;
    private static final long SMS_CODE_LIFETIME_MS = 5 * 60 * 1000L;
    private static final String[] LIST_FIELDS = {"recruitId", "recruitTitle", "famousTag", "weekPayTag",
            "minIncome", "maxIncome", "memberPrice", "todayRecommend", "tagList"};

    /** A refusal: the reply carries this code and text with success false. */
    static final class Failure extends Exception {
        final String code;

        Failure(String code, String text) {
            super(text);
            this.code = code;
        }
    }

    private interface Handler {
        void handle(ObjectNode in, ObjectNode customer, ObjectNode out) throws Failure;
    }

    private static final class Route {
        final boolean session;
        final Handler handler;

        Route(boolean session, Handler handler) {
            this.session = session;
            this.handler = handler;
        }
    }

    final ObjectNode data;
    final String bucket;
    private final String base;
    private final Map<String, Route> routes = new HashMap<>();
    /** login token → customer number */
    private final Map<String, String> tokens = new HashMap<>();
    /** OSS security token → customer number */
    private final Map<String, String> ossTokens = new HashMap<>();
    /** "businessType:phone" → {code, expiry millis} */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    String lastCaptcha;
    private final Map<String, Integer> wrongTries = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> objectTypes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextCustomerNumber;

    Api(ObjectNode data, String base) {
        this.data = data;
        this.base = base;
        this.bucket = data.path("bucket").asText();
        for (JsonNode c : data.withArray("customers")) {
            nextCustomerNumber = Math.max(nextCustomerNumber, c.path("customerNumber").asLong() + 1);
        }
        on("/nsb2/user/getCaptchaImg", false, this::captcha);
        on("/nsb/client/user/loginWithClient", false, this::login);
        on("/nsb/client/message/sendSMSVerifyCode", false, this::sendSms);
        on("/nsb/client/message/checkSMSVerifyCode", false, this::checkSms);
        on("/nsb/client/user/identityAuth", true, this::identityAuth);
        on("/nsb/client/message/userInfoInquiry", true, this::userInfo);
        on("/nsb/client/week/imageUpload", true, this::imageUpload);
        on("/nsb/client/recruit/recruitFollowList", true, (in, c, out) -> recruitList(in, c, "follows", "followTime", out));
        on("/nsb/client/recruit/recruitEnrollList", true, (in, c, out) -> recruitList(in, c, "enrolls", "enrollTime", out));
        on("/nsb/client/user/salaryDetailInquiry", true, this::salaryDetail);
        on("/nsb/client/recommend/recommendCustomer", true, this::recommend);
        on("/nsb/client/user/salaryInquiry", true, (in, c, out) -> out.set("salary", salary(c)));
        on("/nsb/client/user/salaryWithdrawInquiry", true, this::withdrawList);
        on("/nsb/client/user/availableSalaryInquiry", true,
                (in, c, out) -> out.put("availableSalary", c.path("availableSalary").asDouble()));
        on("/nsb/client/recruit/recruitDetailInquiry", false, this::recruitDetail);
        on("/nsb/client/banner/bannerList", false, this::banners);
        on("/nsb/client/recommend/recommendListInquiry", true, this::recommendList);
        on("/nsb/client/recruit/cancelFollowRecruitPosition", true, (in, c, out) -> follow(in, c, false));
        on("/nsb/client/user/salaryWithdraw", true, this::withdraw);
        on("/nsb/client/user/receiveAvailableSalary", true, this::receiveSalary);
        on("/nsb/client/recruit/followRecruitPosition", true, (in, c, out) -> follow(in, c, true));
        on("/nsb/client/card/bankCardInquiry", true, this::bankCards);
        on("/nsb/client/card/bankCardBind", true, this::bindBankCard);
        on("/nsb/client/recruit/recruitInfoList", false,
                (in, c, out) -> out.set("dataList", page(in.path("page"), recruitInfos(data.withArray("recruits"), null, null))));
        on("/nsb/client/recruit/enrollRecruitPosition", true, this::enroll);
        on("/nsb2/classify/listClassifyItem", false, this::classifyItems);
        on("/nsb/client/week/weekPayDetailList", true, this::weekPayDetails);
        on("/nsb/client/user/accessTokenInquiry", true, this::accessToken);
        on("/nsb/client/user/agentInfoInquiry", true, this::agent);
        on("/nsb/client/week/recentTwoWeeksPay", true, this::recentTwoWeeks);
        on("/nsb/client/week/imageUrlInquiry", true, this::imageUrls);
        on("/nsb/client/recommend/recommendRewardStatistics", true, this::rewardStatistics);
        on("/cif/customer/finish_all/apply", false,
                (in, c, out) -> tokens.remove(text(in.path("sessionContext"), "authorizationReason")));
    }

    private void on(String path, boolean session, Handler handler) {
        routes.put(path, new Route(session, handler));
    }

    /** The reply to a POST of path, or null when the path is no endpoint. */
    synchronized ObjectNode call(String path, JsonNode in) {
        Route route = routes.get(path);
        if (route == null) {
            return null;
        }
        ObjectNode out = AppServer.MAPPER.createObjectNode();
        try {
            if (!(in instanceof ObjectNode)) {
                throw new Failure(REFUSED, "请求数据不是 JSON 对象");
            }
            ObjectNode customer = sessionCustomer((ObjectNode) in, route.session);
            status(out, SUCCESS, "交易成功", true);
            route.handler.handle((ObjectNode) in, customer, out);
        } catch (Failure f) {
            out.removeAll();
            status(out, f.code, f.getMessage(), false);
        }
        return out;
    }

    private static void status(ObjectNode out, String code, String text, boolean success) {
        ObjectNode status = out.putObject("transactionStatus");
        status.put("replyCode", code);
        status.put("replyText", text);
        status.put("errorCode", code);
        status.put("success", success);
    }

    /**
     * The customer whose token the sessionContext carries as authorizationReason, with its customer
     * number as userId (and as customerNumber, where the body has one). Without it a customer
     * call gets 100001 (no or unknown token) or 100002 (token of another customer).
     */
    private ObjectNode sessionCustomer(ObjectNode in, boolean required) throws Failure {
        JsonNode session = in.path("sessionContext");
        String token = text(session, "authorizationReason");
        String number = token == null ? null : tokens.get(token);
        if (number == null) {
            if (required) {
                throw new Failure("100001", "登录已失效，请重新登录");
            }
            return null;
        }
        String claimed = in.hasNonNull("customerNumber") ? text(in, "customerNumber") : number;
        if (!number.equals(text(session, "userId")) || !number.equals(claimed)) {
            if (required) {
                throw new Failure("100002", "登录信息与当前用户不符，请重新登录");
            }
            return null;
        }
        return customer(number);
    }

    // ---- account ----

    private void captcha(ObjectNode in, ObjectNode c, ObjectNode out) {
        String code = digits(4);
        String token = UUID.randomUUID().toString().replace("-", "");
        captchas.put(token, code);
        lastCaptcha = code;
        out.put("captchaToken", token);
        out.put("captchaImg", "data:image/png;base64,"
                + Base64.getEncoder().encodeToString(Pictures.captcha(code, random)));
    }

    /**
     * A right SMS code logs in, creating the customer on first login. From the third wrong try on
     * every refusal is 400007, and a picture captcha (one use per captcha) must be right too.
     */
    private void login(ObjectNode in, ObjectNode c, ObjectNode out) throws Failure {
        String phone = phone(text(in, "mobilePhone"));
        boolean captchaWanted = wrongTries.getOrDefault(phone, 0) >= CAPTCHA_AFTER_WRONG_TRIES;
        if (captchaWanted) {
            String expected = captchas.remove(String.valueOf(text(in, "captchaToken")));
            if (expected == null || !expected.equalsIgnoreCase(text(in, "captchaCode"))) {
                throw new Failure("400007", "图形验证码错误，请重新输入");
            }
        }
        String error = useSmsCode(1, phone, text(in, "verifyCode"));
        if (error != null) {
            int tries = wrongTries.getOrDefault(phone, 0) + 1;
            wrongTries.put(phone, tries);
            throw new Failure(tries >= CAPTCHA_AFTER_WRONG_TRIES ? "400007" : REFUSED,
                    tries >= CAPTCHA_AFTER_WRONG_TRIES ? error + "，请输入图形验证码" : error);
        }
        wrongTries.remove(phone);
        ObjectNode customer = customerByPhone(phone);
        if (customer == null) {
            customer = data.withArray("customers").addObject();
            customer.put("customerNumber", String.valueOf(nextCustomerNumber++));
            customer.put("mobilePhone", phone);
            customer.put("identityTag", 0);
            customer.put("isEntry", 0);
            customer.put("laborTimes", 0);
            customer.put("weekPayTag", 0);
            customer.put("availableBalance", "0.00");
            customer.put("availableSalary", 0);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, customer.path("customerNumber").asText());
        out.put("customerNumber", customer.path("customerNumber").asText());
        out.put("token", token);
    }

    /**
     * businessType 1: login, to any number. 2: the logged-in customer's own number. 3: a new
     * number for the logged-in customer, not yet any customer's. Others: any number, logged in.
     */
    private void sendSms(ObjectNode in, ObjectNode c, ObjectNode out) throws Failure {
        int type = in.path("businessType").asInt();
        String phone = smsPhone(type, text(in, "mobilePhone"), c);
        String code = digits(6);
        smsCodes.put(type + ":" + phone,
                new String[]{code, String.valueOf(System.currentTimeMillis() + SMS_CODE_LIFETIME_MS)});
        lastSms.put(phone, code);
        // The code is printed to the console and kept in lastSms rather than sent to the phone as
        // a text message.
        System.out.println("[SMS] to " + phone + " (businessType " + type + "): verify code " + code);
    }

    /** A right code is used up; for businessType 3 it makes that number the customer's phone. */
    private void checkSms(ObjectNode in, ObjectNode c, ObjectNode out) throws Failure {
        int type = in.path("businessType").asInt();
        String phone = smsPhone(type, text(in, "mobilePhone"), c);
        String error = useSmsCode(type, phone, text(in, "verifyCode"));
        if (error != null) {
            throw new Failure(REFUSED, error);
        }
        if (type == 3) {
            c.put("mobilePhone", phone);
        }
    }

    private String smsPhone(int type, String mobilePhone, ObjectNode c) throws Failure {
        String phone = phone(mobilePhone);
        if (type != 1 && c == null) {
            throw new Failure("100001", "登录已失效，请重新登录");
        }
        if (type == 2 && !phone.equals(text(c, "mobilePhone"))) {
            throw new Failure(REFUSED, "手机号码不是当前账号绑定的号码");
        }
        if (type == 3 && customerByPhone(phone) != null) {
            throw new Failure(REFUSED, "该手机号码已被注册");
        }
        return phone;
    }

    /** Null when code is the live code for (type, phone), which is then used up; else why not. */
    private String useSmsCode(int type, String phone, String code) {
        String[] sent = smsCodes.get(type + ":" + phone);
        if (sent == null || code == null || code.isEmpty()) {
            return sent == null ? "请先获取短信验证码" : "请输入短信验证码";
        }
        if (System.currentTimeMillis() > Long.parseLong(sent[1])) {
            smsCodes.remove(type + ":" + phone);
            return "短信验证码已过期，请重新获取";
        }
        if (!sent[0].equals(code)) {
            return "短信验证码错误";
        }
        smsCodes.remove(type + ":" + phone);
        return null;
    }

    /** The body is the app's IdentifyInfo, flattened; sign is the SHA-256 that OCRViewModel makes. */
    private void identityAuth(ObjectNode in, ObjectNode c, ObjectNode out) throws Failure {
        String name = text(in, "userName");
        String idCard = text(in, "idCard");
        if (name == null || name.trim().isEmpty()) {
            throw new Failure(REFUSED, "请输入真实姓名");
        }
        if (idCard == null || !ID_CARD.matcher(idCard).matches()) {
            throw new Failure(REFUSED, "身份证号码不正确");
        }
        String signed = text(in, "validStartDate") + "#" + idCard + "|" + text(in, "nation") + "*" + text(in, "issue")
                + "*" + text(in, "idCardLocation") + "|" + name + "#" + text(in, "validEndDate");
        if (!sha256(signed).equalsIgnoreCase(String.valueOf(text(in, "sign")))) {
            throw new Failure(REFUSED, "身份信息签名不符");
        }
        c.put("userName", name);
        c.put("idCard", idCard.toUpperCase());
        c.put("gender", (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女");
        c.put("identityTag", 1);
        ObjectNode identity = c.putObject("identity");
        for (String field : new String[]{"idCardLocation", "idCardPositiveImage", "idCardNegativeImage", "issue",
                "nation", "validStartDate", "validEndDate"}) {
            identity.put(field, text(in, field));
        }
    }

    private void userInfo(ObjectNode in, ObjectNode c, ObjectNode out) {
        ObjectNode user = out.putObject("user");
        for (String field : new String[]{"customerNumber", "mobilePhone", "userName", "gender", "idCard", "isEntry",
                "jobNumber", "laborTimes", "weekPayTag", "identityTag"}) {
            user.set(field, c.get(field));
        }
        user.put("availableBalance", balance(c).toPlainString());
        JsonNode w = c.get("work");
        if (w != null) {
            ObjectNode work = out.putObject("work");
            work.put("customerNumber", text(c, "customerNumber"));
            work.put("enterpriseName", text(factory(text(w, "factoryId")), "factoryName"));
            work.put("currentDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
            for (String field : new String[]{"areaCode", "contractStatus", "entryTime", "laborCost", "repayDate",
                    "badgeStatus", "badgeImage", "badgeRemark"}) {
                work.set(field, w.get(field));
            }
        }
        ObjectNode week = out.putObject("week");
        week.put("customerNumber", text(c, "customerNumber"));
        BigDecimal total = BigDecimal.ZERO;
        for (JsonNode pay : c.withArray("weekPays")) {
            total = total.add(pay.path("weekSalary").decimalValue());
        }
        week.put("totalAmount", total.doubleValue());
        week.put("totalTimes", c.withArray("weekPays").size());
        out.set("salary", salary(c));
        ArrayNode homes = out.putArray("followWorkHomeList");
        if (w != null) {
            homes.addAll(factory(text(w, "factoryId")).withArray("homes"));
        }
    }

    // ---- recruit ----

    private ArrayNode recruitInfos(Iterable<JsonNode> recruits, String timeField, String[] times) {
        ArrayNode list = AppServer.MAPPER.createArrayNode();
        int index = 0;
        for (JsonNode r : recruits) {
            ObjectNode item = list.addObject();
            for (String field : LIST_FIELDS) {
                item.set(field, r.get(field));
            }
            ObjectNode f = factory(text(r, "factoryId"));
            item.put("areaName", text(f, "areaName"));
            item.put("factoryAbbreviate", text(f, "factoryAbbreviate"));
            item.put("headImage", url(text(r, "headImage")));
            if (timeField != null) {
                item.put(timeField, times[index++]);
            }
        }
        return list;
    }

    /** The customer's follows or sign-ups (entries {recruitId, time}), the latest first. */
    private void recruitList(ObjectNode in, ObjectNode c, String listField, String timeField, ObjectNode out) {
        List<JsonNode> recruits = new ArrayList<>();
        List<String> times = new ArrayList<>();
        ArrayNode entries = c.withArray(listField);
        for (int i = entries.size() - 1; i >= 0; i--) {
            recruits.add(recruit(text(entries.get(i), "recruitId")));
            times.add(text(entries.get(i), "time"));
        }
        out.set("dataList", page(in.path("page"), recruitInfos(recruits, timeField, times.toArray(new String[0]))));
    }

    private void recruitDetail(ObjectNode in, ObjectNode c, ObjectNode out) throws Failure {
        ObjectNode r = existingRecruit(text(in, "recruitId"));
        out.setAll(r);
        out.remove("factoryId");
        out.remove("headImage");
        out.remove("todayRecommend");
        ObjectNode f = factory(text(r, "factoryId"));
        for (String field : new String[]{"factoryName", "factoryAbbreviate", "factorySummary", "areaName"}) {
            out.set(field, f.get(field));
        }
        ArrayNode images = out.putArray("imageList");
        for (JsonNode image : r.withArray("imageList")) {
            images.addObject().put("imageType", image.path("imageType").asInt())
                    .put("imageUrl", url(text(image, "imageUrl")));
        }
        out.put("isFollowed", c != null && indexOf(c.withArray("follows"), text(r, "recruitId")) >= 0 ? 1 : 0);
        out.put("isEnrolled", c != null && indexOf(c.withArray("enrolls"), text(r, "recruitId")) >= 0 ? 1 : 0);
    }

    private void follow(ObjectNode in, ObjectNode c, boolean follow) throws Failure {
        String id = text(existingRecruit(text(in, "recruitId")), "recruitId");
        ArrayNode follows = c.withArray("follows");
        int index = indexOf(follows, id);
        if (follow && index < 0) {
            follows.addObject().put("recruitId", id).put("time", now());
        } else if (!follow && index >= 0) {
            follows.remove(index);
        }
    }

    private void enroll(ObjectNode in, ObjectNode c, ObjectNode out) throws Failure {
        String id = text(existingRecruit(text(in, "recruitId")), "recruitId");
        if (indexOf(c.withArray("enrolls"), id) >= 0) {
            throw new Failure(REFUSED, "您已报名该职位，请等待经纪人联系");
        }
        c.withArray("enrolls").addObject().put("recruitId", id).put("time", now());
    }

    private void banners(ObjectNode in, ObjectNode c, ObjectNode out) {
        ArrayNode list = out.putArray("bannerList");
        for (JsonNode b : data.withArray("banners")) {
            ObjectNode banner = list.addObject();
            banner.put("bannerType", b.path("bannerType").asInt());
            banner.put("nativeType", b.path("nativeType").asInt());
            banner.put("nativeParams", text(b, "nativeParams"));
            banner.put("linkUrl", url(text(b, "linkUrl")));
            banner.put("bannerImage", url(text(b, "bannerImage")));
        }
    }

    // ---- money ----

    /** SalaryModel.Salary: the months' actual wages, the latest month first, and their sum. */
    private ObjectNode salary(ObjectNode c) {
        ObjectNode salary = AppServer.MAPPER.createObjectNode();
        ArrayNode months = salary.putArray("salaryBarMonthList");
        BigDecimal total = BigDecimal.ZERO;
        List<JsonNode> sorted = new ArrayList<>();
        c.withArray("salaryMonths").forEach(sorted::add);
        sorted.sort((a, b) -> text(b, "month").compareTo(text(a, "month")));
        for (JsonNode month : sorted) {
            BigDecimal actual = BigDecimal.ZERO;
            for (JsonNode bar : month.withArray("bars")) {
                actual = actual.add(salaryBar(bar).path("actualWages").decimalValue());
            }
            months.addObject().put("month", text(month, "month")).put("actualWages", actual.doubleValue());
            total = total.add(actual);
        }
        salary.put("accumTotalAmount", total.doubleValue());
        salary.put("accumTotalMonthCount", sorted.size());
        return salary;
    }

    /** A SalaryDetailModel.SalaryBar worked out from the hours, rate, additions and deductions. */
    private ObjectNode salaryBar(JsonNode bar) {
        ObjectNode out = AppServer.MAPPER.createObjectNode();
        out.put("factoryName", text(factory(text(bar, "factoryId")), "factoryName"));
        out.put("normalSttendanceHours", bar.path("normalSttendanceHours").asInt());
        BigDecimal should = bar.path("hourlyRate").decimalValue()
                .multiply(BigDecimal.valueOf(bar.path("normalSttendanceHours").asInt()))
                .add(bar.path("additionaTotal").decimalValue());
        // the other deductions (otherActual) are withheld with the five named ones
        BigDecimal withhold = bar.path("otherActual").decimalValue();
        for (String field : new String[]{"socialSecurity", "borrow", "lateAndOutEarly", "absenteeismExpenses", "zzxDeduction"}) {
            withhold = withhold.add(bar.path(field).decimalValue());
            out.put(field, bar.path(field).asDouble());
        }
        // the hourly rate: the item shows it per hour
        out.put("hoursWages", bar.path("hourlyRate").asDouble());
        out.put("additionaTotal", bar.path("additionaTotal").asDouble());
        out.put("otherActual", bar.path("otherActual").asDouble());
        out.put("wagesShould", should.doubleValue());
        out.put("totalWithhold", withhold.doubleValue());
        out.put("actualWages", should.subtract(withhold).doubleValue());
        return out;
    }

    /** The month asked for ("yyyy-MM"), or the latest month with a salary. */
    private void salaryDetail(ObjectNode in, ObjectNode c, ObjectNode out) {
        List<String> months = new ArrayList<>();
        c.withArray("salaryMonths").forEach(m -> months.add(text(m, "month")));
        String month = monthOrLatest(text(in, "month"), months);
        out.put("month", month);
        ArrayNode bars = out.putArray("salaryBarList");
        for (JsonNode m : c.withArray("salaryMonths")) {
            if (text(m, "month").equals(month)) {
                m.withArray("bars").forEach(bar -> bars.add(salaryBar(bar)));
            }
        }
    }

    private void receiveSalary(ObjectNode in, ObjectNode c, ObjectNode out) throws Failure {
        BigDecimal waiting = c.path("availableSalary").decimalValue();
        if (waiting.signum() <= 0) {
            throw new Failure("400016", "暂无可领取的工资");
        }
        c.put("availableSalary", 0);
        book(c, balance(c).add(waiting).setScale(2, RoundingMode.HALF_UP), waiting, "C", "工资到账");
    }

    private void bankCards(ObjectNode in, ObjectNode c, ObjectNode out) {
        ArrayNode list = out.putArray("bankCardList");
        for (JsonNode card : c.withArray("bankCards")) {
            String number = text(card, "cardNumber");
            list.addObject().put("bankCard", "**** **** **** " + number.substring(number.length() - 4))
                    .put("bankName", text(card, "bankName"))
                    .put("bankIco", url(text(card, "bankIco")))
                    .put("bankCardXrefNo", text(card, "bankCardXrefNo"));
        }
    }

    /** A card number is 12 to 19 digits ending in its Luhn check digit; its bank comes from the seed's BINs. */
    private void bindBankCard(ObjectNode in, ObjectNode c, ObjectNode out) throws Failure {
        String number = text(in, "bankCard");
        if (number == null || !number.matches("\\d{12,19}") || !luhn(number)) {
            throw new Failure(REFUSED, "银行卡号不正确");
        }
        ArrayNode cards = c.withArray("bankCards");
        for (JsonNode card : cards) {
            if (number.equals(text(card, "cardNumber"))) {
                throw new Failure(REFUSED, "该银行卡已绑定");
            }
        }
        JsonNode bank = null;
        for (JsonNode b : data.withArray("banks")) {
            if (bank == null && number.startsWith(b.path("bin").asText())) {
                bank = b;
            }
        }
        String xref = text(c, "customerNumber") + "-" + (cards.size() + 1);
        cards.addObject().put("cardNumber", number)
                .put("bankName", text(bank, "bankName"))
                .put("bankIco", text(bank, "bankIco"))
                .put("bankCardXrefNo", xref);
    }

    private void withdraw(ObjectNode in, ObjectNode c, ObjectNode out) throws Failure {
        BigDecimal amount = in.path("amount").decimalValue().setScale(2, RoundingMode.HALF_UP);
        JsonNode card = null;
        for (JsonNode each : c.withArray("bankCards")) {
            if (each.path("bankCardXrefNo").asText().equals(text(in, "bankCardXrefNo"))) {
                card = each;
            }
        }
        if (amount.signum() <= 0) {
            throw new Failure(REFUSED, "提现金额须大于 0");
        }
        if (card == null) {
            throw new Failure(REFUSED, "请选择已绑定的银行卡");
        }
        if (amount.compareTo(balance(c)) > 0) {
            throw new Failure(REFUSED, "提现金额超过可提现余额");
        }
        String number = text(card, "cardNumber");
        String applyDate = book(c, balance(c).subtract(amount), amount, "D",
                "提现到" + text(card, "bankName") + "(" + number.substring(number.length() - 4) + ")");
        out.put("applyDate", applyDate);
        out.put("arrivalDate", LocalDateTime.now().plusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
    }

    /** Sets the balance and records the move ("C" in, "D" out) in the ledger; returns its date. */
    private String book(ObjectNode c, BigDecimal newBalance, BigDecimal amount, String type, String narrative) {
        c.put("availableBalance", newBalance.toPlainString());
        String date = now();
        c.withArray("ledger").addObject().put("transactionAmount", amount.doubleValue())
                .put("availableBalance", newBalance.doubleValue())
                .put("incomeExpensesType", type)
                .put("narrative", narrative)
                .put("withdrawDate", date);
        return date;
    }

    /** Paged by the flat curPage and pageSize, the latest first. */
    private void withdrawList(ObjectNode in, ObjectNode c, ObjectNode out) {
        ArrayNode latestFirst = AppServer.MAPPER.createArrayNode();
        ArrayNode ledger = c.withArray("ledger");
        for (int i = ledger.size() - 1; i >= 0; i--) {
            latestFirst.add(ledger.get(i));
        }
        ObjectNode query = AppServer.MAPPER.createObjectNode().put("pageNum", in.path("curPage").asInt())
                .put("pageSize", in.path("pageSize").asInt());
        out.set("dataList", page(query, latestFirst));
    }

    // ---- weekly ----

    private void recentTwoWeeks(ObjectNode in, ObjectNode c, ObjectNode out) {
        JsonNode weekly = c.path("weekly");
        for (String field : new String[]{"isSupportWeekPay", "days", "canUpload", "distributeStatus", "certificateEntryStatus"}) {
            out.put(field, weekly.path(field).asInt());
        }
        out.put("applyWeekSalary", text(weekly, "applyWeekSalary"));
        out.put("distributeRemark", text(weekly, "distributeRemark"));
        out.put("isEntry", c.path("isEntry").asInt());
        out.put("weekPayTag", c.path("weekPayTag").asInt());
        JsonNode work = c.path("work");
        out.put("factoryName", work.has("factoryId") ? text(factory(text(work, "factoryId")), "factoryName") : null);
        out.put("badgeStatus", work.path("badgeStatus").asInt());
        out.put("badgeImage", text(work, "badgeImage"));
        out.put("badgeRemark", text(work, "badgeRemark"));
    }

    /** The month asked for ("yyyy-MM"), or the latest month with a week's pay; grouped by factory. */
    private void weekPayDetails(ObjectNode in, ObjectNode c, ObjectNode out) {
        List<String> months = new ArrayList<>();
        c.withArray("weekPays").forEach(pay -> months.add(text(pay, "distributeDate").substring(0, 7)));
        String month = monthOrLatest(text(in, "month"), months);
        Map<String, ObjectNode> factories = new LinkedHashMap<>();
        int total = 0;
        for (JsonNode pay : c.withArray("weekPays")) {
            if (text(pay, "distributeDate").startsWith(month + "-")) {
                String factoryName = text(factory(text(pay, "factoryId")), "factoryName");
                ObjectNode group = factories.computeIfAbsent(factoryName, name -> AppServer.MAPPER.createObjectNode()
                        .put("factoryName", name).put("factoryTotalAmount", 0));
                group.put("factoryTotalAmount", group.path("factoryTotalAmount").asInt() + pay.path("weekSalary").asInt());
                group.withArray("weekSalaryList").addObject().put("distributeDate", text(pay, "distributeDate"))
                        .put("weekSalary", pay.path("weekSalary").asInt());
                total += pay.path("weekSalary").asInt();
            }
        }
        out.put("month", month);
        out.put("totalWeekSalary", total);
        out.putArray("dataList").addAll(factories.values());
    }

    /**
     * imageType 1: the work card (badge) photo, then waiting for review (badgeStatus 2). 2: the
     * week's clock-in photo, allowed while canUpload is 1, then waiting for review (distributeStatus
     * 2). The key must name an object put into the bucket.
     */
    private void imageUpload(ObjectNode in, ObjectNode c, ObjectNode out) throws Failure {
        String key = text(in, "imageUrl");
        if (key == null || !objects.containsKey(key)) {
            throw new Failure(REFUSED, "图片尚未上传成功，请重新上传");
        }
        int type = in.path("imageType").asInt();
        if (type == 1) {
            if (!c.has("work")) {
                throw new Failure(REFUSED, "入职后才能上传工牌照片");
            }
            ((ObjectNode) c.get("work")).put("badgeImage", key).put("badgeStatus", 2).putNull("badgeRemark");
        } else if (type == 2) {
            ObjectNode weekly = (ObjectNode) c.get("weekly");
            if (weekly == null || weekly.path("canUpload").asInt() != 1) {
                throw new Failure(REFUSED, "当前不能上传打卡照片");
            }
            weekly.put("clockInImage", key).put("canUpload", 0).put("distributeStatus", 2)
                    .put("certificateEntryStatus", 2).putNull("distributeRemark");
        } else {
            throw new Failure(REFUSED, "不支持的图片类型：" + type);
        }
    }

    /** imageUrlKey holds one key or several joined by ","; each becomes a URL on this server. */
    private void imageUrls(ObjectNode in, ObjectNode c, ObjectNode out) throws Failure {
        String keys = text(in, "imageUrlKey");
        if (keys == null || keys.trim().isEmpty()) {
            throw new Failure(REFUSED, "缺少图片");
        }
        ArrayNode urls = out.putArray("imageUrlList");
        for (String key : keys.split(",")) {
            key = key.trim();
            urls.add(key.startsWith("images/") ? url(key) : base + bucket + "/" + key);
        }
        out.put("imageUrl", urls.get(0).asText());
    }

    /**
     * Credentials for an hour, whose endpoint is this server. It is named localhost, not by its IP:
     * the OSS client (2.9.5) sends a null Host header to an IP endpoint unless it is configured with
     * one; to a host that is no OSS host it puts objects at /key, as to a bucket's own domain.
     */
    private void accessToken(ObjectNode in, ObjectNode c, ObjectNode out) {
        String securityToken = UUID.randomUUID().toString().replace("-", "");
        ossTokens.put(securityToken, text(c, "customerNumber"));
        out.put("accessKeyId", "STS." + text(c, "customerNumber"));
        // This is a random secret that putObject never checks, since only the security token is
        // matched, whereas OSS verifies each request's signature made with this secret.
        out.put("accessKeySecret", digits(16));
        out.put("securityToken", securityToken);
        // The expiry is only reported, because the token stays in ossTokens for as long as the
        // server runs, while OSS refuses an expired security token.
        out.put("expiration", LocalDateTime.now(ZoneOffset.UTC).plusHours(1)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")));
        out.put("endpoint", base.substring(0, base.length() - 1).replace("127.0.0.1", "localhost"));
        out.put("bucketName", bucket);
    }

    /** The object key that a request path names: /bucket/key (path style) or /key (the bucket's own host). */
    String objectKey(String path) {
        return path.startsWith("/" + bucket + "/") ? path.substring(bucket.length() + 2) : path.substring(1);
    }

    /** OSS PutObject: null when stored, else the OSS error code. */
    synchronized String putObject(String key, byte[] bytes, String type, String securityToken, String contentMd5) {
        if (key.isEmpty()) {
            return "InvalidObjectName";
        }
        if (securityToken == null || !ossTokens.containsKey(securityToken)) {
            return "InvalidAccessKeyId";
        }
        if (contentMd5 != null && !contentMd5.equals(Base64.getEncoder().encodeToString(md5(bytes)))) {
            return "InvalidDigest";
        }
        objects.put(key, bytes);
        objectTypes.put(key, type == null ? "application/octet-stream" : type);
        return null;
    }

    synchronized byte[] object(String key) {
        return objects.get(key);
    }

    synchronized String objectType(String key) {
        return objectTypes.get(key);
    }

    // ---- invite, agent, versions ----

    private void recommend(ObjectNode in, ObjectNode c, ObjectNode out) throws Failure {
        String name = text(in, "customerName");
        if (name == null || name.trim().isEmpty()) {
            throw new Failure(REFUSED, "请输入好友姓名");
        }
        String phone = phone(text(in, "customerPhone"));
        if (customerByPhone(phone) != null) {
            throw new Failure(REFUSED, "该好友已注册，不能再邀请");
        }
        for (JsonNode other : data.withArray("customers")) {
            for (JsonNode invite : other.withArray("invites")) {
                if (phone.equals(text(invite, "customerPhone"))) {
                    throw new Failure(REFUSED, "该好友已被邀请");
                }
            }
        }
        c.withArray("invites").addObject().put("customerName", name.trim()).put("customerPhone", phone)
                .put("rewardAmount", 0).put("status", 0);
    }

    /** status 0 invited, 1 entered (reward pending), 2 rewarded. The latest first. */
    private void recommendList(ObjectNode in, ObjectNode c, ObjectNode out) {
        String[] descriptions = {"已邀请", "已入职", "已发放奖励"};
        String[] remarks = {"好友入职后可得奖励", "好友入职满 30 天后发放奖励", null};
        ArrayNode all = AppServer.MAPPER.createArrayNode();
        ArrayNode invites = c.withArray("invites");
        for (int i = invites.size() - 1; i >= 0; i--) {
            JsonNode invite = invites.get(i);
            int status = invite.path("status").asInt();
            all.addObject().put("customerName", text(invite, "customerName"))
                    .put("customerPhone", text(invite, "customerPhone"))
                    .put("rewardAmount", invite.path("rewardAmount").asDouble())
                    .put("status", status)
                    .put("statusDesc", descriptions[status])
                    .put("statusRemark", remarks[status]);
        }
        out.set("dataList", page(in.path("page"), all));
        JsonNode query = in.path("page");
        out.putObject("page").put("pageNum", Math.max(1, query.path("pageNum").asInt(1)))
                .put("pageSize", pageSize(query)).put("count", all.size());
    }

    private void rewardStatistics(ObjectNode in, ObjectNode c, ObjectNode out) {
        int rewarded = 0;
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonNode invite : c.withArray("invites")) {
            if (invite.path("status").asInt() == 2) {
                rewarded++;
                amount = amount.add(invite.path("rewardAmount").decimalValue());
            }
        }
        out.put("totalRewardCount", rewarded);
        out.put("totalNotRewardCount", c.withArray("invites").size() - rewarded);
        out.put("totalRewardAmount", amount.doubleValue());
    }

    private void agent(ObjectNode in, ObjectNode c, ObjectNode out) throws Failure {
        JsonNode agent = null;
        for (JsonNode a : data.withArray("agents")) {
            if (a.path("agentId").asText().equals(text(c, "agentId"))) {
                agent = a;
            }
        }
        if (agent == null) {
            throw new Failure("400046", "您还没有专属经纪人<br/>请联系客服：" + text(data, "customerServicePhone"));
        }
        out.put("agentPhone", text(agent, "agentPhone"));
        out.put("agentQQ", text(agent, "agentQQ"));
        out.put("agentWeChat", text(agent, "agentWeChat"));
        out.put("customerServicePhone", text(data, "customerServicePhone"));
    }

    private void classifyItems(ObjectNode in, ObjectNode c, ObjectNode out) {
        ArrayNode list = out.putArray("dataList");
        if ("super_employee_version".equals(text(in, "classifyCode"))) {
            for (JsonNode v : data.withArray("versions")) {
                list.add(((ObjectNode) v).deepCopy().put("downloadUrl", url(text(v, "downloadUrl"))));
            }
        }
    }

    /** True when name is the file that a version's downloadUrl names. */
    synchronized boolean isApk(String name) {
        for (JsonNode v : data.withArray("versions")) {
            if (String.valueOf(text(v, "downloadUrl")).endsWith("/" + name)) {
                return true;
            }
        }
        return false;
    }

    /** The contract page's signing: the work's contractStatus becomes 2 (signed). */
    synchronized boolean signContract(String customerNumber, String token) {
        String number = token == null ? null : tokens.get(token);
        ObjectNode c = number != null && number.equals(customerNumber) ? customer(number) : null;
        if (c == null || !c.has("work")) {
            return false;
        }
        ((ObjectNode) c.get("work")).put("contractStatus", 2);
        return true;
    }

    // ---- helpers ----

    /** One page of list: pageNum from 1, pageSize (or limit; 10 when neither is above 0). */
    private static ArrayNode page(JsonNode query, ArrayNode list) {
        int size = pageSize(query);
        int from = (Math.max(1, query.path("pageNum").asInt(1)) - 1) * size;
        ArrayNode page = AppServer.MAPPER.createArrayNode();
        for (int i = from; i < list.size() && i < from + size; i++) {
            page.add(list.get(i));
        }
        return page;
    }

    /** month when given, else the latest of months, else this month ("yyyy-MM"). */
    private static String monthOrLatest(String month, List<String> months) {
        if (month != null && !month.isEmpty()) {
            return month;
        }
        String thisMonth = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM"));
        return months.isEmpty() ? thisMonth : months.stream().max(String::compareTo).get();
    }

    private static int pageSize(JsonNode query) {
        int size = query.path("pageSize").asInt(0);
        size = size > 0 ? size : query.path("limit").asInt(0);
        return size > 0 ? size : 10;
    }

    private ObjectNode customer(String number) {
        for (JsonNode c : data.withArray("customers")) {
            if (c.path("customerNumber").asText().equals(number)) {
                return (ObjectNode) c;
            }
        }
        return null;
    }

    private ObjectNode customerByPhone(String phone) {
        for (JsonNode c : data.withArray("customers")) {
            if (phone.equals(text(c, "mobilePhone"))) {
                return (ObjectNode) c;
            }
        }
        return null;
    }

    private ObjectNode factory(String id) {
        for (JsonNode f : data.withArray("factories")) {
            if (f.path("factoryId").asText().equals(id)) {
                return (ObjectNode) f;
            }
        }
        return AppServer.MAPPER.createObjectNode();
    }

    private JsonNode recruit(String id) {
        for (JsonNode r : data.withArray("recruits")) {
            if (r.path("recruitId").asText().equals(id)) {
                return r;
            }
        }
        return null;
    }

    private ObjectNode existingRecruit(String id) throws Failure {
        JsonNode r = recruit(id);
        if (r == null) {
            throw new Failure(REFUSED, "职位不存在或已下架");
        }
        return (ObjectNode) r;
    }

    private static int indexOf(ArrayNode entries, String recruitId) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).path("recruitId").asText().equals(recruitId)) {
                return i;
            }
        }
        return -1;
    }

    private static String phone(String phone) throws Failure {
        if (phone == null || !PHONE.matcher(phone).matches()) {
            throw new Failure(REFUSED, "手机号码不正确");
        }
        return phone;
    }

    private static BigDecimal balance(JsonNode c) {
        return new BigDecimal(c.path("availableBalance").asText("0")).setScale(2, RoundingMode.HALF_UP);
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = number.length() - 1, n = 0; i >= 0; i--, n++) {
            int digit = number.charAt(i) - '0';
            digit = n % 2 == 1 ? (digit * 2 > 9 ? digit * 2 - 9 : digit * 2) : digit;
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** An absolute URL on this server for a path of the seed data; absolute URLs stay. */
    private String url(String path) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return base + (path.startsWith("/") ? path.substring(1) : path);
    }

    private String digits(int count) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < count; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String text(JsonNode node, String field) {
        JsonNode value = node == null ? null : node.get(field);
        return value == null || value.isNull() ? null : value.asText();
    }

    private static String sha256(String text) {
        return hex(digest("SHA-256", text.getBytes(StandardCharsets.UTF_8)));
    }

    static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    static byte[] md5(byte[] bytes) {
        return digest("MD5", bytes);
    }

    private static byte[] digest(String algorithm, byte[] bytes) {
        try {
            return MessageDigest.getInstance(algorithm).digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
