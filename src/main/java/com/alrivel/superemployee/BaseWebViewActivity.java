/*
 * Hosts a web page in a full-screen BridgeWebView with its own back, title and close views, and
 * exposes a fixed set of native actions to page JavaScript through the jsbridge library.
 * Subclasses supply only the start address through getUrl. onCreate finds the views and calls
 * initWebView, which adds login parameters for pages on the API host, loads the page and registers
 * one NativeMethodHandler per name in availableMethods. Every handler, and the login-success push
 * in onEvent, first checks isBaseHostPage, so only a page whose current host matches
 * ApiPath.baseUrl gets answers or session data. Replies to the page are JSON strings with a
 * numeric code and a msg, where 2 means success in every method. The EventBus registration made in
 * onCreate is undone in onDestroy, which also detaches and destroys the web view.
 */
package com.alrivel.superemployee;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.alrivel.share.ShareCallback;
import com.alrivel.share.ShareContentType;
import com.alrivel.share.ShareDialog;
import com.alrivel.share.ShareHelper;
import com.alrivel.share.SharePlatform;
import com.alrivel.superemployee.account.LoginActivity;
import com.alrivel.superemployee.common.ViewTag;
import com.alrivel.superemployee.http.ApiPath;
import com.alrivel.superemployee.other.InviteActivity;
import com.alrivel.superemployee.recruit.RecruitDetailActivity;
import com.alrivel.superemployee.ui.dialog.CommonAlertDialog;
import com.alrivel.superemployee.util.Logger;
import com.alrivel.superemployee.util.PhoneNumberValidator;
import com.alrivel.superemployee.util.ToastUtils;
import com.alrivel.superemployee.util.UserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseWebViewActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "BaseWebViewActivity";
    /**
     * The se_native_ names are handlers the page calls on the native side; they double as the keys
     * NativeMethodHandler dispatches on.
     */
    private static final String JS_IS_METHOD_AVAILABLE = "se_native_isMethodAvailable";
    private static final String JS_CLOSE = "se_native_close";
    private static final String JS_RELOAD = "se_native_reload";
    private static final String JS_BROWSER_IS_INSTALL = "se_native_browserIsInstall";
    private static final String JS_BROWSER_OPEN = "se_native_browserOpen";
    private static final String JS_SHARE_COMMON = "se_native_shareCommon";
    private static final String JS_IS_LOGIN = "se_native_isLogin";
    private static final String JS_JUMP_JOB_DETAIL = "se_native_jumpJobDetail";
    private static final String JS_JUMP_INVITE_FRIENDS = "se_native_jumpInviteFriends";
    /**
     * This is the only name native code calls on the page rather than registering, so it is
     * deliberately not in availableMethods.
     */
    private static final String JS_LOGIN_SUCCESS = "se_h5_loginSuccess";
    /**
     * Built in code by initWebView, not inflated, so it is null until onCreate has reached that
     * call; onBackPressed, isBaseHostPage and onDestroy all check for null.
     */
    protected BridgeWebView webView;
    private TextView pageTitleView;
    private TextView closeView;
    /**
     * Toggled together with closeView in onPageFinished: INVISIBLE while close is visible, GONE
     * when close is gone.
     */
    private TextView spaceView;
    protected LinearLayout contentLayout;
    private ProgressBar progressBar;

    /**
     * This one list both drives handler registration and answers isMethodAvailable. A new name
     * added here is registered and reported as available, but it also needs a case in
     * NativeMethodHandler.handler, or calls to it silently do nothing.
     */
    private List<String> availableMethods = new ArrayList<>(Arrays.asList(
            JS_IS_METHOD_AVAILABLE,
            JS_CLOSE,
            JS_RELOAD,
            JS_BROWSER_IS_INSTALL,
            JS_BROWSER_OPEN,
            JS_SHARE_COMMON,
            JS_IS_LOGIN,
            JS_JUMP_JOB_DETAIL,
            JS_JUMP_INVITE_FRIENDS
    ));


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout carries its own back, title and close views, so the base activity's bar is
        // hidden.
        setBarVisibility(View.GONE);

        pageTitleView = (TextView) findViewById(R.id.tv_page_title);
        closeView = (TextView) findViewById(R.id.tv_close);
        spaceView = (TextView) findViewById(R.id.tv_space);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        progressBar = (ProgressBar) findViewById(R.id.pb_load_web);

        // This is only the initial text; ChromeClient.onReceivedTitle replaces it once the page
        // reports a title.
        pageTitleView.setText(getTitle());
        findViewById(R.id.iv_back).setOnClickListener(this);
        closeView.setOnClickListener(this);

        // This must come after the lookups above, because initWebView adds the web view into
        // contentLayout.
        initWebView();

        // Registration comes last, so by the time onEvent can run, webView has already been set by
        // initWebView.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    protected View createContentView() {
        // onCreate looks up tv_page_title, ll_content, pb_load_web and the other ids in this
        // layout after super.onCreate returns.
        return LayoutInflater.from(this).inflate(R.layout.activity_web_view, null);
    }

    /**
     * Only key 1 is acted on; other keys, such as 3 posted by handleIsLogin, fall through. The
     * customer number and token are pushed only while the shown page is on the API host, so a page
     * from another site never receives them.
     */
    @Subscribe
    public void onEvent(ViewTag event) {
        switch (event.getKey()) {
            case 1: // 登录成功，通知h5
                if (!isBaseHostPage()) {
                    break;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("customerNumber", UserManager.getCustomerNumber());
                    json.put("token", UserManager.getToken());
                    // The null callback means any reply from the page is ignored.
                    webView.callHandler(JS_LOGIN_SUCCESS, json.toString(), null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView = new BridgeWebView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.addView(webView, layoutParams);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        // The marker is appended to, not substituted for, the default user agent, so the page
        // still sees the normal browser string.
        settings.setUserAgentString(settings.getUserAgentString() + ";Android/superEmployee");

        webView.setWebChromeClient(new ChromeClient());
        // UrlInterceptClient extends BridgeWebViewClient, and its shouldOverrideUrlLoading gives
        // the bridge's own URL handling the first chance at each URL.
        webView.setWebViewClient(new UrlInterceptClient(webView));
        String url = getUrl();

        // Session parameters are added only when a user is logged in and the target host equals
        // the host of ApiPath.baseUrl; any other URL is loaded exactly as given.
        if (UserManager.isLoggedIn()) {
            Uri urlUri = Uri.parse(url);
            if (TextUtils.equals(Uri.parse(ApiPath.baseUrl).getHost(), urlUri.getHost())) {
                String[] split = url.split("[?]");
                if (split.length == 1 && !url.endsWith("?")) {
                    url += "?";
                }
                // contains looks at the whole URL, so a parameter already present keeps its
                // existing value and is not added twice.
                if (!url.contains("customerNumber=")) {
                    url += "&customerNumber=" + UserManager.getCustomerNumber();
                }
                if (!url.contains("token=")) {
                    url += "&token=" + UserManager.getToken();
                }
            }
        }
        webView.loadUrl(url);
        registerJsHandlers();
    }


    public abstract String getUrl();

    /**
     * This checks the web view's current URL, not the one built in initWebView, so after the user
     * navigates to another host it returns false. It also returns false before the web view exists
     * or before any URL has loaded.
     */
    private boolean isBaseHostPage() {
        String current = webView == null ? null : webView.getUrl();
        if (TextUtils.isEmpty(current)) {
            return false;
        }
        return TextUtils.equals(Uri.parse(ApiPath.baseUrl).getHost(), Uri.parse(current).getHost());
    }

    /**
     * Each handler instance keeps its own name, which lets a single handler method dispatch to the
     * right action.
     */
    private void registerJsHandlers() {
        for (String methodName : availableMethods) {
            webView.registerHandler(methodName, new NativeMethodHandler(methodName));
        }
    }

    /**
     * Keeps http and https navigation inside the web view and hands every other scheme to the
     * system.
     */
    private class UrlInterceptClient extends BridgeWebViewClient {

        private UrlInterceptClient(BridgeWebView view) {
            super(view);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Anything the jsbridge superclass claims is consumed here and never reaches the
            // checks below.
            if (super.shouldOverrideUrlLoading(view, url)) {
                return true;
            } else if ("se://sign:success".equalsIgnoreCase(url)) {
                setResult(RESULT_OK);
                finish();
                return true;
            }
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            // For example, an https link stays in the page, while a tel: link or an app's own
            // scheme goes to an ACTION_VIEW intent.
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                return false;
            }
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            // When nothing can handle the URL, it is still consumed by returning true, so the web
            // view does not try to load it; the toast is posted onto the view's queue.
            if (intent.resolveActivity(getPackageManager()) == null) {
                //如果对方未安装，提示用户未安装
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(R.string.application_not_install);
                    }
                });
                return true;
            }
            // NEW_TASK makes the target open in its own task rather than on this activity's stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The close button shows only when there is web history, because back would then step
            // inside the page instead of leaving the screen.
            if (webView != null && webView.canGoBack()) {
                closeView.setVisibility(View.VISIBLE);
                spaceView.setVisibility(View.INVISIBLE);
            } else {
                closeView.setVisibility(View.GONE);
                spaceView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each instance is bound to one bridge name, and handler dispatches on that name. The page
     * receives a callback only from the methods that take callBack, and only if parsing succeeds.
     */
    private class NativeMethodHandler implements BridgeHandler {
        private String methodName;

        private NativeMethodHandler(String methodName) {
            this.methodName = methodName;
        }

        @Override
        public final void handler(String data, CallBackFunction callBack) {
            // Only pages of the app's own server may call the app's handlers.
            if (!isBaseHostPage()) {
                return;
            }
            // The raw argument string is logged as received.
            Logger.info(TAG, "h5调用native方法：" + methodName + "，参数：" + data);
            try {
                // Names in availableMethods that lack a case here are registered but do nothing
                // when called.
                switch (methodName) {
                    case JS_IS_METHOD_AVAILABLE:
                        handleIsMethodAvailable(data, callBack);
                        break;
                    case JS_CLOSE:
                        handleClose(data);
                        break;
                    case JS_RELOAD:
                        handleReload();
                        break;
                    case JS_BROWSER_IS_INSTALL:
                        handleBrowserIsInstall(data, callBack);
                        break;
                    case JS_BROWSER_OPEN:
                        handleBrowserOpen(data, callBack);
                        break;
                    case JS_SHARE_COMMON:
                        handleShareCommon(data);
                        break;
                    case JS_IS_LOGIN:
                        handleIsLogin(data, callBack);
                        break;
                    case JS_JUMP_JOB_DETAIL:
                        handleJumpJobDetail(data);
                        break;
                    case JS_JUMP_INVITE_FRIENDS:
                        handleJumpInviteFriends();
                        break;
                }
            } catch (JSONException e) {
                Logger.warn(TAG, "h5调用native方法，传入的参数应该是json，实际是：" + data);
            }
        }

        /**
         * 处理 jumpInviteFriends
         * url: se_native_jumpInviteFriends
         */
        private void handleJumpInviteFriends() throws JSONException {
            // The data argument is not read; the invite screen opens unconditionally.
            Intent intent = new Intent(BaseWebViewActivity.this, InviteActivity.class);
            startActivity(intent);
        }

        /**
         * 处理 jumpJobDetail
         * url: se_native_jumpJobDetail
         * param:{
         * "recruitId": 20343,
         * }
         *
         * @param data 详情id
         * @throws JSONException 解析json错误
         */
        private void handleJumpJobDetail(String data) throws JSONException {
            JSONObject dataJson = new JSONObject(data);
            // optString turns a numeric 20343 into "20343", and a missing key into an empty
            // string, which is still passed on as the extra.
            String recruitId = dataJson.optString("recruitId");
            Intent intent = new Intent(BaseWebViewActivity.this, RecruitDetailActivity.class);
            intent.putExtra("com.alrivel.superemployee.recruit_id", recruitId);
            startActivity(intent);
        }

        /**
         * 处理 isLogin
         * url: se_native_isLogin
         *
         * @throws JSONException 解析json错误
         */
        private void handleIsLogin(String data, CallBackFunction callback) throws JSONException {
            // Missing keys read as 0 through optInt. With force 0, the reply is code 2 when logged
            // in, or code 1 when not, and the login screen opens only if shouldShow is 1. Any
            // nonzero force shows a toast, posts ViewTag key 3, opens the login screen and replies
            // code 1 whatever the current login state.
            JSONObject dataJson = new JSONObject(data);
            JSONObject json = new JSONObject();
            int shouldShow = dataJson.optInt("shouldShow");
            int force = dataJson.optInt("force");
            if (force == 0) {
                if (UserManager.isLoggedIn()) {
                    json.put("code", 2);
                    json.put("msg", "已登录");
                    if (isBaseHostPage()) {
                        json.put("customerNumber", UserManager.getCustomerNumber());
                        json.put("token", UserManager.getToken());
                    }
                } else {
                    json.put("code", 1);
                    json.put("msg", "没有登录");
                    if (shouldShow == 1) {
                        startActivity(new Intent(BaseWebViewActivity.this, LoginActivity.class));
                    }
                }
            } else {
                ToastUtils.show(R.string.please_login_again);
                EventBus.getDefault().post(new ViewTag(3, null));
                startActivity(new Intent(BaseWebViewActivity.this, LoginActivity.class));
                json.put("code", 1);
                json.put("msg", "没有登录");
            }
            callback.onCallBack(json.toString());
        }

        /**
         * 处理 shareCommon
         * url: se_native_shareCommon
         * param: {
         * "share_type": 0, //0 web,1 img,2 text
         * "share_url": "https://www.baidu.com",
         * "share_img": "https://www.baidu.com/xx.png",
         * "share_title": "",
         * "share_des": "",
         * "callback": ""
         * }
         *
         * @param data 分享参数json
         * @throws JSONException 解析json错误
         */
        private void handleShareCommon(String data) throws JSONException {
            JSONObject dataJson = new JSONObject(data);
            // The callback value names a page handler, which gets code 2 on success, 1 on error or
            // 3 on cancel. When the key is missing, that name is an empty string, and it is still
            // called.
            final String callbackId = dataJson.optString("callback");
            int type = dataJson.optInt("share_type");
            String url = dataJson.optString("share_url");
            String imgUrl = dataJson.optString("share_img");
            String title = dataJson.optString("share_title");
            String desc = dataJson.optString("share_des");

            ShareContentType contentType;
            // Missing share_type reads as 0, and any value outside 0 to 2 also falls back to WEB.
            switch (type) {
                case 0:
                    contentType = ShareContentType.WEB;
                    break;
                case 1:
                    contentType = ShareContentType.IMG;
                    break;
                case 2:
                    contentType = ShareContentType.TEXT;
                    break;
                default:
                    contentType = ShareContentType.WEB;
                    break;
            }

            new ShareDialog
                    .ShareBuilder(BaseWebViewActivity.this)
                    .setTitle(title)
                    .setDescription(desc)
                    .setUrl(url)
                    .setThumbUrl(imgUrl)
                    .setContentType(contentType)
                    .setCallback(new ShareCallback() {
                        // These callbacks reply with hand-built JSON strings rather than a
                        // JSONObject.
                        @Override
                        public void onShareSuccess(SharePlatform platform) {
                            ToastUtils.showText("分享成功");
                            Logger.info(TAG, "分享成功：" + platform);
                            webView.callHandler(callbackId, "{\"code\": " + 2 + ", \"msg\": \"分享成功\"} ", null);
                        }

                        @Override
                        public void onShareError(SharePlatform platform, Throwable t) {
                            ToastUtils.showText(t.getMessage());
                            Logger.info(TAG, "分享失败：" + platform + "\t" + t.getMessage());
                            webView.callHandler(callbackId, "{\"code\": " + 1 + ", \"msg\": \"分享失败\"} ", null);
                        }

                        @Override
                        public void onShareCancel(SharePlatform platform) {
                            Logger.info(TAG, "分享取消：" + platform);
                            webView.callHandler(callbackId, "{\"code\": " + 3 + ", \"msg\": \"用户取消分享\"} ", null);
                        }
                    })
                    .show();
        }

        /**
         * 处理 browserOpen
         * url: se_native_browserOpen
         * param: {
         * "url": "https://www.baidu.com"
         * }
         * response:{"code": 2, "msg": "打开成功"}
         *
         * @param data 包含要打开的url的json
         * @throws JSONException 解析json错误
         */
        private void handleBrowserOpen(String data, CallBackFunction callback) throws JSONException {
            // Replies with code 4 when PhoneNumberValidator.isValidUri rejects the url, 3 when
            // nothing resolves it, 2 after the activity starts, or 1 when starting it throws.
            // Exactly one callback is sent on every path.
            JSONObject dataJson = new JSONObject(data);
            JSONObject json = new JSONObject();
            String url = dataJson.optString("url");
            if (!PhoneNumberValidator.isValidUri(url)) {
                json.put("code", 4);
                json.put("msg", "url不符合规范");
            } else {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (intent.resolveActivity(getPackageManager()) == null) {
                    //对方未安装
                    json.put("code", 3);
                    json.put("msg", "用户没有安装");
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // startActivity can still throw after resolveActivity succeeded, so the
                    // failure is turned into code 1 instead of escaping the handler.
                    try {
                        startActivity(intent);
                        json.put("code", 2);
                        json.put("msg", "打开成功");
                    } catch (Exception e) {
                        Logger.error(TAG, "h5打开native页面失败：" + e.getMessage());
                        json.put("code", 1);
                        json.put("msg", "打开失败");
                    }

                }
            }
            callback.onCallBack(json.toString());
        }

        /**
         * 处理 browserIsInstall
         * url: se_native_browserIsInstall
         * param:{
         * "scheme": "string"
         * }
         * response:{"code": 2, "msg": "已安装"}
         *
         * @param data 包含scheme的json
         * @throws JSONException 解析json错误
         */
        private void handleBrowserIsInstall(String data, CallBackFunction callback) throws JSONException {
            // Resolves the scheme as an ACTION_VIEW URI. Replies 3 when it is invalid, 1 when
            // nothing handles it, or 2 when something does. These codes differ from
            // handleBrowserOpen for the same conditions, so the page must read them per method.
            JSONObject dataJson = new JSONObject(data);
            JSONObject json = new JSONObject();
            String scheme = dataJson.optString("scheme");
            if (!PhoneNumberValidator.isValidUri(scheme)) {
                json.put("code", 3);
                json.put("msg", "scheme不符合规范");
            } else {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
                if (intent.resolveActivity(getPackageManager()) == null) {
                    //对方未安装
                    json.put("code", 1);
                    json.put("msg", "没有安装");
                } else {
                    json.put("code", 2);
                    json.put("msg", "已安装");
                }
            }
            callback.onCallBack(json.toString());
        }

        /**
         * 处理 reload
         * url: se_native_reload
         */
        private void handleReload() {
            // Reloads whatever URL is current, which is not necessarily the one built in
            // initWebView.
            webView.reload();
        }

        /**
         * 处理 close
         * url: se_native_close
         *
         * @param data 包含backToRoot（0或1）的json
         * @throws JSONException 解析json错误
         */
        private void handleClose(String data) throws JSONException {
            // backToRoot 0, which is also the value when it is missing, goes through
            // onBackPressed, so it steps back in web history when there is any. A value of 1
            // finishes the activity outright, and any other value does nothing.
            JSONObject dataJson = new JSONObject(data);
            int backToRoot = dataJson.optInt("backToRoot");
            if (backToRoot == 0) {
                onBackPressed();
            } else if (backToRoot == 1) {
                finish();
            }
        }

        /**
         * 处理 isMethodAvailable
         * url: se_native_isMethodAvailable
         * param:{"methodName": "string"}
         *
         * @param data 要判断是否可用的methodName
         * @throws JSONException 解析json错误
         */
        private void handleIsMethodAvailable(String data, CallBackFunction callback) throws JSONException {
            // Replies 3 for an empty or missing name, 2 when the name is in availableMethods, or 1
            // otherwise.
            JSONObject dataJson = new JSONObject(data);
            JSONObject json = new JSONObject();
            String checkMethod = dataJson.optString("methodName");
            if (TextUtils.isEmpty(checkMethod)) {
                json.put("code", 3);
                json.put("msg", "参数为空");
            } else if (availableMethods.contains(checkMethod)) {
                json.put("code", 2);
                json.put("msg", "可用");
            } else {
                json.put("code", 1);
                json.put("msg", "不可用");
            }
            callback.onCallBack(json.toString());
        }

    }

    @Override
    public void onClick(View v) {
        // The back button steps through web history first, while the close button leaves the
        // screen at once.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_close:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Web history is used up before the activity itself is closed.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress runs from 0 to 100. The bar is hidden only on reaching 100 and shown again
            // for any lower value, so each new load brings it back.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() != View.VISIBLE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            pageTitleView.setText(title);
        }

        /**
         * Shows alert text in the app's own dialog. result.cancel releases the page's script at
         * once rather than waiting for the button, and returning true suppresses the web view's
         * default dialog.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            new CommonAlertDialog.Builder(BaseWebViewActivity.this)
                    .setTitle(R.string.tip)
                    .setMessage(message)
                    .setPositiveButton(R.string.confirm, null)
                    .show();
            result.cancel();
            return true;
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no EventBus event can reach the web view while it is being
        // torn down.
        EventBus.getDefault().unregister(this);
        ShareHelper.release2(this);
        if (webView != null) {
            // The web view is removed from its parent before destroy, which WebView requires to
            // have happened first.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its requestCode, is also passed on to ShareHelper after the base
        // class sees it.
        ShareHelper.onActivityResult2(requestCode, resultCode, data);
    }

}
