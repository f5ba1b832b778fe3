/*
 * Keeps the logged-in user in a static cache backed by the User table and a customerNumber
 * preference. The preference says whose row is current and that row holds the token.
 * getCurrentUser, getCustomerNumber and getToken reload the cache from these two on demand, so a
 * session survives restarts. saveLogin and clearUser begin and end a session, and updateUserInfo
 * merges server profile data into the stored user and its work, week and followed-home rows.
 * Changes post ViewTag events on EventBus and keep crash-report user data in step.
 */
package com.alrivel.superemployee.util;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.alrivel.superemployee.common.ViewTag;
import com.alrivel.superemployee.db.DaoWrapper;
import com.alrivel.superemployee.db.EmployeeDbHelper;
import com.alrivel.superemployee.db.bean.FollowWorkHome;
import com.alrivel.superemployee.db.bean.User;
import com.alrivel.superemployee.db.bean.UserConfig;
import com.alrivel.superemployee.db.bean.Week;
import com.alrivel.superemployee.db.bean.Work;
import com.alrivel.superemployee.main.model.UserInfoModel;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserManager {
    /**
     * Null means either not loaded yet or logged out. Every reader reloads it from the preference
     * before giving up.
     */
    private static User currentUser;


    /**
     * Loads the user first if it is not cached, so the token is cleared in the database too. The
     * row is kept with a null token, so a later saveLogin with the same number reuses it.
     */
    public static void clearUser() {
        DaoWrapper<User> userDao = DaoWrapper.DaoWrapperFactory.create(User.class);
        if (currentUser == null) {
            currentUser = userDao.queryById(PrefsUtil.get("customerNumber", null));
        }

        if (currentUser != null) {
            currentUser.setToken(null);
            userDao.createOrUpdate(currentUser);
        }

        currentUser = null;
        PrefsUtil.remove("customerNumber");
        CrashReport.removeUserData(AppUtils.getContext(), "userName");
        CrashReport.removeUserData(AppUtils.getContext(), "phoneNumber");
    }

    /**
     * Reuses an existing row and keeps its profile fields, replacing only the token. The event is
     * posted after the row is written.
     */
    public static void saveLogin(String customerNumber, String token) {
        CrashReport.putUserData(AppUtils.getContext(), "customerNumber", customerNumber);
        PrefsUtil.put("customerNumber", customerNumber);
        DaoWrapper<User> userDao = DaoWrapper.DaoWrapperFactory.create(User.class);
        User user = userDao.queryById(customerNumber);
        if (user == null) {
            user = new User();
            user.setCustomerNumber(customerNumber);
        }
        user.setToken(token);
        currentUser = user;
        userDao.createOrUpdate(user);
        // login event
        EventBus.getDefault().post(new ViewTag(1));
    }

    /**
     * Does nothing when the model has no user. Change detection compares against the old cached
     * user before anything is overwritten.
     */
    public static void updateUserInfo(@NonNull UserInfoModel infoModel) {
        User user = infoModel.getUser();
        if (user != null) {
            CrashReport.putUserData(AppUtils.getContext(), "userName", user.getUserName());
            CrashReport.putUserData(AppUtils.getContext(), "phoneNumber", user.getMobilePhone());

            User oldUser = getCurrentUser();
            // With no previous user, the info-changed event is always posted.
            if (oldUser == null) {
                // user info changed event
                EventBus.getDefault().post(new ViewTag(11));
            } else {
                boolean isEntryChanged = oldUser.getIsEntry() != user.getIsEntry();
                boolean payTagChanged = oldUser.getWeekPayTag() != user.getWeekPayTag();
                Work oldWork = oldUser.getWork();
                Work newWork = infoModel.getWork();
                // True when exactly one of the two works is null, or when both exist with
                // different badge statuses. When both are null it is false.
                boolean badgeStatusChanged = !((newWork == null && oldWork == null) ||
                        (newWork != null && oldWork != null
                                && newWork.getBadgeStatus() == oldWork.getBadgeStatus()));
                if (isEntryChanged || payTagChanged || badgeStatusChanged) {
                    EventBus.getDefault().post(new ViewTag(11));
                }
            }

            user.setSalary(infoModel.getSalary());
            // The server's user object replaces the cached one, so the session token is copied
            // over. Otherwise getToken and isLoggedIn would lose it.
            if (currentUser != null) {
                user.setToken(currentUser.getToken());
            }
            CrashReport.setUserId(user.getMobilePhone());
            Work work = infoModel.getWork();
            if (work != null) {
                work.setCustomerNumber(user.getCustomerNumber());
                user.setWork(work);
                DaoWrapper<Work> workDao = DaoWrapper.DaoWrapperFactory.create(Work.class);
                workDao.createOrUpdate(work);
            }

            Week week = infoModel.getWeek();
            if (week != null) {
                week.setCustomerNumber(user.getCustomerNumber());
                user.setWeek(week);
                DaoWrapper<Week> weekDao = DaoWrapper.DaoWrapperFactory.create(Week.class);
                weekDao.createOrUpdate(week);
            }

            // All followed homes for this customer are deleted before the new list is written, so
            // homes missing from the new list do not remain. If the model's list is null, the old
            // homes are removed and none are added. A failed delete is only logged.
            try {
                DeleteBuilder<FollowWorkHome, ?> deleteBuilder =
                        EmployeeDbHelper.getInstance().getDao(FollowWorkHome.class)
                                .deleteBuilder();
                deleteBuilder.where().eq("customerNumber", user.getCustomerNumber());
                deleteBuilder.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }

            List<FollowWorkHome> homeList = infoModel.getFollowWorkHomeList();
            if (homeList != null) {
                user.setHomes(homeList);
                DaoWrapper<FollowWorkHome> followDao =
                        DaoWrapper.DaoWrapperFactory.create(FollowWorkHome.class);
                for (FollowWorkHome home : homeList) {
                    home.setUser(user);
                    followDao.createOrUpdate(home);
                }
            }

            // The user is cached and saved last, after its work, week and home rows.
            currentUser = user;
            DaoWrapper<User> userDao = DaoWrapper.DaoWrapperFactory.create(User.class);
            userDao.createOrUpdate(user);

            // refresh event
            EventBus.getDefault().post(new ViewTag(6));
        }
    }

    /**
     * A missing or empty preference leaves the result null.
     */
    public static User getCurrentUser() {
        if (currentUser == null) {
            String customerNumber = PrefsUtil.get("customerNumber", null);
            if (!TextUtils.isEmpty(customerNumber)) {
                currentUser = DaoWrapper.DaoWrapperFactory.create(User.class)
                        .queryById(customerNumber);
            }
        }
        return currentUser;
    }

    /**
     * If the incoming user has no token, it inherits the current one. The preference is not
     * changed.
     */
    public static void saveUser(User user) {
        User oldUser = getCurrentUser();
        if (TextUtils.isEmpty(user.getToken()) && oldUser != null) {
            user.setToken(oldUser.getToken());
        }
        DaoWrapper.DaoWrapperFactory.create(User.class).createOrUpdate(user);
        currentUser = user;
    }

    /**
     * When loading from the preference, the stored number is returned even if no User row matches
     * it.
     */
    public static String getCustomerNumber() {
        String customerNumber = null;
        if (currentUser == null) {
            customerNumber = PrefsUtil.get("customerNumber", null);
            if (customerNumber != null) {
                currentUser = DaoWrapper.DaoWrapperFactory.create(User.class).queryById
                        (customerNumber);
            }
        } else {
            customerNumber = currentUser.getCustomerNumber();
        }
        return customerNumber;
    }

    /**
     * The user id sent in every request's sessionContext: the customer number, null when logged
     * out.
     */
    public static String getUserId() {
        return getCustomerNumber();
    }

    /**
     * The authorization of every request's sessionContext: the login token, null when logged out.
     */
    public static String getAuthorizationReason() {
        return getToken();
    }

    public static String getToken() {
        if (currentUser == null) {
            String customerNumber = PrefsUtil.get("customerNumber", null);
            if (customerNumber != null) {
                currentUser = DaoWrapper.DaoWrapperFactory.create(User.class).queryById
                        (customerNumber);
            }
        }
        return currentUser == null ? null : currentUser.getToken();
    }

    /**
     * When nothing is stored, a new config is returned without being saved, so the caller must
     * pass it to saveUserConfig to keep it.
     */
    public static UserConfig getUserConfig() {
        UserConfig config = DaoWrapper.DaoWrapperFactory.create(UserConfig.class)
                .queryById(getCustomerNumber());

        if (config == null) {
            config = new UserConfig();
            config.setCustomerNumber(UserManager.getCustomerNumber());
        }
        return config;
    }

    public static void saveUserConfig(UserConfig config) {
        DaoWrapper.DaoWrapperFactory.create(UserConfig.class).createOrUpdate(config);
    }

    /**
     * True only when both the customer number and the token are non-empty. After clearUser, both
     * read as null.
     */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getCustomerNumber()) && !TextUtils.isEmpty(getToken());
    }
}
