package com.alrivel.superemployee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alrivel.superemployee.account.LoginActivity;
import com.alrivel.superemployee.account.LoginAgreementActivity;
import com.alrivel.superemployee.databinding.FragmentWageCardBinding;
import com.alrivel.superemployee.databinding.LoginFragmentBinding;
import com.alrivel.superemployee.http.ApiPath;
import com.alrivel.superemployee.main.MainActivity;
import com.alrivel.superemployee.other.InviteActivity;
import com.alrivel.superemployee.profile.UserContactActivity;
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

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The web pages (J28, the contract page of J22, the login agreement) and the H5 bridge's handlers.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private TestServer support;

    @Before
    public void setUp() throws Exception {
        support = TestServer.start();
    }

    @After
    public void tearDown() throws Exception {
        support.stop();
    }

    /** Delivers a page's bridge call and gives the handler's answer (null when it gives none). */
    private static JSONObject call(BaseWebViewActivity activity, String handler, String data) throws Exception {
        final List<String> answers = new ArrayList<>();
        activity.webView.dispatch(handler, data, answers::add);
        return answers.isEmpty() ? null : new JSONObject(answers.get(0));
    }

    /** The binding of this type among the activity's views. */
    private static <T extends ViewDataBinding> T binding(Activity activity, Class<T> type) {
        List<View> views = new ArrayList<>();
        views.add(activity.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            ViewDataBinding found = DataBindingUtil.getBinding(views.get(i));
            if (type.isInstance(found)) {
                return type.cast(found);
            }
            if (views.get(i) instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) views.get(i)).getChildCount(); j++) {
                    views.add(((ViewGroup) views.get(i)).getChildAt(j));
                }
            }
        }
        throw new AssertionError(type.getName());
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void agreementAndContractPagesOpenFromTheirScreensAndSigningReturnsOk() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        LoginFragmentBinding loginBinding = DataBindingUtil.findBinding(login.findViewById(R.id.tv_user_protocol));
        loginBinding.tvUserProtocol.performClick();
        LoginAgreementActivity agreement = Robolectric.buildActivity(LoginAgreementActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals(ApiPath.baseUrl + "index.html#/agreement", shadowOf(agreement.webView).getLastLoadedUrl());
        assertTrue(agreement.webView.getSettings().getUserAgentString().endsWith(";Android/superEmployee"));

        support.login(TestServer.PHONE_VERIFIED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_wage_card).performClick();
        final FragmentWageCardBinding wageCard = binding(main, FragmentWageCardBinding.class);
        TestServer.waitUntil(() -> wageCard.getViewModel().user.get() != null);
        wageCard.agreementButton.performClick();
        UserContactActivity contract = Robolectric.buildActivity(UserContactActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        String url = shadowOf(contract.webView).getLastLoadedUrl();
        assertEquals(ApiPath.baseUrl + "index.html#/sign?&customerNumber=10000001&token=" + UserManager.getToken(), url);

        // the page's sign link, as its script builds it from the hash, leads to se://sign:success
        String args = url.substring(url.indexOf('?') + 1);
        OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).build();
        try (Response response = client.newCall(new Request.Builder()
                .url(ApiPath.baseUrl + "contract/sign?" + args).build()).execute()) {
            assertEquals(302, response.code());
            String next = response.header("Location");
            assertEquals("se://sign:success", next);
            WebViewClient webClient = shadowOf(contract.webView).getWebViewClient();
            assertTrue(webClient.shouldOverrideUrlLoading(contract.webView, next));
        }
        assertEquals(Activity.RESULT_OK, shadowOf(contract).getResultCode());
        assertTrue(contract.isFinishing());
        assertEquals("about:blank", shadowOf(contract.webView).getLastLoadedUrl());
    }

    @Test
    public void bridgeHandlersAnswerThePage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("com.alrivel.superemployee.url", ApiPath.baseUrl + "index.html");
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        assertEquals(ApiPath.baseUrl + "index.html", shadowOf(activity.webView).getLastLoadedUrl());
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, ApiPath.baseUrl + "index.html");

        assertEquals(2, call(activity, "se_native_isMethodAvailable", "{\"methodName\":\"se_native_shareCommon\"}").getInt("code"));
        assertEquals(1, call(activity, "se_native_isMethodAvailable", "{\"methodName\":\"se_native_pay\"}").getInt("code"));
        assertEquals(3, call(activity, "se_native_isMethodAvailable", "{}").getInt("code"));

        // logged out, then logged in: the page hears of the login
        assertEquals(1, call(activity, "se_native_isLogin", "{\"force\":0}").getInt("code"));
        support.login(TestServer.PHONE_VERIFIED);
        assertEquals("WebViewJavascriptBridge._call(\"se_h5_loginSuccess\",\"{\\\"customerNumber\\\":\\\"10000001\\\",\\\"token\\\":\\\""
                + UserManager.getToken() + "\\\"}\",\"\")", shadowOf(activity.webView).getLastEvaluatedJavascript());
        JSONObject isLogin = call(activity, "se_native_isLogin", "{\"force\":0}");
        assertEquals(2, isLogin.getInt("code"));
        assertEquals("10000001", isLogin.getString("customerNumber"));
        assertEquals(1, call(activity, "se_native_isLogin", "{\"force\":1}").getInt("code"));
        assertEquals(LoginActivity.class.getName(), started(activity));

        assertEquals(3, call(activity, "se_native_browserIsInstall", "{\"scheme\":\"weixin\"}").getInt("code"));
        assertEquals(1, call(activity, "se_native_browserIsInstall", "{\"scheme\":\"weixin://\"}").getInt("code"));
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
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/")), browser);
        assertEquals(2, call(activity, "se_native_browserOpen", "{\"url\":\"https://example.com/\"}").getInt("code"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/", opened.getDataString());

        assertNull(call(activity, "se_native_jumpJobDetail", "{\"recruitId\":20343}"));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.alrivel.superemployee.recruit.RecruitDetailActivity", detail.getComponent().getClassName());
        assertEquals("20343", detail.getStringExtra("com.alrivel.superemployee.recruit_id"));
        call(activity, "se_native_jumpInviteFriends", "{}");
        assertEquals(InviteActivity.class.getName(), started(activity));

        call(activity, "se_native_shareCommon", "{\"share_type\":0,\"share_url\":\"https://example.com/j\","
                + "\"share_title\":\"好工作\",\"share_des\":\"快来\",\"callback\":\"shareDone\"}");
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(activity.webView).getLastEvaluatedJavascript().startsWith("WebViewJavascriptBridge._call(\"shareDone\",\"{\\\"code\\\": 2"));

        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        chrome.onReceivedTitle(activity.webView, "劳动合同");
        assertEquals("劳动合同", ((TextView) activity.findViewById(R.id.tv_page_title)).getText().toString());
        chrome.onJsAlert(activity.webView, ApiPath.baseUrl, "已保存", new JsResult(result -> { }));
        assertEquals("已保存", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());

        call(activity, "se_native_reload", "{}");
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
        shadowOf(activity.webView).setCanGoBack(true);
        client.onPageFinished(activity.webView, ApiPath.baseUrl + "index.html");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_close).getVisibility());
        activity.findViewById(R.id.iv_back).performClick();
        call(activity, "se_native_close", "{\"backToRoot\":0}");
        assertEquals(2, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        call(activity, "se_native_close", "{\"backToRoot\":1}");
        assertTrue(activity.isFinishing());
    }
}
