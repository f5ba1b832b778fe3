/*
 * Drives the profile screen. It keeps the current user in an observable field and refreshes it
 * from the server and from EventBus ViewTag events. Taps become either calls on a weakly held
 * MeView or one-off live data events asking for entry, identity, work or logout confirmation.
 * onCreate registers with EventBus and onDestroy unregisters, so events arrive only between the
 * two. logout clears local state at once through its own ViewTag(2) event, without waiting for the
 * server.
 */
package com.alrivel.superemployee.main;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.common.ViewTag;
import com.alrivel.superemployee.db.bean.User;
import com.alrivel.superemployee.db.bean.Work;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.ResponseCallback;
import com.alrivel.superemployee.main.model.UserInfoModel;
import com.alrivel.superemployee.model.bean.BaseModel;
import com.alrivel.superemployee.mvvm.BaseViewModel;
import com.alrivel.superemployee.profile.model.AgentModel;
import com.alrivel.superemployee.util.AppUtils;
import com.alrivel.superemployee.util.ToastUtils;
import com.alrivel.superemployee.util.UserManager;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MeViewModel extends BaseViewModel<MeView> implements OnRefreshListener {
  /**
   * Null means there is no signed-in user, or the user has no token; every profile action checks
   * it first.
   */
  public ObservableField<User> user = new ObservableField<>();

  /**
   * Set to true before each fetchUserInfo call and back to false when that request answers or
   * fails.
   */
  public ObservableField<Boolean> loading = new ObservableField<>();

  private final SafeLiveData<Boolean> entryRequiredEvent = new SafeLiveData<>();
  private final SafeLiveData<Boolean> identityRequiredEvent = new SafeLiveData<>();
  private final SafeLiveData<Boolean> workRequiredEvent = new SafeLiveData<>();
  private final SafeLiveData<Boolean> logoutConfirmEvent = new SafeLiveData<>();
  private final SafeLiveData<AgentModel> agentLiveData = new SafeLiveData<>();

  public SafeLiveData<Boolean> getEntryRequiredEvent() {
    return entryRequiredEvent;
  }

  public SafeLiveData<Boolean> getIdentityRequiredEvent() {
    return identityRequiredEvent;
  }

  public SafeLiveData<Boolean> getWorkRequiredEvent() {
    return workRequiredEvent;
  }

  public SafeLiveData<Boolean> getLogoutConfirmEvent() {
    return logoutConfirmEvent;
  }

  public SafeLiveData<AgentModel> getAgentLiveData() {
    return agentLiveData;
  }

  @Override public void initData() {
    this.loading.set(true);
    fetchUserInfo();
  }

  /**
   * Held weakly, so this model does not keep the view alive; every view action does nothing when
   * attachView has not run or the view is gone.
   */
  private WeakReference<MeView> viewRef;

  @Override public void attachView(MeView view) {
    viewRef = new WeakReference<>(view);
  }

  @Override protected void onCreate() {
    EventBus.getDefault().register(this);
  }

  @Override protected void onResume() {
    refreshUser();
  }

  @Override protected void onDestroy() {
    EventBus.getDefault().unregister(this);
  }

  /**
   * Keys 1, 6, 7, 8 and 12 reload the user, keys 2 and 3 clear it, and other keys are ignored; the
   * ViewTag(2) that logout posts reaches this same handler.
   */
  @Subscribe public void onEvent(ViewTag tag) {
    switch (tag.getKey()) {
      case 1:
      case 6:
      case 7:
      case 8:
      case 12:
        refreshUser();
        break;
      case 2:
      case 3:
        clearUser();
        break;
      default:
        break;
    }
  }

  private void refreshUser() {
    User model = UserManager.getCurrentUser();
    // A new request is sent only while the work badge status is 0; the cached user is shown either
    // way.
    if (model != null && model.getWork() != null && model.getWork().getBadgeStatus() == 0) {
      this.loading.set(true);
      fetchUserInfo();
    }
    // A user without a token counts as signed out and is stored as null.
    user.set(model == null || TextUtils.isEmpty(model.getToken()) ? null : model);
    // ObservableField.set does not notify when the same object is set again, so notifyChange
    // forces bindings to redraw a user that was updated in place.
    user.notifyChange();
  }

  private void clearUser() {
    user.set(null);
  }

  public void onCompanyClick() {
    if (this.user.get() == null) {
      ToastUtils.showShort(R.string.please_pull_to_refresh);
      return;
    }
    // A user with identityTag 1 gets no company screen and no message.
    if (this.user.get()
        .getIdentityTag() == 1) {
      return;
    }
    if (viewRef != null && viewRef.get() != null) {
      viewRef.get()
          .showCompany();
    }
  }

  public void onEntryClick() {
    if (this.user.get() == null) {
      ToastUtils.showShort(R.string.please_pull_to_refresh);
      return;
    }
    // Any isEntry value other than 1, including 0, raises the entry-required event instead of
    // opening the contacts.
    if (1 != this.user.get()
        .getIsEntry()) {
      entryRequiredEvent.setValue(true);
      return;
    }
    if (viewRef != null && viewRef.get() != null) {
      viewRef.get()
          .openUserContact();
    }
  }

  public void onIdentityClick() {
    if (this.user.get() == null) {
      ToastUtils.showShort(R.string.please_pull_to_refresh);
      return;
    }
    // identityTag 1 opens the identity screen; any other value raises the identity-required event.
    if (this.user.get()
        .getIdentityTag() == 1) {
      if (viewRef != null && viewRef.get() != null) {
        viewRef.get()
            .showIdentity();
      }
      return;
    }
    identityRequiredEvent.setValue(true);
  }

  public void onBadgeClick() {
    if (this.user.get() == null) {
      ToastUtils.showShort(R.string.please_pull_to_refresh);
      return;
    }
    // The checks run in order: identityTag 0 asks for identity, then an isEntry other than 1 asks
    // for work, so a tag such as 2 passes the first check. The work card opens only when Work is
    // non-null.
    if (this.user.get()
        .getIdentityTag() == 0) {
      identityRequiredEvent.setValue(true);
      return;
    }
    if (1 != this.user.get()
        .getIsEntry()) {
      workRequiredEvent.setValue(true);
      return;
    }
    if (viewRef != null && viewRef.get() != null) {
      Work model = this.user.get() == null ? null : this.user.get()
          .getWork();
      if (model != null) {
        viewRef.get()
            .openWorkCard(model.getEnterpriseName(), model.getBadgeImage(), model.getBadgeStatus(), model.getBadgeRemark());
      } else {
        ToastUtils.showShort(R.string.please_pull_to_refresh);
      }
    }
  }

  public void onFirstActionClick() {
    if (viewRef != null && viewRef.get() != null) {
      viewRef.get().openMyFollowing();
    }
  }

  public void onSecondActionClick() {
    if (viewRef != null && viewRef.get() != null) {
      viewRef.get().openMySignUp();
    }
  }

  public void onThirdActionClick() {
    if (viewRef != null && viewRef.get() != null) {
      viewRef.get().openInvite();
    }
  }

  public void onMiddleActionClick() {
    if (viewRef != null && viewRef.get() != null) {
      viewRef.get().openBankCard();
    }
  }

  public void onPhoneClick() {
    if (viewRef != null && viewRef.get() != null) {
      viewRef.get().openModifyPhone();
    }
  }

  public void onFeedbackClick() {
    if (viewRef != null && viewRef.get() != null) {
      viewRef.get()
          .showFeedback();
    }
  }

  public void onAboutClick() {
    if (viewRef != null && viewRef.get() != null) {
      viewRef.get()
          .showAbout();
    }
  }

  public void fetchAgent() {
    showMessageRes(R.string.loading);
    ApiInvocationHandler.create(ApiEndpoints.class)
        .getAgentInfo(UserManager.getCustomerNumber())
        .enqueue(AgentModel.class, new ResponseCallback<AgentModel>() {
          @Override public boolean onResponse(String errorCode, ApiResponse<AgentModel> response) {
            AgentModel model = response.getBody();
            if (model != null) {
              agentLiveData.setValue(model);
              // The agent model is published even when the request is unsuccessful, and the
              // callback then returns true. It returns false for a success, an empty body or a
              // failure, and the dialog closes on every path.
              if (!model.success()) {
                hideDialog();
                return true;
              }
            }
            hideDialog();
            return false;
          }

          @Override public boolean onFailure(Throwable throwable) {
            hideDialog();
            return false;
          }
        });
  }

  public void logout() {
    // The finish request is sent without waiting for it; local sign-out happens immediately,
    // whatever the server answers.
    ApiInvocationHandler.create(ApiEndpoints.class)
        .applyFinishAll()
        .enqueue(BaseModel.class, new ResponseCallback<BaseModel>() {
          @Override public boolean onResponse(String errorCode, ApiResponse<BaseModel> response) {
            return true;
          }

          @Override public boolean onFailure(Throwable throwable) {
            return true;
          }
        });
    EventBus.getDefault()
        .post(new ViewTag(2, null));
    // A local broadcast with the action com.alrivel.superemployee.finish_all goes to receivers
    // registered for it in this process.
    LocalBroadcastManager.getInstance(AppUtils.getContext())
        .sendBroadcast(new Intent("com.alrivel.superemployee.finish_all"));
    ToastUtils.showLong(R.string.logout_success);
  }

  public void onLogoutClick() {
    // Only raises the confirmation event; it does not sign out by itself.
    logoutConfirmEvent.setValue(true);
  }

  @Override public void onRefresh(RefreshLayout refreshLayout) {
    this.loading.set(true);
    fetchUserInfo();
  }

  private void fetchUserInfo() {
    ApiInvocationHandler.create(ApiEndpoints.class)
        .getUserInfo(UserManager.getCustomerNumber())
        .enqueue(UserInfoModel.class, new ResponseCallback<UserInfoModel>() {
          @Override public boolean onResponse(String errorCode, ApiResponse<UserInfoModel> response) {
            UserInfoModel infoModel = response.getBody();
            // UserManager is updated only on success; the user field is not changed here.
            if (infoModel != null && infoModel.success()) {
              UserManager.updateUserInfo(infoModel);
            }
            loading.set(false);
            return false;
          }

          @Override public boolean onFailure(Throwable throwable) {
            loading.set(false);
            return false;
          }
        });
  }

  public void onMessageClick() {
    if (viewRef != null && viewRef.get() != null) {
      viewRef.get()
          .showMessages();
    }
  }

  public void onQrCodeClick() {
    if (viewRef != null && viewRef.get() != null) {
      viewRef.get()
          .showQrCode();
    }
  }

  void handleSignResult(int resultCode) {
    // Any result other than RESULT_OK leaves the state unchanged; on success a toast shows and the
    // user info is reloaded.
    if (resultCode == Activity.RESULT_OK) {
      this.loading.set(true);
      ToastUtils.showShort(R.string.sign_success);
      this.loading.set(true);
      fetchUserInfo();
    }
  }
}
