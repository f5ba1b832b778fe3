/*
 * Sends a prepared POST, made of a URL and a JSON body, through one shared Retrofit service and
 * decodes the reply into a BaseModel subclass. execute blocks the calling thread and returns null
 * instead of a response on a missing or undecodable body, an expired session or an IOException.
 * enqueue reports through a ResponseCallback on the main thread and falls back to logging and
 * toasts when the callback does not consume an event. On the three session-expiry codes, execute
 * opens LoginActivity itself while enqueue calls UIHelper.openLogin, and both post ViewTag(3,
 * null) on the EventBus. getService builds the service lazily and caches it in a static field
 * until resetService clears it.
 */
package com.alrivel.superemployee.http;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.account.LoginActivity;
import com.alrivel.superemployee.common.ViewTag;
import com.alrivel.superemployee.exception.EmployeeStateException;
import com.alrivel.superemployee.http.interceptor.HeaderInterceptor;
import com.alrivel.superemployee.model.bean.BaseModel;
import com.alrivel.superemployee.ui.UIHelper;
import com.alrivel.superemployee.util.AppUtils;
import com.alrivel.superemployee.util.JsonUtils;
import com.alrivel.superemployee.util.Logger;
import com.alrivel.superemployee.util.ResourceUtils;
import com.alrivel.superemployee.util.ToastUtils;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class ApiRequest<T extends BaseModel> implements HttpRequest<T> {
    private static final String LOG_TAG = "OkHttp";

    /**
     * Shared by every ApiRequest; volatile so that the double-checked build in getService
     * publishes a fully built service to other threads.
     */
    private static volatile ApiService service;

    private String url;
    private RequestBody requestBody;
    private ParamType contentType;

    public ParamType getContentType() {
        return contentType;
    }

    public void setContentType(ParamType contentType) {
        this.contentType = contentType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public RequestBody getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
    }


    /**
     * Returns null when the body is missing, the JSON does not decode into clazz with a
     * transaction status, the reply code means the session expired (after opening login), or an
     * IOException occurs; replies with a non-success status are still returned, and no toast is
     * shown.
     */
    @Override
    public ApiResponse<T> execute(@Nullable Class<T> clazz) {
        ApiResponse<T> result = null;
        try {
            Response<ResponseBody> response = getService().post(url, requestBody).execute();
            if (response.body() == null) {
                return null;
            }
            // string() reads the whole body, and an OkHttp body can be consumed only once.
            T data = JsonUtils.fromJson(response.body().string(), clazz);
            if (data == null || data.getTransactionStatus() == null) {
                return null;
            }
            String replyCode = data.getTransactionStatus().getReplyCode();
            if (handleSessionExpired(replyCode)) return null;
            result = new ApiResponse<>(response.raw(), data, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Retrofit delivers both callbacks on the main thread through the executor set in getService,
     * so the toasts and UI calls below run there.
     */
    @Override
    public void enqueue(@Nullable final Class<T> clazz, @Nullable final ResponseCallback<T> callback) {
        getService().post(url, requestBody).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        // Calls this callback's own onFailure directly, so parse and session
                        // errors go through the same logging, login and toast path as network
                        // errors.
                        onFailure(call, new IllegalArgumentException("响应数据解析失败：responseBody为null"));
                        return;
                    }
                    String body = response.body().string();
                    T data = JsonUtils.fromJson(body, clazz);
                    if (data == null || data.getTransactionStatus() == null) {
                        onFailure(call, new IllegalArgumentException("响应数据解析失败：" + body));
                        return;
                    }
                    BaseModel.TransactionStatus status = data.getTransactionStatus();
                    String replyCode = status.getReplyCode();
                    if (replyCode != null) {
                        boolean invalid = false;
                        // Same three codes as handleSessionExpired; the two lists must stay in
                        // step or execute and enqueue will disagree about an expired session.
                        switch (replyCode) {
                            case ErrorCode.CODE_100001:
                            case ErrorCode.CODE_100002:
                            case ErrorCode.CODE_400006:
                                invalid = true;
                                break;
                            default:
                        }
                        if (invalid) {
                            onFailure(call, new EmployeeStateException("登录失效："+replyCode));
                            return;
                        }
                    }
                    ApiResponse<T> apiResponse = new ApiResponse<>(response.raw(), data, null);
                    // A callback returning true has fully handled the reply, including failed
                    // statuses, and no toast is shown; returning false or passing no callback lets
                    // a non-success status be toasted.
                    if (callback != null && callback.onResponse(status.getReplyCode(), apiResponse)) {
                        return;
                    }
                    if (!status.isSuccess()) {
                        String replyText = status.getReplyText();
                        if (TextUtils.isEmpty(replyText)) {
                            ToastUtils.show(ResourceUtils.getString(R.string.requestFailure) + ":" + status.getErrorCode());
                        } else {
                            // Only one trailing tag is removed: for example "Card invalid<br/>"
                            // has length 17, and substring(0, 12) keeps "Card invalid" before it
                            // is rendered as HTML.
                            if (replyText.endsWith("<br/>")) {
                                replyText = replyText.substring(0, replyText.length() - 5);
                            }
                            ToastUtils.show(Html.fromHtml(replyText));
                        }
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Falls back to toString when the message is empty, so the exception class still
                // reaches the log.
                if (TextUtils.isEmpty(t.getMessage())) {
                    Logger.log(LOG_TAG, t.toString());
                } else {
                    Logger.log(LOG_TAG, t.getMessage());
                }
                // Opening login and posting the event happen before the callback is asked, so they
                // occur even when the callback consumes the failure.
                if (t instanceof EmployeeStateException) {
                    UIHelper.openLogin();
                    EventBus.getDefault().post(new ViewTag(3, null));
                }
                if (callback != null && callback.onFailure(t)) {
                    return;
                }
                ToastUtils.show(t instanceof EmployeeStateException ? R.string.please_login_again : R.string.requestFailure);
            }
        });
    }

    /**
     * 处理登录失效的响应码并跳转到登录页
     *
     * @param replyCode 响应码
     * @return true 表示已处理，false 表示未处理
     */
    private boolean handleSessionExpired(String replyCode) {
        // A null reply code is never treated as expiry.
        if (replyCode == null) return false;
        Context context;
        boolean isHandled = false;
        switch (replyCode) {
            case ErrorCode.CODE_100001:
            case ErrorCode.CODE_100002:
            case ErrorCode.CODE_400006:
                context = AppUtils.getTopActivity();
                // 没有可用的界面时改用应用上下文启动新任务
                boolean noActivity = context == null;
                if (noActivity) {
                    context = AppUtils.getContext();
                }
                Intent intent = new Intent(context, LoginActivity.class);
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // non-Activity context, which is why the flag goes only with the application
                // context.
                if (noActivity) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                EventBus.getDefault().post(new ViewTag(3, null));
                ToastUtils.show(R.string.please_login_again);
                isHandled = true;
            // The expiry cases fall through into the empty default, which leaves isHandled as
            // already set.
            default:
        }
        return isHandled;
    }

    /**
     * Drops the cached service, so the next getService call builds a new OkHttp client and
     * Retrofit instance and reads ApiPath.baseUrl again.
     */
    public static void resetService() {
        service = null;
    }

    public static ApiService getService() {
        if (service == null) {
            synchronized (ApiRequest.class) {
                if (service == null) {
                    // Connect and read timeouts are 30000 ms, that is 30 seconds each, and
                    // HeaderInterceptor runs on every request sent through this client.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .connectTimeout(30000, TimeUnit.MILLISECONDS)
                            .readTimeout(30000, TimeUnit.MILLISECONDS)
                            .addInterceptor(new HeaderInterceptor());
                    // Callbacks run on the main thread, as Retrofit does by itself on a device
                    // (on other hosts it would call them on OkHttp's threads).
                    final Handler mainHandler = new Handler(Looper.getMainLooper());
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(ApiPath.baseUrl)
                            .callbackExecutor(new Executor() {
                                @Override
                                public void execute(@NonNull Runnable command) {
                                    mainHandler.post(command);
                                }
                            })
                            .addConverterFactory(JacksonConverterFactory.create())
                            .client(builder.build())
                            .build();
                    service = retrofit.create(ApiService.class);
                }
            }
        }
        return service;
    }
}
