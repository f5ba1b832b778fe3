/*
 * Hosts the main screen. It hides the bar, builds a MainViewModel and a MainFragment, and hands
 * the fragment to the view model in onCreate. Back must be pressed twice within three seconds to
 * leave. On platforms before Android N, two input-method fields are cleared when the activity is
 * destroyed.
 */
package com.alrivel.superemployee.main;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.mvvm.BaseMVVMActivity;
import com.alrivel.superemployee.mvvm.IViewModel;
import com.alrivel.superemployee.mvvm.ViewModelOwner;
import com.alrivel.superemployee.util.ReflectUtils;
import com.alrivel.superemployee.util.ToastUtils;

public class MainActivity extends BaseMVVMActivity {
  private static final String TAG = "MainActivity";
  private long lastBackPressTime = 0;

  @NonNull @Override protected IViewModel createViewModel() {
    return findOrCreateViewModel();
  }

  @NonNull @Override protected BaseFragment createFragment() {
    return findOrCreateFragment();
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The cast on the next line needs viewModel to be the MainViewModel from findOrCreateViewModel
    // and fragment to implement ViewModelOwner.
    setBarVisibility(View.GONE);
    ((MainViewModel) viewModel).attachView((ViewModelOwner) fragment);
  }

  @NonNull protected MainFragment findOrCreateFragment() {
    return MainFragment.newInstance();
  }

  @NonNull protected MainViewModel findOrCreateViewModel() {
    return new MainViewModel();
  }

  @Override public void onBackPressed() {
    // lastBackPressTime starts at 0, so the first press always shows the toast. With a press at
    // 10,000 ms and the next at 12,500 ms, the gap is 2,500, not above 3,000, so the activity
    // closes. A gap of 3,500 shows the toast again and restarts the window.
    if (System.currentTimeMillis() - lastBackPressTime > 3000) {
      ToastUtils.showShort(R.string.tap_again_to_exit);
      lastBackPressTime = System.currentTimeMillis();
    } else {
      super.onBackPressed();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // release the views the input method manager still holds on older platforms
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
      ReflectUtils.clearField(inputMethodManager, "mServedView");
      ReflectUtils.clearField(inputMethodManager, "mNextServedView");
    }
  }
}
