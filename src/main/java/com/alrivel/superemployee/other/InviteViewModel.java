/*
 * Holds the invite form, the loading flag and the invite-count model, and drives the screen's
 * actions. It reloads the invite count on initData, on pull-to-refresh, after a successful invite
 * and when an EventBus ViewTag with key 1 arrives. Navigation goes through a weak reference to the
 * attached navigator.
 */
package com.alrivel.superemployee.other;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.common.ViewTag;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.ResponseCallback;
import com.alrivel.superemployee.model.bean.BaseModel;
import com.alrivel.superemployee.mvvm.BaseViewModel;
import com.alrivel.superemployee.other.model.InviteCountModel;
import com.alrivel.superemployee.util.PhoneNumberEncryptor;
import com.alrivel.superemployee.util.PhoneNumberValidator;
import com.alrivel.superemployee.util.ToastUtils;
import com.alrivel.superemployee.util.UserManager;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Provides data for the invite screen.
 */
public class InviteViewModel extends BaseViewModel<InviteNavigator> implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
	public ObservableField<String> inviteeName = new ObservableField<>();
	public ObservableField<String> inviteePhone = new ObservableField<>();
	public ObservableField<Boolean> loading = new ObservableField<>();
	public ObservableField<InviteCountModel> inviteCount = new ObservableField<>();
	/**
	 * Weak so the view model does not keep the screen alive; it stays null until attachView runs.
	 */
	private WeakReference<InviteNavigator> viewRef;

	@Override
	protected void onCreate() {
		super.onCreate();
		// Registration lets onEvent receive ViewTag posts; unregistering in onDestroy stops
		// delivery once the screen is gone.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onEvent(ViewTag tag) {
		// Only key 1 triggers a refresh; other keys are ignored.
		switch (tag.getKey()) {
			case 1:
				refreshInviteCount();
				break;
		}
	}

	@Override
	public void initData() {
		refreshInviteCount();
	}

	/**
	 * save the reference
	 */
	@Override
	public void attachView(InviteNavigator view) {
		viewRef = new WeakReference<>(view);
	}

	public void pickContact() {
		// Does nothing if no view is attached or the view has been collected.
		if (viewRef != null && viewRef.get() != null) {
			viewRef.get().openContactPicker();
		}
	}

	/**
	 * invites a friend by name and phone number
	 */
	public void inviteFriend() {
		if (!UserManager.isLoggedIn()) {
			ToastUtils.show(R.string.not_login);
			viewRef.get().openLogin();
		} else {
			// The number is formatted before the empty and validity checks, so both checks see the
			// formatted value, which is also the one sent.
			String phoneNumber = PhoneNumberEncryptor.format(inviteePhone.get());
			// -1 means no validation error. The checks run in order and only the first failure is
			// shown: an empty name with an empty phone shows only the name message.
			int messageRes = -1;
			if (TextUtils.isEmpty(inviteeName.get())) {
				messageRes = R.string.please_input_friend_name;
			} else if (TextUtils.isEmpty(phoneNumber)) {
				messageRes = R.string.please_input_friend_mobile_phone_number;
			} else if (!PhoneNumberValidator.isValid(phoneNumber)) {
				messageRes = R.string.incorrect_phone_number;
			}

			if (messageRes != -1) {
				ToastUtils.show(messageRes);
			} else {
				// The progress shown here is hidden again in both the response and the failure
				// callback.
				showMessageRes(R.string.in_progress);
				ApiInvocationHandler.create(ApiEndpoints.class).recommendCustomer(UserManager.getCustomerNumber(), inviteeName.get(), phoneNumber)
										  .enqueue(BaseModel.class, new ResponseCallback<BaseModel>() {
											  @Override
											  public boolean onResponse(String replyCode, ApiResponse<BaseModel> response) {
												  BaseModel model = response.getBody();

												  if (model != null) {
													  // On success the form is cleared and the count
													  // reloaded; an unsuccessful body only hides the
													  // progress.
													  if (model.success()) {
														  ToastUtils.showSuccess(R.string.invite_success);
														  inviteeName.set(null);
														  inviteePhone.set(null);
														  refreshInviteCount();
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
		}
	}

	/**
	 * open the my invite's screen ,and if not login,then open login's screen
	 */
	public void openMyInvites() {
		if (viewRef != null && viewRef.get() != null) {
			if (!UserManager.isLoggedIn()) {
				ToastUtils.show(R.string.not_login);
				viewRef.get().openLogin();
			} else {
				viewRef.get().openMyInvitesScreen();
			}
		}
	}

	/**
	 * load the invite count of the current user
	 */
	private void refreshInviteCount() {
		if (!UserManager.isLoggedIn()) {
			// When logged out, loading still goes true then false, so bound views see a load that
			// has finished.
			loading.set(true);
			loading.set(false);
			return;
		}
		// loading stays true until one of the callbacks sets it back to false.
		loading.set(true);
		ApiInvocationHandler.create(ApiEndpoints.class).getRecommendRewardStats(UserManager.getCustomerNumber())
								  .enqueue(InviteCountModel.class, new ResponseCallback<InviteCountModel>() {
									  @Override
									  public boolean onResponse(String replyCode, ApiResponse<InviteCountModel> response) {
										  InviteCountModel model = response.getBody();
										  // A failed or empty reply keeps the previous count.
										  if (model != null && model.success()) {
											  inviteCount.set(model);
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

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		// Pull-to-refresh reloads only the invite count and leaves the form as it is.
		refreshInviteCount();
	}
}
