/*
 * Opens the web screens under Robolectric, whose shadow WebView only records loads, reloads, back
 * steps and evaluated JavaScript, and checks those records against the server URL. call feeds a
 * bridge handler name and JSON text straight into webView.dispatch and parses the reply, so each
 * handler is tested without a page. WebViewClient and WebChromeClient callbacks are invoked by
 * hand in the same way. Login state comes from TestServer, so each test runs between its start and
 * stop.
 */
package com.alrivel.superemployee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alrivel.superemployee.account.LoginActivity;
import com.alrivel.superemployee.account.LoginAgreementActivity;
import com.alrivel.superemployee.http.ApiPath;
import com.alrivel.superemployee.other.InviteActivity;
import com.alrivel.superemployee.recruit.RecruitDetailActivity;
import com.alrivel.superemployee.util.UserManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The web pages (the login agreement here, the contract page in main/WageCardTest) and
 * the H5 bridge's handlers.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Delivers a page's bridge call and gives the handler's answer (null when it gives none). */
    private static JSONObject call(BaseWebViewActivity activity, String handler, String data) throws Exception {
        final List<String> answers = new ArrayList<>();
        // Replies are collected through the callback, and the list is read straight after
        // dispatch. So only a reply given during the call counts, and of several replies only the
        // first.
        activity.webView.dispatch(handler, data, answers::add);
        return answers.isEmpty() ? null : new JSONObject(answers.get(0));
    }

    private static CommonWebViewActivity open(String url) {
        // The URL goes in the extra that CommonWebViewActivity loads; setup drives create, start
        // and resume, so the load has been issued when this returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("com.alrivel.superemployee.url", url);
        return Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void agreementFromLoginAndOnlyTheServersOwnPagesGetTheSession() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_user_protocol).performClick();
        LoginAgreementActivity agreement = CoreTestSupport.next(LoginAgreementActivity.class);
        // The agreement is a route of the server's web page, so its URL follows ApiPath.baseUrl
        // and changes with the test server's port.
        assertEquals(ApiPath.baseUrl + "index.html#/agreement", shadowOf(agreement.webView).getLastLoadedUrl());
        assertTrue(agreement.webView.getSettings().getUserAgentString().endsWith(";Android/superEmployee"));

        // logged in, a page of another host gets no customer number or token (the contract page of
        // the app's own server does: main/WageCardTest)
        server.login(TestServer.PHONE_VERIFIED);
        CommonWebViewActivity foreign = open("https://example.com/a?b=1");
        // The foreign URL is loaded exactly as given, with no customer number or token added to
        // its query.
        assertEquals("https://example.com/a?b=1", shadowOf(foreign.webView).getLastLoadedUrl());
        // nor may it call the app: no logout, no login screen, no answer
        assertNull(call(foreign, "se_native_isLogin", "{\"force\":1}"));
        assertTrue(UserManager.isLoggedIn());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void bridgeHandlersAnswerThePage() throws Exception {
        CommonWebViewActivity activity = open(ApiPath.baseUrl + "index.html");
        assertSame("the page's dialogs need the screen's window", activity, activity.webView.getContext());
        assertEquals(ApiPath.baseUrl + "index.html", shadowOf(activity.webView).getLastLoadedUrl());
        // The shadow WebView never finishes a load by itself, so the test calls onPageFinished as
        // the loaded page would.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, ApiPath.baseUrl + "index.html");

        // Expected codes: 2 for an available method, 1 for one the app lacks, and 3 when
        // methodName is missing.
        assertEquals(2, call(activity, "se_native_isMethodAvailable", "{\"methodName\":\"se_native_shareCommon\"}").getInt("code"));
        assertEquals(1, call(activity, "se_native_isMethodAvailable", "{\"methodName\":\"se_native_pay\"}").getInt("code"));
        assertEquals(3, call(activity, "se_native_isMethodAvailable", "{}").getInt("code"));

        // logged out, then logged in: the page hears of the login
        assertEquals(1, call(activity, "se_native_isLogin", "{\"force\":0}").getInt("code"));
        server.login(TestServer.PHONE_VERIFIED);
        // The expected script calls the page's se_h5_loginSuccess with the data as an escaped JSON
        // string and an empty callback name; 10000001 is PHONE_VERIFIED's seeded customer.
        assertEquals("WebViewJavascriptBridge._call(\"se_h5_loginSuccess\",\"{\\\"customerNumber\\\":\\\"10000001\\\",\\\"token\\\":\\\""
                + UserManager.getToken() + "\\\"}\",\"\")", shadowOf(activity.webView).getLastEvaluatedJavascript());
        JSONObject isLogin = call(activity, "se_native_isLogin", "{\"force\":0}");
        assertEquals(2, isLogin.getInt("code"));
        assertEquals("10000001", isLogin.getString("customerNumber"));
        // force 1 while logged in still answers 1 and opens the login screen, which the started
        // check confirms.
        assertEquals(1, call(activity, "se_native_isLogin", "{\"force\":1}").getInt("code"));
        CoreTestSupport.started(LoginActivity.class);

        // A scheme without "://" is refused with 3; with "://" and no app to open it, the answer
        // is 1.
        assertEquals(3, call(activity, "se_native_browserIsInstall", "{\"scheme\":\"weixin\"}").getInt("code"));
        assertEquals(1, call(activity, "se_native_browserIsInstall", "{\"scheme\":\"weixin://\"}").getInt("code"));
        // Code 4 is for a URL without a scheme, and 3 for a valid URL while no activity can view
        // it.
        assertEquals(4, call(activity, "se_native_browserOpen", "{\"url\":\"example.com\"}").getInt("code"));
        assertEquals(3, call(activity, "se_native_browserOpen", "{\"url\":\"https://example.com/\"}").getInt("code"));
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "https://example.com/"));
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "weixin://dl/business"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.application_not_install), ShadowToast.getTextOfLatestToast());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Main";
        // The shadow package manager now resolves a VIEW intent for that URL to this browser
        // entry, which turns the next browserOpen into code 2 and starts the intent.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/")), browser);
        assertEquals(2, call(activity, "se_native_browserOpen", "{\"url\":\"https://example.com/\"}").getInt("code"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/", opened.getDataString());

        // jumpJobDetail answers nothing; the numeric recruitId reaches RecruitDetailActivity as
        // the string extra "20343".
        assertNull(call(activity, "se_native_jumpJobDetail", "{\"recruitId\":20343}"));
        assertEquals("20343", CoreTestSupport.started(RecruitDetailActivity.class).getStringExtra("com.alrivel.superemployee.recruit_id"));
        call(activity, "se_native_jumpInviteFriends", "{}");
        CoreTestSupport.started(InviteActivity.class);

        call(activity, "se_native_shareCommon", "{\"share_type\":0,\"share_url\":\"https://example.com/j\","
                + "\"share_title\":\"好工作\",\"share_des\":\"快来\",\"callback\":\"shareDone\"}");
        // The share confirmation is an AlertDialog. Once the looper idles, its positive button
        // leads to the page's own callback name shareDone being called with code 2.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(activity.webView).getLastEvaluatedJavascript().startsWith("WebViewJavascriptBridge._call(\"shareDone\",\"{\\\"code\\\": 2"));

        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        chrome.onReceivedTitle(activity.webView, "劳动合同");
        assertEquals("劳动合同", ((TextView) activity.findViewById(R.id.tv_page_title)).getText().toString());
        // The JsResult's receiver ignores the result; only the app dialog that shows the alert
        // text in tv_msg is checked.
        chrome.onJsAlert(activity.webView, ApiPath.baseUrl, "已保存", new JsResult(result -> { }));
        assertEquals("已保存", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());

        call(activity, "se_native_reload", "{}");
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
        // Once the WebView can go back, a finished page shows the close button tv_close.
        shadowOf(activity.webView).setCanGoBack(true);
        client.onPageFinished(activity.webView, ApiPath.baseUrl + "index.html");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_close).getVisibility());
        activity.findViewById(R.id.iv_back).performClick();
        call(activity, "se_native_close", "{\"backToRoot\":0}");
        // The back icon and close with backToRoot 0 each step back in history, giving two goBack
        // calls, and the screen stays open; only backToRoot 1 finishes it.
        assertEquals(2, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        call(activity, "se_native_close", "{\"backToRoot\":1}");
        assertTrue(activity.isFinishing());
    }
}
