/*
 * Uploads a local file to OSS object storage with temporary credentials fetched from the app's own
 * API. initData starts one background request for the access token and keeps its Future. The
 * credential provider given to the OSS client and uploadFile both block on that same Future, so
 * initData must run before any upload, and every upload in this instance shares one fetch result.
 * The token model also supplies the endpoint and bucket name. Progress and outcome go to callbacks
 * the caller passes in, and showMessage lets any thread raise a toast through a main-thread
 * handler.
 */
package com.alrivel.superemployee.common.viewmodel;

import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.StringRes;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.model.AccessTokenModel;
import com.alrivel.superemployee.mvvm.BaseViewModel;
import com.alrivel.superemployee.mvvm.ViewModelOwner;
import com.alrivel.superemployee.util.AppUtils;
import com.alrivel.superemployee.util.BackgroundExecutor;
import com.alrivel.superemployee.util.Logger;
import com.alrivel.superemployee.util.ToastUtils;
import com.alrivel.superemployee.util.UserManager;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class UploadFileViewModel<N extends ViewModelOwner> extends BaseViewModel<N> {
    private static final String TAG = "UploadFileViewModel";
    /**
     * Static, so it is shared by every instance and bound to the main looper. msg.arg1 carries a
     * string resource id, which is why showMessage can be called from background threads.
     */
    protected static Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ToastUtils.show(msg.arg1);
        }
    };
    public ObservableField<String> uploadResult = new ObservableField<>();
    /**
     * Set once by initData. get() blocks until the token request finishes, then returns the same
     * model to every later caller.
     */
    private Future<AccessTokenModel> tokenFuture;
    /**
     * The OSS client asks this provider for credentials and gets a federation token built from the
     * fetched model. It returns null when the wait is interrupted or the fetch itself threw.
     */
    private OSSFederationCredentialProvider credentialProvider = new
            OSSFederationCredentialProvider() {
                @Override
                public OSSFederationToken getFederationToken() {

                    try {
                        // Without initData there is no pending request to wait on, so this fails
                        // at once instead of blocking forever.
                        if (tokenFuture == null) {
                            throw new IllegalStateException("上传文件前需要先调用" +
                                    "ViewModel的start()方法，最好在页面一创建就调用");
                        }
                        AccessTokenModel tokenModel = tokenFuture.get();

                        return new OSSFederationToken(tokenModel.getAccessKeyId(), tokenModel
                                .getAccessKeySecret(), tokenModel.getSecurityToken(), tokenModel
                                .getExpiration());
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    } catch (ExecutionException e1) {
                        e1.printStackTrace();
                    }
                    return null;
                }
            };

    @Override
    public void initData() {
        // A single-thread pool for a single task, so the token request runs off the calling
        // thread. The result is only read later through tokenFuture. The pool is shut down once
        // the task is submitted, so its thread ends when the task has run.
        ExecutorService executorService = Executors.newFixedThreadPool(1);
        tokenFuture = executorService.submit(new Callable() {

            public AccessTokenModel fetchAccessToken() throws Exception {
                // execute runs synchronously on the pool thread. A missing response or empty body
                // yields null, which uploadFile reports as a token failure.
                ApiResponse<AccessTokenModel> response = ApiInvocationHandler
                        .create(ApiEndpoints.class)

                        .getAccessToken(UserManager.getCustomerNumber()).execute
                                (AccessTokenModel.class);
                if (response != null && response.getBody() != null) {
                    return response.getBody();
                }
                return null;
            }

            @Override
            public Object call() throws Exception {
                return fetchAccessToken();
            }
        });
        executorService.shutdown();
    }

    @Override
    public void attachView(N view) {

    }

    /**
     * Message.obtain takes a message from the shared pool. The id put in arg1 is read back by
     * mainHandler.handleMessage.
     */
    protected void showMessage(@StringRes int message) {
        Message msg = Message.obtain();
        msg.arg1 = message;
        mainHandler.sendMessage(msg);
    }

    /**
     * The work runs on BackgroundExecutor, so waiting for the token never blocks the caller. Every
     * result, including token failure, reaches the caller through completedCallBack.
     */
    public void uploadFile(final String filePath, final String objectKey,
                           final OSSProgressCallback<PutObjectRequest>
                                   progressCallBack,
                           final OSSCompletedCallback<PutObjectRequest, PutObjectResult>
                                   completedCallBack) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                AccessTokenModel tokenModel = null;
                try {
                    // Interruption or a failed fetch leaves tokenModel null, which is handled just
                    // below.
                    tokenModel = tokenFuture.get();
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                } catch (ExecutionException e1) {
                    e1.printStackTrace();
                }
                if (tokenModel == null) {
                    // The upload never starts. The request and service-exception arguments are
                    // null, so the failure handler must only rely on the ClientException.
                    completedCallBack.onFailure(null, new ClientException("获取token失败"), null);
                    return;
                }
                // A new client is built for each upload, pointed at the endpoint returned with the
                // token.
                OSS oss = new OSSClient(AppUtils.getContext(), tokenModel.getEndpoint(),
                        credentialProvider);
                // The bucket comes from the token, objectKey is the remote object name, and
                // filePath is the local file read for the body.
                PutObjectRequest putObjectRequest = new PutObjectRequest(tokenModel.getBucketName(),
                        objectKey, filePath);
                ObjectMetadata metadata = new ObjectMetadata();
                metadata.setContentType("application/octet-stream");
                try {
                    // Content-MD5 lets the server check the received body. If hashing fails, the
                    // metadata simply carries no MD5 and the upload still goes ahead.
                    metadata.setContentMD5(BinaryUtil.calculateBase64Md5(filePath));
                } catch (IOException e1) {
                    e1.printStackTrace();
                } catch (NullPointerException e1) {
                    e1.printStackTrace();
                }
                putObjectRequest.setMetadata(metadata);
                putObjectRequest.setProgressCallback(progressCallBack);
                Logger.info(TAG, "开始上传文件到阿里云oss");
                Logger.info(TAG, "endpoint:" + tokenModel.getEndpoint());
                Logger.info(TAG, "bucketName:" + putObjectRequest.getBucketName());
                Logger.info(TAG, "objectKey:" + objectKey);
                Logger.info(TAG, "filePath:" + filePath);
                // Returns at once. progressCallBack receives progress updates and
                // completedCallBack receives success or failure.
                oss.asyncPutObject(putObjectRequest, completedCallBack);
            }
        });

    }
}
