/*
 * Drives ID card verification: each side of the card is scanned, then parsed and uploaded at the
 * same time, and the two results are joined into one signed identity request. The scan buttons go
 * through a daily quota check before the attached view opens a scanner. handleScanResult then
 * records the scan, takes the image and recognition result from the transport store, starts a
 * background upload and parses the card. The busy flags, card data and object key of each side are
 * shared state: submitIdentity checks them before it sends, and any failure clears them so that
 * side must be scanned again.
 */
package com.alrivel.superemployee.identify;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.linkface.idcard.LFCardResultPresenter;
import com.linkface.idcard.data.IDCardViewData;
import com.linkface.ocr.idcard.IDCard;
import com.linkface.utils.LFIntentTransportData;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.common.ViewTag;
import com.alrivel.superemployee.common.viewmodel.UploadFileViewModel;
import com.alrivel.superemployee.db.bean.User;
import com.alrivel.superemployee.db.bean.UserConfig;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.ResponseCallback;
import com.alrivel.superemployee.identify.model.IdentifyInfo;
import com.alrivel.superemployee.main.SafeLiveData;
import com.alrivel.superemployee.model.bean.BaseModel;
import com.alrivel.superemployee.util.BackgroundExecutor;
import com.alrivel.superemployee.util.DigestUtils;
import com.alrivel.superemployee.util.FileUtils;
import com.alrivel.superemployee.util.Logger;
import com.alrivel.superemployee.util.ToastUtils;
import com.alrivel.superemployee.util.UserManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class OCRViewModel extends UploadFileViewModel<IdCardView> {

    private static final String TAG = "OCRViewModel";

    /**
     * Scanned image bytes for each side, set back to null whenever that side is rejected, fails
     * parsing or fails upload.
     */
    public ObservableField<byte[]> frontImage = new ObservableField<>();
    public ObservableField<byte[]> backImage = new ObservableField<>();
    /**
     * Parsed card results, kept only when the card type is "normal" and, for the back, its
     * validity has not expired; submitIdentity takes its request fields from these.
     */
    private IDCardViewData frontCardData;
    private IDCardViewData backCardData;

    /**
     * Storage keys of the uploaded images, set only by a successful upload and cleared by a failed
     * one; submitIdentity sends them as the two image references.
     */
    private String frontObjectKey;
    private String backObjectKey;

    /**
     * Per-side busy flags: preparing covers writing the temp file, uploading covers the transfer,
     * parsing covers card recognition. While any of the six is true, submitIdentity refuses to
     * send.
     */
    public ObservableField<Boolean> frontUploading = new ObservableField<>(false);
    public ObservableField<Boolean> frontPreparing = new ObservableField<>(false);
    public ObservableField<Integer> frontUploadProgress = new ObservableField<>();
    public ObservableField<Boolean> frontParsing = new ObservableField<>(false);

    public ObservableField<Boolean> backUploading = new ObservableField<>(false);
    public ObservableField<Boolean> backPreparing = new ObservableField<>(false);
    public ObservableField<Integer> backUploadProgress = new ObservableField<>();
    public ObservableField<Boolean> backParsing = new ObservableField<>(false);

    /**
     * name is filled from the parsed front card and is the value sent as userName; idNumber holds
     * only the grouped display form, while the request takes the raw ID from frontCardData.
     */
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> idNumber = new ObservableField<>();

    /**
     * In this class only the quota check posts to it; the fragment turns each value into a dialog.
     */
    private SafeLiveData<Integer> toastMessage = new SafeLiveData<>();
    public SafeLiveData<Integer> getToastMessage() {
        return toastMessage;
    }
    /**
     * Turns a raw recognition result into IDCardViewData and reports through a callback; the same
     * presenter serves both sides.
     */
    private LFCardResultPresenter cardPresenter = new LFCardResultPresenter();
    /**
     * Held weakly so the model does not keep a closed page alive; every use checks both the
     * reference and its target for null.
     */
    private WeakReference<IdCardView> viewRef;

    @Override
    public void attachView(IdCardView view) {
        viewRef = new WeakReference<>(view);
    }

    public void submitIdentity() {
        // Any side still preparing, uploading or parsing blocks the send, because its card data or
        // key may still change.
        if (frontPreparing.get() || frontParsing.get() || frontUploading.get() || backPreparing.get() || backParsing.get() || backUploading.get()) {
            ToastUtils.show("请等待身份证识别完成");
            return;
        }
        // -1 means no check failed. The checks run in order and only the first failure is shown,
        // so with both sides missing the user is asked for the front.
        int tipsRes = -1;
        if (frontCardData == null || TextUtils.isEmpty(frontObjectKey)) {
            tipsRes = R.string.please_scan_front;
        } else if (backCardData == null || TextUtils.isEmpty(backObjectKey)) {
            tipsRes = R.string.please_scan_back;
        } else if (!isIdCardValid(backCardData.getStrValidity())) {
            tipsRes = R.string.id_card_invalidate;
        } else if (TextUtils.isEmpty(name.get())) {
            tipsRes = R.string.please_input_real_name;
        }
        if (tipsRes != -1) {
            ToastUtils.show(tipsRes);
            return;
        }

        IdentifyInfo info = new IdentifyInfo();
        info.setCustomerNumber(UserManager.getCustomerNumber());
        info.setIdCard(frontCardData.getStrID());
        info.setIdCardLocation(frontCardData.getStrAddress());
        info.setIdCardPositiveImage(frontObjectKey);
        info.setIdCardNegativeImage(backObjectKey);
        info.setIssue(backCardData.getStrAuthority());
        info.setNation(frontCardData.getStrNation());
        info.setUserName(name.get());
        // The validity is start and end joined by '-', so split gives [start, end]; isIdCardValid
        // above has already required at least two parts.
        String[] validity = backCardData.getStrValidity().split("-");
        info.setValidStartDate(validity[0]);
        info.setValidEndDate(validity[1]);
        // The signature covers start date, ID, nation, issuing authority, address, name and end
        // date, joined by the separators shown; changing the order or any separator gives a
        // different hash.
        info.setSign(DigestUtils.hash(
                info.getValidStartDate() + "#" + info.getIdCard() + "|" +
                info.getNation() + "*" + info.getIssue() + "*" + info.getIdCardLocation() +
                        "|" + info.getUserName() + "#" + info.getValidEndDate()));

        // The loading message stays up until hideDialog runs in either callback.
        showMessageRes(R.string.loading);
        ApiInvocationHandler
                .create(ApiEndpoints.class)
                .authenticateIdentity(info)
                .enqueue(BaseModel.class, new ResponseCallback<BaseModel>() {
                    @Override
                    public boolean onResponse(String tag, ApiResponse<BaseModel> response) {
                        BaseModel baseModel = response.getBody();
                        // Only a non-null body that reports success updates the stored user and
                        // closes the page; any other response just hides the loading message.
                        if (baseModel != null && baseModel.success()) {
                            ToastUtils.show(R.string.verify_success);
                            EventBus.getDefault().post(new ViewTag(7, null));
                            // The stored name comes from the scanned front card, not from the name
                            // field sent in the request. The ID number is kept too: Me's ID info
                            // dialog shows it and needs it.
                            User user = UserManager.getCurrentUser();
                            user.setUserName(frontCardData.getStrName());
                            user.setIdCard(frontCardData.getStrID());
                            user.setIdentityTag(1);
                            UserManager.saveUser(user);
                            // The page may already be gone, so it is finished only if the weak
                            // reference still holds it.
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
     * Returns whether another scan is allowed today. A nonzero last scan time that formats to a
     * different yyyyMMdd day than now resets the stored count to 0 first; a zero time means no
     * scan has been recorded, so nothing is reset.
     */
    private boolean checkDailyOcrQuota() {
        UserConfig config = UserManager.getUserConfig();
        if (config.getOcrLatestTime() != 0) {
            Date now = new Date();
            Date lastDate= new Date(config.getOcrLatestTime());
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            // 隔天重置每天的识别数量
            if (!TextUtils.equals(format.format(now), format.format(lastDate))) {
                config.setOcrCount(0);
                UserManager.saveUserConfig(config);
            }
        }
        // Example: with 10 scans counted yesterday, the reset above makes the count 0 and the scan
        // is allowed. With 10 counted today it is refused, so at most ten scan results are counted
        // per day.
        if (config.getOcrCount() >= 10) {
            toastMessage.setValue(R.string.scan_too_much);
            return false;
        }
        return true;
    }

    /**
     * Both start methods open a scanner only when the quota allows and a view is attached; the
     * result comes back later through handleScanResult.
     */
    public void startFrontScan() {
        if (checkDailyOcrQuota() && viewRef != null && viewRef.get() != null) {
            viewRef.get().openFrontScanner();
        }
    }

    public void startBackScan() {
        if (checkDailyOcrQuota() && viewRef != null && viewRef.get() != null) {
            viewRef.get().openBackScanner();
        }
    }

    /**
     * Any other request code is ignored and does not count toward the quota. Both sides count a
     * scan as soon as the result arrives, even if parsing or upload fails later.
     */
    void handleScanResult(int requestCode) {
        switch (requestCode) {
            case 3: {
                // 拍摄身份证正面
                recordOcrScan();
                //获取身份证识别结果对象
                IDCard idCardResult = (IDCard) takeTransportData("com.linkface.card.scanResult");
                //获取身份证图片
                byte[] idCardImage = (byte[]) takeTransportData("com.linkface.card.image");
                // The image is shown at once, and the upload starts before parsing so both run
                // together. Rejecting the card in parsing does not cancel the upload.
                frontImage.set(idCardImage);
                uploadFrontImage(idCardImage);
                // Set before the parse call so submitIdentity waits, and cleared first in both
                // callbacks.
                frontParsing.set(true);
                cardPresenter.getCardViewData(idCardResult, new LFCardResultPresenter.ICardResultCallback() {
                    @Override
                    public void callback(IDCardViewData idCardViewData) {
                        frontParsing.set(false);
                        //判断身份证的类型
                        if (!"normal".equals(idCardViewData.getIdCardType())) {
                            // 不是正常的，则重置
                            frontCardData = null;
                            // An upload already under way can still finish and store a key, but
                            // submit asks for the front again because frontCardData is null.
                            frontImage.set(null);
                            showMessage(R.string.please_use_original_id_card);
                            return;
                        }
                        frontCardData = idCardViewData;
                        // The ID is shown in groups of 6, 4, 4 and 4 characters, e.g.
                        // 123456789012345678 becomes 123456 7890 1234 5678. The substrings need at
                        // least 18 characters, and any characters past the 18th are not shown.
                        String id = idCardViewData.getStrID();
                        String formattedId = id.substring(0, 6) + " " +
                                id.substring(6, 10) + " " +
                                id.substring(10, 14) + " " +
                                id.substring(14, 18);
                        idNumber.set(formattedId);
                        name.set(idCardViewData.getStrName());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }

                    @Override
                    public void fail(String error) {
                        // A parse failure clears the same state as a rejected card, plus the
                        // parsing flag.
                        frontCardData = null;
                        frontImage.set(null);
                        frontParsing.set(false);
                        showMessage(R.string.parsing_the_data_failed);
                    }
                });
                break;
            }
            case 4: {
                // 拍摄身份证反面
                recordOcrScan();
                //获取身份证识别结果对象
                IDCard idCardResult = (IDCard) takeTransportData("com.linkface.card.scanResult");
                //获取身份证图片
                byte[] idCardImage = (byte[]) takeTransportData("com.linkface.card.image");
                // Same flow as the front side, except the back fills no display fields and is
                // checked for expiry as soon as it is parsed.
                backImage.set(idCardImage);
                uploadBackImage(idCardImage);
                backParsing.set(true);
                cardPresenter.getCardViewData(idCardResult, new LFCardResultPresenter.ICardResultCallback() {
                    @Override
                    public void callback(IDCardViewData idCardViewData) {
                        backParsing.set(false);
                        // 判断身份证类型
                        if (!"normal".equals(idCardViewData.getIdCardType())) {
                            // 不是正常的，则重置
                            backCardData = null;
                            backImage.set(null);
                            showMessage(R.string.please_use_original_id_card);
                            return;
                        }
                        // An expired or unparseable end date rejects the back at once, so submit
                        // asks for the back side again.
                        if (isIdCardValid(idCardViewData.getStrValidity())) {
                            backCardData = idCardViewData;
                        } else {
                            showMessage(R.string.id_card_invalidate);
                            backCardData = null;
                            backImage.set(null);
                        }
                    }

                    @Override
                    public void fail(String error) {
                        backCardData = null;
                        backImage.set(null);
                        backParsing.set(false);
                        showMessage(R.string.parsing_the_data_failed);
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    /**
     * Counts one scan and stamps the current time; checkDailyOcrQuota compares that stamp with
     * today to decide when to reset the count.
     */
    private void recordOcrScan() {
        UserConfig config = UserManager.getUserConfig();
        config.setOcrCount(config.getOcrCount() + 1);
        config.setOcrLatestTime(System.currentTimeMillis());
        UserManager.saveUserConfig(config);
    }

    /**
     * Only the end part of a "start-end" validity string is checked. The long-term marker literal
     * is always valid, and a yyyyMMdd date is valid if it is not before now. A string without '-'
     * or an end that fails to parse is invalid.
     */
    private boolean isIdCardValid(String validityDate) {
        String[] parts = validityDate.split("-");
        if (parts.length > 1) {
            String expire = parts[1];
            if ("长期".equals(expire)) {
                return true;
            } else {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                try {
                    Date parsedDate = format.parse(expire);
                    if (parsedDate == null || parsedDate.before(new Date())) {
                        return false;
                    } else {
                        return true;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Reads a value from the transport singleton and removes it, so a later call with the same key
     * cannot return this entry again.
     */
    private Object takeTransportData(String key) {
        Object data = LFIntentTransportData.getInstance().getData(key);
        LFIntentTransportData.getInstance().removeData(key);
        return data;
    }

    /**
     * Writes the image to a uniquely named cache file on a background thread, then uploads it
     * under the customer's front key. Success and failure both arrive through the completion
     * callback below.
     */
    private void uploadFrontImage(final byte[] imageData) {
        // Set on the caller's thread before the task is queued, so the side counts as busy even
        // before the background work starts.
        frontPreparing.set(true);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final File tempFile = new File(FileUtils.getCacheDir(), UUID.randomUUID().toString());
                FileUtils.writeBytes(imageData, tempFile);
                // Uploading is raised before preparing drops, so the side never looks idle between
                // the two steps.
                frontUploading.set(true);
                frontPreparing.set(false);
                String customerNumber = UserManager.getCustomerNumber();
                // For customer number C1 the key is C1/C1face.jpg, and the same key is used for
                // every front upload by that customer.
                final String frontObjectKey = customerNumber + "/" + customerNumber + "face.jpg";
                uploadFile(tempFile.getAbsolutePath(), frontObjectKey, new OSSProgressCallback() {
                    @Override
                    public void onProgress(Object request, long currentSize, long totalSize) {
                        reportProgress((PutObjectRequest) request, currentSize, totalSize);
                    }

                    public void reportProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        Logger.debug(TAG, "Front progress:\ttotalSize:" + totalSize + "\tcurrentSize:" + currentSize);
                        // 100 * currentSize is computed as a long before the int cast, e.g. 512 of
                        // 2048 bytes gives 25.
                        frontUploadProgress.set((int) (100 * currentSize / totalSize));
                    }
                }, new OSSCompletedCallback() {
                    @Override
                    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                        handleFailure((PutObjectRequest) request, clientException, serviceException);
                    }

                    @Override
                    public void onSuccess(OSSRequest request, OSSResult result) {
                        handleSuccess((PutObjectRequest)request, (PutObjectResult) result);
                    }

                    public void handleSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The temp file is deleted once the upload is over, on success and on
                        // failure alike.
                        tempFile.delete();
                        // The key is read back from the request and equals the value built above.
                        // It is kept before the busy flag clears, so a submit never finds the side
                        // idle without its key.
                        OCRViewModel.this.frontObjectKey = request.getObjectKey();
                        frontUploading.set(false);
                        Logger.debug(TAG, "上传身份证正面成功，objectKey：" + OCRViewModel.this.frontObjectKey);
                    }

                    public void handleFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        tempFile.delete();
                        frontUploading.set(false);
                        // Clearing the card data and the key makes submit ask for the front side
                        // again.
                        frontCardData = null;
                        OCRViewModel.this.frontObjectKey = null;
                        frontImage.set(null);
                        showMessage(R.string.upload_failed);
                        if (clientException != null) {
                            Logger.error(TAG, clientException.getMessage());
                        }
                        if (serviceException != null) {
                            Logger.error(TAG, serviceException.getRawMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Same steps as uploadFrontImage, using the back flags, the back.jpg key suffix and the back
     * fields.
     */
    private void uploadBackImage(final byte[] imageData) {
        backPreparing.set(true);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final File tempFile = new File(FileUtils.getCacheDir(), UUID.randomUUID().toString());
                FileUtils.writeBytes(imageData, tempFile);
                backUploading.set(true);
                backPreparing.set(false);
                String customerNumber = UserManager.getCustomerNumber();
                // For customer number C1 the key is C1/C1back.jpg.
                final String backObjectKey = customerNumber + "/" + customerNumber + "back.jpg";
                uploadFile(tempFile.getAbsolutePath(), backObjectKey, new OSSProgressCallback() {
                    @Override
                    public void onProgress(Object request, long currentSize, long totalSize) {
                        reportProgress((PutObjectRequest) request, currentSize, totalSize);
                    }

                    public void reportProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        Logger.debug(TAG, "Back progress:\ttotalSize:" + totalSize + "\tcurrentSize:" + currentSize);
                        backUploadProgress.set((int) (100 * currentSize / totalSize));
                    }
                }, new OSSCompletedCallback() {
                    @Override
                    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                        handleFailure((PutObjectRequest) request, clientException, serviceException);
                    }

                    @Override
                    public void onSuccess(OSSRequest request, OSSResult result) {
                        handleSuccess((PutObjectRequest)request, (PutObjectResult) result);
                    }

                    public void handleSuccess(PutObjectRequest request, PutObjectResult result) {
                        tempFile.delete();
                        // Stored before backUploading clears, so submit never finds the back idle
                        // without its key.
                        OCRViewModel.this.backObjectKey = request.getObjectKey();
                        backUploading.set(false);
                        Logger.debug(TAG, "上传身份证反面成功，objectKey：" + OCRViewModel.this.backObjectKey);
                    }

                    public void handleFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        tempFile.delete();
                        backUploading.set(false);
                        // Clearing the card data and the key makes submit ask for the back side
                        // again.
                        backCardData = null;
                        OCRViewModel.this.backObjectKey = null;
                        backImage.set(null);
                        showMessage(R.string.upload_failed);
                        if (clientException != null) {
                            Logger.error(TAG, clientException.getMessage());
                        }
                        if (serviceException != null) {
                            Logger.error(TAG, serviceException.getRawMessage());
                        }
                    }
                });
            }
        });
    }
}
