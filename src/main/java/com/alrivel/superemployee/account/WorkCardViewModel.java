/*
 * Extends the clock-in photo flow with badge status handling. The constructor and every later
 * state change go through showStatus, which fills status, subtitle and tip together. The fields
 * avatar, busy, progress and progressVisible are the parent's own observables under the names this
 * layout binds to, so the parent writes and the layout reads the same objects. The photo loop runs
 * from onImageClick to takePhoto, then the activity's camera, then compressAndUpload; a successful
 * submit ends in onSubmitted.
 */
package com.alrivel.superemployee.account;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.common.ViewTag;
import com.alrivel.superemployee.db.bean.User;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.ResponseCallback;
import com.alrivel.superemployee.model.ImageUrlModel;
import com.alrivel.superemployee.util.ResourceUtils;
import com.alrivel.superemployee.util.UserManager;
import com.alrivel.superemployee.weekly.ClockInViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * The work card (badge) photo. It shows the factory, the badge image and its status; while the
 * status allows an upload (1 or 4) the photo is taken, compressed and uploaded as the clock-in
 * photo is, and submit sends it as image type 1. Statuses: 1 not uploaded, 2 uploaded, 3 verified,
 * 4 rejected.
 */
public class WorkCardViewModel extends ClockInViewModel {
    public final String name;
    public final ObservableField<Integer> status = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> tip = new ObservableField<>();
    public final ObservableField<Boolean> loading = new ObservableField<>(false);
    /**
     * These are the same objects, not copies. Setting avatar sets the parent's photoUri, so the
     * server image URL and a freshly taken photo share one field, and whichever is set last is
     * shown.
     */
    public final ObservableField<String> avatar = photoUri;
    public final ObservableField<Boolean> busy = compressing;
    public final ObservableField<Integer> progress = uploadProgress;
    public final ObservableField<Boolean> progressVisible = uploading;

    private final String imageKey;
    private final String remark;

    /**
     * remark must be assigned before showStatus runs, because the status 4 branch reads it.
     */
    public WorkCardViewModel(String name, String imageKey, int badgeStatus, String remark) {
        this.name = name;
        this.imageKey = imageKey;
        this.remark = remark;
        showStatus(badgeStatus);
    }

    /**
     * Fetches the upload token and turns the stored image key into a viewable URL.
     */
    @Override
    public void initData() {
        super.initData();
        // With no stored key there is nothing to resolve. avatar stays as the parent left it, and
        // loading is never turned on.
        if (TextUtils.isEmpty(imageKey)) {
            return;
        }
        loading.set(true);
        ApiInvocationHandler.create(ApiEndpoints.class)
                .getImageUrl(imageKey)
                .enqueue(ImageUrlModel.class, new ResponseCallback<ImageUrlModel>() {
                    @Override
                    public boolean onResponse(String replyCode, ApiResponse<ImageUrlModel> response) {
                        ImageUrlModel body = response.getBody();
                        // A reply with no body, or with success false, leaves the avatar
                        // unchanged. loading is cleared on every path so the spinner never sticks.
                        if (body != null && body.success()) {
                            avatar.set(body.getImageUrl());
                        }
                        loading.set(false);
                        return false;
                    }

                    @Override
                    public boolean onFailure(Throwable throwable) {
                        loading.set(false);
                        return false;
                    }
                });
    }

    public void onImageClick(View view) {
        Integer current = status.get();
        // A null status, 2 or 3 ignores the tap, so a photo that is waiting or already verified
        // cannot be replaced from here.
        if (current != null && (current == 1 || current == 4)) {
            takePhoto();
        }
    }

    /**
     * A new photo is to be submitted, so the screen turns to status 1 and shows the submit button.
     */
    @Override
    public void compressAndUpload() {
        showStatus(1);
        super.compressAndUpload();
    }

    @Override
    protected int imageType() {
        return 1;
    }

    @Override
    protected int missingPhotoMessage() {
        return R.string.please_take_work_card_photo_first;
    }

    @Override
    protected void onSubmitted() {
        // Updates the screen, then the cached user, then the other tabs. The saved user changes
        // only when it has a work record, but the event is posted in every case.
        showStatus(2);
        User user = UserManager.getCurrentUser();
        if (user != null && user.getWork() != null) {
            user.getWork().setBadgeStatus(2);
            UserManager.saveUser(user);
        }
        // Event key 8 carries the new badge status to the weekly tab and Me.
        EventBus.getDefault().post(new ViewTag(8, 2));
    }

    private void showStatus(int badgeStatus) {
        // text and hint start as null, so a status without a subtitle or tip clears the old one;
        // for example, status 3 empties the tip that was shown before.
        String text = null;
        String hint = null;
        switch (badgeStatus) {
            case 2:
                text = ResourceUtils.getString(R.string.work_card_upload_success);
                hint = ResourceUtils.getString(R.string.please_wait);
                break;
            case 3:
                text = ResourceUtils.getString(R.string.work_card_verify_success);
                break;
            case 4:
                text = ResourceUtils.getString(R.string.work_card_verify_failure);
                // A rejection shows the server's remark when there is one, otherwise the generic
                // re-upload message.
                hint = TextUtils.isEmpty(remark) ?
                        ResourceUtils.getString(R.string.work_card_verify_failure_please_re_upload) : remark;
                break;
            default:
                // Any other code, such as 0 or a negative value, is both shown and stored as 1, so
                // onImageClick lets the user take a photo.
                badgeStatus = 1;
                hint = ResourceUtils.getString(R.string.work_card_tip);
                break;
        }
        status.set(badgeStatus);
        subtitle.set(text);
        tip.set(hint);
    }
}
