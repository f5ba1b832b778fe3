/*
 * Drives the clock-in photo flow in three steps. takePhoto creates a target file and hands it to
 * the view to capture. compressAndUpload shrinks the captured file and uploads it to OSS under a
 * per-customer key. submit sends the stored object key to the server. The OSS callbacks forward to
 * the onUpload methods, which reset the busy flags and store or clear uploadedObjectKey.
 * pendingSubmit ties the halves together: a submit pressed mid-transfer is replayed on the main
 * handler once the upload succeeds. Subclasses can override imageType, missingPhotoMessage and
 * onSubmitted to reuse the flow.
 */
package com.alrivel.superemployee.weekly;

import android.databinding.ObservableField;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.common.ViewTag;
import com.alrivel.superemployee.common.viewmodel.UploadFileViewModel;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.ResponseCallback;
import com.alrivel.superemployee.model.bean.BaseModel;
import com.alrivel.superemployee.util.BitmapUtil;
import com.alrivel.superemployee.util.FileUtils;
import com.alrivel.superemployee.util.Logger;
import com.alrivel.superemployee.util.ToastUtils;
import com.alrivel.superemployee.util.UserManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.OnCompressListener;

public class ClockInViewModel extends UploadFileViewModel<ClockInView>
        implements OSSCompletedCallback,
        OSSProgressCallback {

    private static final String TAG = "ClockInViewModel";

    /**
     * The compressed file's URI string; it is reset to null when an upload fails.
     */
    public ObservableField<String> photoUri = new ObservableField<>();
    /**
     * Upload percentage from 0 to 100, set by onUploadProgress.
     */
    public ObservableField<Integer> uploadProgress = new ObservableField<>();
    /**
     * Both flags start at false because submit unboxes them directly; a null here would throw
     * NullPointerException.
     */
    public ObservableField<Boolean> uploading = new ObservableField<>(false);
    public ObservableField<Boolean> compressing = new ObservableField<>(false);

    /**
     * Held weakly so this model does not keep a finished view alive; each use checks get() for
     * null.
     */
    private WeakReference<ClockInView> viewRef;
    /**
     * Set by takePhoto and read by compressAndUpload, so the camera result must follow a takePhoto
     * call.
     */
    private File photoFile;
    /**
     * Key of the last successful upload. submit refuses to send while it is empty.
     */
    protected String uploadedObjectKey;
    /**
     * Set when submit is pressed during compression or upload. Every failure path clears it, and a
     * successful upload consumes it. submit and onUploadSuccess hold this view model's lock, so an
     * upload that ends during a submit still sees the flag.
     */
    private boolean pendingSubmit;

    /**
     * The three OSS callbacks below only cast and forward. The casts hold because uploadFile is
     * the only request registered with this object as callback.
     */
    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException e) {
        onUploadFailure((PutObjectRequest) request, clientException, e);
    }

    @Override
    public void onProgress(Object request, long current, long total) {
        onUploadProgress((PutObjectRequest) request, current, total);
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        onUploadSuccess((PutObjectRequest) request, (PutObjectResult) result);
    }

    /**
     * Keeps its own weak reference besides the base class's, for takePhoto and submit's finish.
     */
    public void attachView(ClockInView view) {
        super.attachView(view);
        viewRef = new WeakReference<>(view);
    }

    public synchronized void submit() {
        // wait for compression or upload to finish, then submit again
        if (compressing.get() || uploading.get()) {
            showDialog(R.string.in_progress);
            pendingSubmit = true;
            return;
        }
        // Nothing uploaded yet, or the last upload failed and cleared the key.
        if (TextUtils.isEmpty(uploadedObjectKey)) {
            ToastUtils.show(missingPhotoMessage());
            return;
        }
        showDialog(R.string.in_progress);
        // Sends the customer number, the subclass's image type and the OSS object key.
        ApiInvocationHandler.create(ApiEndpoints.class)
                .uploadWeekImage(UserManager.getCustomerNumber(), imageType(), uploadedObjectKey)
                .enqueue(BaseModel.class, new ResponseCallback<BaseModel>() {
                    @Override
                    public boolean onResponse(String requestTag, ApiResponse<BaseModel> response) {
                        BaseModel body = response.getBody();
                        // Only a successful body counts. The view is finished after the success
                        // event is posted, and any other outcome just hides the dialog so the user
                        // can retry.
                        if (body != null && body.success()) {
                            ToastUtils.show(R.string.upload_success);
                            onSubmitted();
                            if (viewRef != null && viewRef.get() != null) {
                                viewRef.get().finish();
                            }
                        }
                        hideDialog();
                        return false;
                    }

                    @Override
                    public boolean onFailure(Throwable throwable) {
                        hideDialog();
                        return false;
                    }
                });
    }

    /**
     * The image type submit sends: 2 is the clock-in photo.
     */
    protected int imageType() {
        return 2;
    }

    protected int missingPhotoMessage() {
        // Toast shown when submit finds no uploaded key.
        return R.string.please_take_clock_in_photo_first;
    }

    protected void onSubmitted() {
        // Event key 9 makes WeeklySpendViewModel clear canUpload and reload its data.
        EventBus.getDefault().post(new ViewTag(9, null));
    }

    public void takePhoto() {
        if (viewRef != null && viewRef.get() != null) {
            // A random UUID name gives each capture a fresh file. Nothing happens if the view is
            // already gone.
            photoFile = new File(FileUtils.getStorageDir(), UUID.randomUUID().toString() + ".jpg");
            viewRef.get().onFileSelected(photoFile);
        }
    }

    public void compressAndUpload() {
        BitmapUtil.compressImage(photoFile, new OnCompressListener() {
            @Override
            public void onStart() {
                // While this is true, submit only queues itself through pendingSubmit.
                compressing.set(true);
            }

            @Override
            public void onSuccess(File file) {
                // Exposes the compressed file rather than the raw capture.
                photoUri.set(Uri.fromFile(file).toString());
                compressing.set(false);
                uploading.set(true);

                // Produces, for customer number 123, a key of the form 123/week/<current
                // millis>_Android_v2.2.3.jpg. The millisecond stamp keeps repeated uploads from
                // reusing a key.
                final String objectKey = UserManager.getCustomerNumber() + "/week/" + System.currentTimeMillis() +
                        "_Android_v2.2.3.jpg";
                // This model serves as both the completion and the progress callback.
                uploadFile(file.getAbsolutePath(), objectKey, ClockInViewModel.this, ClockInViewModel.this);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showText("压缩失败");
                Logger.warn(TAG, e.getMessage());
                compressing.set(false);
                // Clears a queued submit so it cannot fire later, and hides the dialog submit may
                // have shown.
                pendingSubmit = false;
                hideDialog();
            }
        });
    }

    /**
     * Synchronized with submit, so a submit running at this moment either sees uploading still
     * true and queues itself, or runs after the key is stored.
     */
    public synchronized void onUploadSuccess(PutObjectRequest request, PutObjectResult result) {
        uploading.set(false);
        uploadedObjectKey = request.getObjectKey();
        if (pendingSubmit) {
            pendingSubmit = false;
            // Posting to mainHandler runs the replayed submit on that handler's thread instead of
            // inside the upload callback.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    submit();
                }
            });
        }
    }

    public void onUploadFailure(PutObjectRequest request, ClientException clientException, ServiceException e) {
        // Logs the client exception's message, else the service exception's raw message, else the
        // text "null".
        Logger.error(TAG, clientException != null ? clientException.getMessage() :
                e != null ? e.getRawMessage() : "null");
        uploading.set(false);
        // Dropping the photo and key forces a new capture; a later submit shows the missing-photo
        // message.
        photoUri.set(null);
        uploadedObjectKey = null;
        pendingSubmit = false;
        showMessage(R.string.upload_failure_try_again_later);
        hideDialog();
    }

    public void onUploadProgress(PutObjectRequest request, long current, long total) {
        Logger.info(TAG, "onProgress\ttotalSize:" + total + "\tcurrentSize:" + current);
        // The multiplication happens in long before the int cast, so large byte counts do not
        // overflow. For example, 2048 of 8192 bytes gives 25.
        uploadProgress.set((int) (current * 100 / total));

    }
}
