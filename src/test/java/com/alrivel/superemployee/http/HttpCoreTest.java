/*
 * Checks the HTTP layer against a local MockWebServer. ApiInvocationHandler turns calls on the
 * ApiEndpoints interface into requests whose JSON bodies merge the arguments with a
 * sessionContext. ApiRequest posts those requests and parses replies into models, and some reply
 * codes lead to the login screen or to a failed callback instead. setUp must save the static
 * ApiPath.baseUrl before pointing it at the mock server, and tearDown restores it. The body checks
 * read the RequestBody directly and send nothing.
 */
package com.alrivel.superemployee.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alrivel.superemployee.CoreTestSupport;
import com.alrivel.superemployee.TestServer;
import com.alrivel.superemployee.account.LoginActivity;
import com.alrivel.superemployee.exception.EmployeeStateException;
import com.alrivel.superemployee.http.pagination.PageQuery;
import com.alrivel.superemployee.identify.model.IdentifyInfo;
import com.alrivel.superemployee.main.model.UserInfoModel;
import com.alrivel.superemployee.model.bean.BaseModel;
import com.alrivel.superemployee.util.UserManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The JSON bodies that ApiInvocationHandler and JsonRequestParams build for ApiEndpoints, and the
 * replies that ApiRequest parses, against a local MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpCoreTest {
    /**
     * The proxy is built when the test instance is constructed, before setUp changes
     * ApiPath.baseUrl, yet its requests reach the mock server, so the base URL is read per call
     * and not fixed at creation.
     */
    private final ApiEndpoints api = ApiInvocationHandler.create(ApiEndpoints.class);
    private MockWebServer server;
    private String defaultBaseUrl;

    @Before
    public void setUp() throws Exception {
        CoreTestSupport.resetCoreState();
        // baseUrl is a static field that every other test also uses, so its value is kept for
        // tearDown to put back.
        defaultBaseUrl = ApiPath.baseUrl;
        server = new MockWebServer();
        server.start();
        // url("/") is the server root with a trailing slash, and the endpoint path follows it, as
        // the recorded /nsb/client/message/userInfoInquiry shows.
        ApiPath.baseUrl = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        ApiPath.baseUrl = defaultBaseUrl;
        CoreTestSupport.resetCoreState();
    }

    /**
     * Writes the body into an Okio buffer and parses it as JSON, so tests can inspect what would
     * be sent without any network round trip.
     */
    private static JSONObject json(RequestBody body) throws Exception {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return new JSONObject(buffer.readUtf8());
    }

    @Test
    public void everyBodyCarriesTheSessionAndLeavesNullArgumentsOut() throws Exception {
        // The captcha arguments are null to show that null arguments are left out of the body
        // rather than written as JSON null.
        JSONObject body = json(api.loginWithClient(null, null, "13800138000", "123456").getRequestBody());
        assertFalse(body.has("captchaCode"));
        assertFalse(body.has("captchaToken"));
        assertEquals("13800138000", body.getString("mobilePhone"));
        assertEquals("123456", body.getString("verifyCode"));
        JSONObject session = body.getJSONObject("sessionContext");
        // With nobody logged in, userId is present as an empty string, not absent.
        assertEquals("", session.getString("userId"));
        assertEquals("Android", session.getString("channel"));
        // externalReferenceNo is generated for each request and must be 32 characters long.
        assertEquals(32, session.getString("externalReferenceNo").length());
        // isNull is true both for a missing key and for JSON null, so either form passes.
        assertTrue(session.isNull("superUserId") && session.isNull("superPassword"));

        // After a login, the same sessionContext carries the customer number as userId and the
        // token as authorizationReason.
        UserManager.saveLogin("C300", "token-300");
        body = json(api.sendSmsVerifyCode(2, "C300", "13800138000").getRequestBody());
        assertEquals(2, body.getInt("businessType"));
        session = body.getJSONObject("sessionContext");
        assertEquals("C300", session.getString("userId"));
        assertEquals("token-300", session.getString("authorizationReason"));
    }

    @Test
    public void keylessObjectIsFlattenedAndPageQueryIsNested() throws Exception {
        IdentifyInfo info = new IdentifyInfo();
        info.setUserName("张三");
        info.setIdCard("110101199003071234");
        // IdentifyInfo is a single argument without a key, so its fields land at the top level
        // next to sessionContext.
        JSONObject body = json(api.authenticateIdentity(info).getRequestBody());
        assertEquals("张三", body.getString("userName"));
        assertEquals("110101199003071234", body.getString("idCard"));
        assertNotNull(body.getJSONObject("sessionContext"));

        PageQuery query = new PageQuery();
        query.setPageNum(2);
        query.setPageSize(10);
        // PageQuery, by contrast, is nested under page, and its fields must not also appear at the
        // top level.
        body = json(api.listRecruitInfos(query).getRequestBody());
        assertEquals(2, body.getJSONObject("page").getInt("pageNum"));
        assertEquals(10, body.getJSONObject("page").getInt("pageSize"));
        assertFalse(body.has("pageNum"));

        // A double argument stays numeric, and 12.5 reads back through getDouble within 0.0001.
        body = json(api.withdrawSalary(12.5, "X1", "C1").getRequestBody());
        assertEquals(12.5, body.getDouble("amount"), 0.0001);
    }

    @Test
    public void replyIsPostedToItsPathAndParsedIntoTheModel() throws Exception {
        // The reply holds extra and notAField, which the model lacks, so parsing must skip unknown
        // keys while filling user, week and the home list.
        server.enqueue(new MockResponse().setBody("{\"transactionStatus\":{\"replyCode\":\"000000\",\"replyText\":null,"
                + "\"errorCode\":\"0\",\"success\":true},\"user\":{\"customerNumber\":\"C1\",\"userName\":\"李四\",\"extra\":1},"
                + "\"week\":{\"totalAmount\":88.5,\"totalTimes\":3},\"followWorkHomeList\":[{\"homeAddress\":\"宿舍\",\"latitude\":\"1\",\"longitude\":\"2\"}],"
                + "\"notAField\":\"x\"}"));
        // execute runs synchronously, so the request is already recorded when takeRequest is
        // called.
        ApiResponse<UserInfoModel> response = api.getUserInfo("C1").execute(UserInfoModel.class);

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/nsb/client/message/userInfoInquiry", request.getPath());
        assertEquals("C1", new JSONObject(request.getBody().readUtf8()).getString("customerNumber"));
        UserInfoModel model = response.getBody();
        assertTrue(model.success());
        assertEquals("李四", model.getUser().getUserName());
        assertEquals(3, model.getWeek().getTotalTimes());
        assertEquals("宿舍", model.getFollowWorkHomeList().get(0).getHomeAddress());
    }

    @Test
    public void loginExpiredCodesOpenLoginAndFailTheCallback() throws Exception {
        // Reply code 100001 with success false makes execute return null instead of a model, and
        // the login screen must have been started.
        server.enqueue(new MockResponse().setBody("{\"transactionStatus\":{\"replyCode\":\"100001\",\"success\":false}}"));
        assertNull(api.getUserInfo("C1").execute(UserInfoModel.class));
        CoreTestSupport.started(LoginActivity.class);

        // Reply code 400006 sent through enqueue has to reach onFailure with an
        // EmployeeStateException and must never call onResponse.
        server.enqueue(new MockResponse().setBody("{\"transactionStatus\":{\"replyCode\":\"400006\",\"success\":false}}"));
        final AtomicReference<Throwable> failure = new AtomicReference<>();
        final AtomicReference<String> replied = new AtomicReference<>();
        // enqueue delivers its result asynchronously, so the callbacks store what they get in
        // AtomicReferences for the test thread to read.
        api.receiveAvailableSalary("C1").enqueue(BaseModel.class, new ResponseCallback<BaseModel>() {
            @Override
            public boolean onResponse(String replyCode, ApiResponse<BaseModel> response) {
                replied.set(replyCode);
                return true;
            }

            @Override
            public boolean onFailure(Throwable t) {
                failure.set(t);
                return true;
            }
        });
        // The wait ends on either callback, so a wrong call to onResponse fails the assertion
        // below instead of timing out.
        TestServer.waitUntil(() -> failure.get() != null || replied.get() != null);
        assertNull(replied.get());
        assertTrue(failure.get() instanceof EmployeeStateException);
    }
}
