/*
 * Backs the weekly spend page. It loads the customer's recent two weeks of pay into spendModel,
 * copies several of its fields into the saved user, and turns clicks into view calls. It is
 * subscribed to EventBus from onCreate to onDestroy, so other screens can refresh it with ViewTag
 * events; ClockInViewModel posts key 9 after a submit. loading is true while a request is in
 * flight. rejectRemarkEvent carries a reject remark to the view.
 */
package com.alrivel.superemployee.weekly;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.common.ViewTag;
import com.alrivel.superemployee.db.bean.User;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.ResponseCallback;
import com.alrivel.superemployee.main.SafeLiveData;
import com.alrivel.superemployee.mvvm.BaseViewModel;
import com.alrivel.superemployee.ui.UIHelper;
import com.alrivel.superemployee.util.ToastUtils;
import com.alrivel.superemployee.util.UserManager;
import com.alrivel.superemployee.weekly.model.WeeklySpendModel;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WeeklySpendViewModel extends BaseViewModel<WeeklySpendView>
        implements OnRefreshListener {

    public final ObservableField<Boolean> loading = new ObservableField<>();
    public final ObservableField<WeeklySpendModel> spendModel = new ObservableField<>();
    /**
     * Private, with only a getter, so only this model sets values.
     */
    private final SafeLiveData<String> rejectRemarkEvent = new SafeLiveData<>();

    public SafeLiveData<String> getRejectRemarkEvent() {
        return rejectRemarkEvent;
    }

    /**
     * Held weakly so the model does not keep a destroyed view alive.
     */
    private WeakReference<WeeklySpendView> viewRef;

    @Override
    protected void onCreate() {
        // Must be paired with the unregister in onDestroy. EventBus holds registered subscribers,
        // so without it this model would keep receiving events after the page is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ViewTag viewTag) {
        // Keys 1 and 11 reload, and 2 and 3 drop the model so clicks ask for a refresh. Key 8
        // patches the badge status and key 9 blocks uploading; both then reload from the server.
        switch (viewTag.getKey()) {
            case 1:
                initData();
                break;
            case 2:
            case 3:
                spendModel.set(null);
                break;
            case 8: {
                // Only key 8 reads the tag, which must print as an integer, for example "2" gives
                // 2. Key 9's null tag is never read.
                int changeStatus = Integer.parseInt(viewTag.getTag().toString());
                // With no model yet (or a dropped one) only the reload below runs.
                if (spendModel.get() != null) {
                    spendModel.get().setBadgeStatus(changeStatus);
                    // Mutating the held object fires no change, and setting the same reference
                    // again is ignored, so notifyChange makes bound views re-read it.
                    spendModel.notifyChange();
                }
                loadSpend();
                break;
            }
            case 9:
                if (spendModel.get() != null) {
                    spendModel.get().setCanUpload(0);
                    spendModel.notifyChange();
                }
                loadSpend();
                break;
            case 11:
                loadSpend();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        loadSpend();
    }

    @Override
    public void attachView(WeeklySpendView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadSpend();
    }

    private void loadSpend() {
        // Set before every request, including the ones that event handlers trigger.
        loading.set(true);
        ApiInvocationHandler.create(ApiEndpoints.class)
                .getRecentTwoWeeksPay(UserManager.getCustomerNumber())
                .enqueue(WeeklySpendModel.class, new ResponseCallback<WeeklySpendModel>() {
                    @Override
                    public boolean onResponse(String requestTag, ApiResponse<WeeklySpendModel> apiResponse) {
                        WeeklySpendModel model = apiResponse.getBody();
                        // Only a successful body replaces the model, so a failed load keeps the
                        // previous data on screen.
                        if (model != null && model.success()) {
                            spendModel.set(model);

                            // Copies the week-pay tag, the entry flag and, if the user has a work
                            // record, the badge status into the current user, then saves it
                            // through saveUser.
                            User user = UserManager.getCurrentUser();
                            if (user != null) {
                                user.setWeekPayTag(model.getWeekPayTag());
                                user.setIsEntry(model.getIsEntry());
                                if (user.getWork() != null) {
                                    user.getWork().setBadgeStatus(model.getBadgeStatus());
                                }
                                UserManager.saveUser(user);
                            }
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

    public void onBadgeClick() {
        // Each click handler needs a live view. This one and onBadgeImageClick also need a loaded
        // model, and only show a pull-to-refresh hint without one.
        if (viewRef != null && viewRef.get() != null) {
            if (spendModel.get() == null) {
                ToastUtils.show(R.string.please_pull_to_refresh);
            } else {
                viewRef.get().openWorkCard(
                        spendModel.get().getFactoryName(),
                        spendModel.get().getBadgeImage(),
                        spendModel.get().getBadgeStatus(),
                        spendModel.get().getBadgeRemark()
                        );
            }
        }
    }

    public void onBadgeImageClick() {
        if (viewRef != null && viewRef.get() != null) {
            if (spendModel.get() == null) {
                ToastUtils.show(R.string.please_pull_to_refresh);
            } else {
                viewRef.get().openClockIn();
            }
        }
    }

    public void onUploadClick() {
        if (viewRef != null && viewRef.get() != null) {
            // Depends only on login state, not on a loaded model.
            if (UserManager.isLoggedIn()) {
                viewRef.get().openPaySheetDetail();
            } else {
                UIHelper.openLogin();
            }
        }
    }

    public void onRejectRemarkClick() {
        // Only a non-empty remark is emitted, so the view is never asked to show a blank one.
        if (spendModel.get() != null && !TextUtils.isEmpty(spendModel.get().getRejectRemark())) {
            rejectRemarkEvent.setValue(spendModel.get().getRejectRemark());
        }
    }
}
