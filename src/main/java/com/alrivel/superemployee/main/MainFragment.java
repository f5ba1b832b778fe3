/*
 * Hosts the four main tabs in a view pager switched by a radio group, and shows the app-wide
 * prompts: the version update dialog, the APK download with its progress, and a balance dialog fed
 * by salary data. onViewCreated builds each child fragment with its own view model, routes that
 * view model's loading state to the shared loadingIndicator, and installs a pager adapter over the
 * fixed list. Tab choices flow from the radio group into the pager, while EventBus events and
 * MainNavigator calls from child tabs go through selectTab. The downloading flag links the
 * download listener back to the version check in onResume.
 */
package com.alrivel.superemployee.main;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.alrivel.superemployee.BaseDialog;
import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.common.ViewTag;
import com.alrivel.superemployee.databinding.MainFragmentBinding;
import com.alrivel.superemployee.account.LoginActivity;
import com.alrivel.superemployee.model.VersionModel;
import com.alrivel.superemployee.profile.PaySheetActivity;
import com.alrivel.superemployee.recruit.RecruitInfoListFragment;
import com.alrivel.superemployee.recruit.RecruitInfoListViewModel;
import com.alrivel.superemployee.ui.LoadingStateCallback;
import com.alrivel.superemployee.ui.widget.NoPreloadViewPager;
import com.alrivel.superemployee.util.AmountFormatter;
import com.alrivel.superemployee.util.AppUtils;
import com.alrivel.superemployee.util.DigestUtils;
import com.alrivel.superemployee.util.Logger;
import com.alrivel.superemployee.util.ResourceUtils;
import com.alrivel.superemployee.util.ToastUtils;
import com.alrivel.superemployee.util.UserManager;
import com.alrivel.superemployee.weekly.WeeklySpendFragment;
import com.alrivel.superemployee.weekly.WeeklySpendViewModel;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class MainFragment extends BaseFragment<MainViewModel>
        implements RadioGroup.OnCheckedChangeListener, MainNavigator,
        NoPreloadViewPager.OnPageChangeListener {

    private static final String TAG = "MainFragment";

    /**
     * Index of the tab shown at start and the initial value of currentTab; it must be valid both
     * as a pager position and as a child index of rgTabs.
     */
    private static final int DEFAULT_TAB = 0;
    private MainFragmentBinding binding;
    /**
     * Pages in tab order: each list index is the pager position and also the index of the matching
     * radio button, which selectTab and onCheckedChanged rely on.
     */
    private List<Fragment> fragments;

    /* 找活 */
    private RecruitInfoListViewModel recruitViewModel;
    /**
     * Each LoadingStateCallback pairs the shared loadingIndicator with one child view model and is
     * installed as that view model's showDialog callback in onViewCreated.
     */
    private LoadingStateCallback recruitObserver;
    /* 每周消费 */
    private WeeklySpendViewModel weeklySpendViewModel;
    private LoadingStateCallback weeklySpendObserver;
    /* 工资卡 */
    private WageCardViewModel wageCardViewModel;
    private LoadingStateCallback wageCardObserver;
    /* 我的 */
    private MeViewModel meViewModel;
    private LoadingStateCallback meObserver;

    /**
     * Built on the first non-zero balance and reused afterwards; later balances only change its
     * amount.
     */
    private ConfirmReceiveDialog balanceDialog;

    /* 更新相关 */
    private AlertDialog infoDialog;
    /**
     * Kept so showVersionDialog can skip a new dialog while this one is still showing.
     */
    private AlertDialog versionDialog;
    /**
     * Set just before a download starts and cleared on pause, completion or error; while true,
     * onResume skips the version check.
     */
    private boolean downloading;
    /**
     * Id returned when the download task starts; the cancel button of the progress dialog pauses
     * the task by this id.
     */
    private int downloadId;
    private NotificationManagerCompat notificationManager;
    /**
     * Shared by every download callback, so each notify(1, ...) replaces the same notification
     * instead of adding a new one.
     */
    private NotificationCompat.Builder notificationBuilder;

    /**
     * Last tab accepted by onCheckedChanged; checkLoginOrRedirect re-checks this button to undo a
     * refused switch to the Me tab.
     */
    private int currentTab = DEFAULT_TAB;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Receives ViewTag events in onEvent until onDestroy unregisters this fragment.
        EventBus.getDefault().register(this);

        // Each version that the main view model emits opens the update dialog, unless one is
        // already showing.
        viewModel.getVersionLiveData().observe(this, new SafeLiveData.NonNullObserver<VersionModel.Version>() {
            @Override
            public void onChanged(@NonNull VersionModel.Version version) {
                showVersionDialog(version);
            }
        });
        viewModel.getSalaryLiveData().observe(this, new SafeLiveData.NonNullObserver<Double>() {
            @Override
            public void onChanged(@NonNull final Double balance) {
                // A non-zero amount opens the dialog or refreshes it; zero only dismisses an
                // existing dialog. For example, 12.5 shows "12.5", and a later 0 closes it.
                if (balance != 0) {
                    showBalanceDialog(balance);
                } else if (balanceDialog != null) {
                    balanceDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the online config parameters on every resume; checkUpdateInfo reads its
        // "updateInfoTest" value from them.
        OnlineConfigAgent.getInstance().updateOnlineConfig(AppUtils.getContext());

        // Skipped during a download so the update dialog doesn't open again over the progress
        // dialog.
        if(!downloading) viewModel.checkVersion();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Capacity 4 matches the four tabs added below; the order of the add calls fixes the tab
        // order.
        fragments = new ArrayList<>(4);

        // Every tab follows the same steps: create its view model, route showDialog to a
        // LoadingStateCallback over loadingIndicator, give the view model to the fragment through
        // consume, and attach the fragment as the view model's view.
        RecruitInfoListFragment recruitInfoListFragment = RecruitInfoListFragment.newInstance();
        recruitViewModel = new RecruitInfoListViewModel();
        recruitObserver = new LoadingStateCallback(loadingIndicator, recruitViewModel);
        recruitViewModel.showDialog.setCallback(recruitObserver);
        recruitInfoListFragment.consume(recruitViewModel);
        recruitViewModel.attachView(recruitInfoListFragment);
        fragments.add(recruitInfoListFragment);

        WeeklySpendFragment weeklySpendFragment = WeeklySpendFragment.newInstance();
        weeklySpendViewModel = new WeeklySpendViewModel();
        weeklySpendObserver = new LoadingStateCallback(loadingIndicator, weeklySpendViewModel);
        weeklySpendViewModel.showDialog.setCallback(weeklySpendObserver);
        weeklySpendFragment.consume(weeklySpendViewModel);
        weeklySpendViewModel.attachView(weeklySpendFragment);
        fragments.add(weeklySpendFragment);

        WageCardFragment wageCardFragment = WageCardFragment.newInstance();
        wageCardViewModel = new WageCardViewModel();
        wageCardObserver = new LoadingStateCallback(loadingIndicator, wageCardViewModel);
        wageCardViewModel.showDialog.setCallback(wageCardObserver);
        wageCardViewModel.attachView(wageCardFragment);
        wageCardFragment.consume(wageCardViewModel);
        fragments.add(wageCardFragment);

        MeFragment meFragment = MeFragment.newInstance();
        meViewModel = new MeViewModel();
        meObserver = new LoadingStateCallback(loadingIndicator, meViewModel);
        meViewModel.showDialog.setCallback(meObserver);
        meFragment.consume(meViewModel);
        meViewModel.attachView(meFragment);
        fragments.add(meFragment);

        // The adapter returns the fragments built above instead of creating new ones, and the page
        // count is the list size.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        // The pager and the radio button are set together so the screen starts on one consistent
        // tab.
        binding.viewPager.setCurrentItem(DEFAULT_TAB, false);
        ((RadioButton) binding.rgTabs.getChildAt(DEFAULT_TAB)).setChecked(true);

        // The listeners are added only after the initial check, so setting up the default tab does
        // not run onCheckedChanged.
        binding.viewPager.setOnPageChangeListener(this);
        binding.rgTabs.setOnCheckedChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onActivityCreated, so no events reach this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);

        // Drops the references to the child view models created in onViewCreated.
        recruitViewModel = null;
        weeklySpendViewModel = null;
        wageCardViewModel = null;
        meViewModel = null;
    }

    @Override
    public View createContentView() {
        // The binding is created here, before onViewCreated reads binding.viewPager and
        // binding.rgTabs; the main view model's initData also runs here.
        binding = MainFragmentBinding.inflate(LayoutInflater.from(getActivity()));
        viewModel.initData();
        return binding.getRoot();
    }

    /**
     * Page events are ignored: the tab state is driven only by the radio group and by selectTab.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button id to a page index in fragments.
        int newTab;
        switch (checkedId) {
            case R.id.rb_find_job:
                newTab = 0;
                break;
            case R.id.rb_weekly_spend:
                newTab = 1;
                break;
            case R.id.rb_wage_card:
                newTab = 2;
                break;
            case R.id.rb_me:
                // checkLoginOrRedirect returns true when the user is not logged in and has already
                // re-checked the previous button, so the method returns without moving the pager
                // or changing currentTab. For example, logged out on tab 1, tapping Me shows a
                // toast, opens LoginActivity and leaves tab 1 selected.
                if (!checkLoginOrRedirect()) {
                    newTab = 3;
                } else {
                    return;
                }
                break;
            default:
                // Unknown ids fall back to the first tab.
                newTab = 0;
                break;
        }
        currentTab = newTab;
        binding.viewPager.setCurrentItem(newTab, false);
    }

    @Subscribe
    public void onEvent(ViewTag tag) {
        // Key 2 returns to the first tab and clears the user, key 3 only clears the user, and key
        // 5 selects the tab whose index is carried in the tag; other keys are ignored.
        switch (tag.getKey()) {
            case 2:
                selectTab(0);
                UserManager.clearUser();
                break;
            case 3:
                UserManager.clearUser();
                break;
            case 5:
                // The tag must hold an int index from 0 to 3, since selectTab uses it both as a
                // pager position and as a radio child index.
                selectTab((int) tag.getTag());
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否登录并做一系列跳转
     *
     * @return 未登录时返回 true
     */
    private boolean checkLoginOrRedirect() {
        // The button re-checked below fires onCheckedChanged again with the current tab's id,
        // which keeps the pager on that tab.
        if (!UserManager.isLoggedIn()) {
            ToastUtils.show(R.string.not_login);
            startActivity(new Intent(getActivity(), LoginActivity.class));
            // 切换回之前的页面
            ((RadioButton) binding.rgTabs.getChildAt(currentTab)).setChecked(true);
            return true;
        }
        return false;
    }

    @Override
    public void openPaySheet() {
        // Called by WageCardFragment through its parent fragment.
        startActivity(new Intent(getActivity(), PaySheetActivity.class));
    }

    @Override
    public void openWeeklySpend() {
        // Index 1 is the weekly-spend page in fragments.
        selectTab(1);
    }

    @Override
    public void finishHost() {
        // The fragment may already be detached, in which case there is no activity to finish.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Checking the button fires onCheckedChanged, which updates currentTab; for index 3 it also
     * runs the login check, which can move the selection back to the previous tab.
     */
    private void selectTab(int index) {
        binding.viewPager.setCurrentItem(index, false);
        ((RadioButton) binding.rgTabs.getChildAt(index)).setChecked(true);
    }

    private void checkUpdateInfo() {
        // An update dialog that is already showing is left as it is.
        if (infoDialog != null && infoDialog.isShowing()) {
            return;
        }
        // The update offer is read as JSON from the online config parameter "updateInfoTest"; an
        // empty value means nothing is shown.
        String updateInfoStr = OnlineConfigAgent.getInstance().getConfigParams(AppUtils.getContext(), "updateInfoTest");
        if (!TextUtils.isEmpty(updateInfoStr)) {
            try {
                JSONObject updateInfo = new JSONObject(updateInfoStr);
                int versionCode = updateInfo.getInt("versionCode");
                // The dialog appears only when the versionCode is above 70, and the cancel button
                // is added only when minVersion is at most 70. For example, versionCode 72 with
                // minVersion 71 gives a dialog that can't be cancelled.
                if (versionCode > 70) {
                    int minVersionCode = updateInfo.getInt("minVersion");
                    String title = updateInfo.getString("title");
                    final String url = updateInfo.getString("url");
                    String info = updateInfo.getString("info");
                    if (getActivity() != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle(title).setCancelable(false)
                                .setMessage(info)
                                .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The update button opens the configured URL in an
                                        // activity that can view it.
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                        startActivity(intent);
                                    }
                                });
                        if (70 >= minVersionCode) {
                            builder.setNegativeButton(R.string.cancel, null);
                        }
                        infoDialog = builder.create();
                        infoDialog.show();
                    }
                }
            } catch (Exception e) {
                // Bad JSON or a missing key is only printed, and then no dialog is shown.
                e.printStackTrace();
            }
        }
    }

    private void showVersionDialog(final VersionModel.Version version) {
        if (versionDialog != null && versionDialog.isShowing()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The update is forced when the parsed minVersion is greater than 70; a value that can't
        // be parsed counts as 0, so it is not forced. For example, "75" is forced, while "60" or
        // "abc" gets a cancel button.
        final boolean forced = 70 < AmountFormatter.parseInt(version.getMinVersion(), 0);
        // Literal backslash-n sequences in the info text become line breaks; the dialog can't be
        // cancelled, so only its buttons close it.
        builder.setTitle(R.string.find_new_version).setCancelable(false)
                .setMessage(version.getInfo() == null ? null : version.getInfo().replace("\\n", "\n"))
                .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Starts the download, and forced decides whether the progress dialog can
                        // be cancelled.
                        downloadApk(version.getDownloadUrl(), forced);
                    }
                });
        if (!forced) {
            builder.setNegativeButton(R.string.cancel, null);
        }
        versionDialog = builder.create();
        versionDialog.show();
    }

    private void downloadApk(String url, final boolean forced) {
        // Stored in fields because the listener callbacks and the cancel button use them after
        // this method returns.
        notificationManager = NotificationManagerCompat.from(AppUtils.getContext());
        notificationBuilder = new NotificationCompat.Builder(AppUtils.getContext())
                .setContentTitle(ResourceUtils.getString(R.string.updating))
                .setSmallIcon(R.mipmap.ic_launcher);
        // The file name is the MD5 of the URL inside the app's external files directory, so the
        // same URL always maps to the same file path.
        File path = new File(AppUtils.getContext().getExternalFilesDir(null) + File.separator + DigestUtils.md5(url) + ".apk");
        ProgressDialog dialog = null;
        // The progress dialog exists only if the fragment is attached; every callback checks
        // finalDialog for null.
        if (getActivity() != null) {
            dialog = new ProgressDialog(getActivity());
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle(R.string.downloading);
            // Only an optional update can be cancelled: the button pauses the task and removes
            // notification 1.
            if (!forced) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, ResourceUtils.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FileDownloader.getImpl().pause(downloadId);
                        notificationManager.cancel(1);
                    }
                });
            }
            dialog.show();
        }
        // Setup runs before the getImpl calls below.
        FileDownloader.setup(AppUtils.getContext());
        final ProgressDialog finalDialog = dialog;
        // Set before start so that a resume during the download skips the version check.
        downloading = true;
        // The download retries once automatically, and progress callbacks come at most every 500
        // ms.
        downloadId = FileDownloader.getImpl().create(url)
                .setPath(path.getAbsolutePath())
                .setAutoRetryTimes(1)
                .setCallbackProgressMinInterval(500)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The notification shows an indeterminate bar until the first progress
                        // callback.
                        Notification notification = notificationBuilder.setContentText(ResourceUtils.getString(R.string.start_download))
                                .setProgress(0, 0, true).build();
                        notificationManager.notify(1, notification);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The percentage is computed in long arithmetic so soFarBytes * 100 cannot
                        // overflow an int. For example, 5242880 of 10485760 bytes gives 50%.
                        // FLAG_NO_CLEAR keeps the user from swiping the notification away while
                        // the download runs.
                        Notification notification = notificationBuilder.setContentText(ResourceUtils.getString(R.string.download_progress)
                                + soFarBytes * 100L / totalBytes + "%").setProgress(totalBytes, soFarBytes, false).build();
                        notification.flags = Notification.FLAG_NO_CLEAR;
                        notificationManager.notify(1, notification);
                        if (finalDialog != null) {
                            // The dialog counts in bytes and labels the progress with formatted
                            // sizes, such as "5.00 MB/10.00 MB".
                            finalDialog.setMax(totalBytes);
                            finalDialog.setProgress(soFarBytes);
                            finalDialog.setProgressNumberFormat(Formatter.formatFileSize(AppUtils.getContext(), soFarBytes)
                                    + "/" + Formatter.formatFileSize(AppUtils.getContext(), totalBytes));
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // A pause, including one from the cancel button, ends the download state,
                        // so the next resume checks the version again.
                        downloading = false;
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The intent needs NEW_TASK because it is started from the application
                        // context below. The file URI and the package-archive MIME type make it an
                        // install request.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(Uri.parse("file://" + task.getTargetFilePath()),
                                "application/vnd.android.package-archive");
                        // Tapping the completion notification opens the same install intent, and
                        // auto-cancel removes the notification at that point.
                        PendingIntent pendingIntent = PendingIntent.getActivity(AppUtils.getContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                        Notification notification = notificationBuilder.setContentTitle(ResourceUtils.getString(R.string.app_name))
                                .setContentText(ResourceUtils.getString(R.string.download_complete))
                                .setContentIntent(pendingIntent)
                                .setAutoCancel(true)
                                .setProgress(0, 0, false).build();
                        notificationManager.notify(1, notification);
                        if (finalDialog != null) {
                            finalDialog.dismiss();
                        }
                        // The host activity is finished before the installer is launched.
                        finishHost();
                        try {
                            AppUtils.getContext().startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show(R.string.install_error);
                        }
                        downloading = false;
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // On failure the dialog closes, the notification switches to a failure
                        // message, and the download state is cleared so a later resume can offer
                        // the update again.
                        if (finalDialog != null) {
                            finalDialog.dismiss();
                        }
                        Notification notification = notificationBuilder.setContentTitle(ResourceUtils.getString(R.string.app_name))
                                .setContentText(ResourceUtils.getString(R.string.download_failure))
                                .setAutoCancel(true)
                                .setProgress(0, 0, false).build();
                        notificationManager.notify(1, notification);
                        Logger.e(TAG, "下载失败：" + e.getMessage());
                        downloading = false;
                    }
                }).start();
        // Binds the download service after the task has been started.
        FileDownloader.getImpl().bindService();
    }

    private void showBalanceDialog(double balance) {
        if (getActivity() != null) {
            // The listener is attached only once, when the dialog is created. In it, onCancel
            // requests withdrawSalary and onConfirm does nothing.
            if (balanceDialog == null) {
                balanceDialog = new ConfirmReceiveDialog(getActivity(), String.valueOf(balance), new BaseDialog.DialogListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {
                        viewModel.withdrawSalary();
                    }

                    @Override
                    public boolean interceptDismiss() {
                        return false;
                    }
                });
            }
            // Refreshes the amount when the dialog is reused for a new balance.
            balanceDialog.setAmount(String.valueOf(balance));
            balanceDialog.show();
        }
    }
}
