/*
 * Checks that the current user's row persists through UserManager and DaoWrapper. A login plus a
 * parsed user-info reply is stored with its work, week and home children, and a later reply
 * replaces the homes rather than appending to them. Clearing the user keeps the row but drops its
 * token, and a later login reuses that row. CoreTestSupport.resetCoreState brackets each test and
 * is also called between writing and reading, so every assertion checks what outlasted that reset.
 */
package com.alrivel.superemployee.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alrivel.superemployee.CoreTestSupport;
import com.alrivel.superemployee.db.bean.FollowWorkHome;
import com.alrivel.superemployee.db.bean.User;
import com.alrivel.superemployee.main.model.UserInfoModel;
import com.alrivel.superemployee.util.JsonUtils;
import com.alrivel.superemployee.util.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's rows through UserManager and DaoWrapper: login, the user info of the server with its
 * work, week and homes, and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDatabaseTest {

    /**
     * %s is filled by String.format with a comma-joined list of home objects, so one template can
     * carry two homes or one. The user object holds unknownField, which the model lacks, so
     * parsing has to tolerate unknown keys.
     */
    private static final String USER_INFO = "{\"transactionStatus\":{\"replyCode\":\"000000\",\"success\":true},"
            + "\"user\":{\"customerNumber\":\"C100\",\"userName\":\"张三\",\"mobilePhone\":\"13800138000\","
            + "\"isEntry\":1,\"identityTag\":1,\"availableBalance\":\"120.50\",\"unknownField\":3},"
            + "\"work\":{\"enterpriseName\":\"工厂A\",\"badgeStatus\":2,\"repayDate\":\"15\"},"
            + "\"week\":{\"totalAmount\":300.5,\"totalTimes\":2},"
            + "\"salary\":{\"accumTotalAmount\":8000,\"accumTotalMonthCount\":2},"
            + "\"followWorkHomeList\":[%s]}";
    /**
     * The two homes differ in every field, so the replacement check at the end can tell by address
     * which one remains.
     */
    private static final String HOME_1 = "{\"latitude\":\"31.2\",\"longitude\":\"121.4\",\"homeAddress\":\"一号宿舍\"}";
    private static final String HOME_2 = "{\"latitude\":\"31.3\",\"longitude\":\"121.5\",\"homeAddress\":\"二号宿舍\"}";

    @Before
    public void setUp() throws Exception {
        // The reset runs before and after each test so state left by one test cannot reach the
        // next.
        CoreTestSupport.resetCoreState();
    }

    @After
    public void tearDown() throws Exception {
        CoreTestSupport.resetCoreState();
    }

    @Test
    public void userInfoIsStoredWithWorkWeekAndHomesAndSurvivesTheCache() throws Exception {
        UserManager.saveLogin("C100", "token-1");
        // Both homes are joined with a comma, giving a two-element followWorkHomeList.
        UserManager.updateUserInfo(JsonUtils.fromJson(String.format(USER_INFO, HOME_1 + "," + HOME_2), UserInfoModel.class));

        // Resetting between write and read means the values below come from what outlasted the
        // reset, not from the objects just passed in.
        CoreTestSupport.resetCoreState();
        User user = UserManager.getCurrentUser();
        assertNotNull(user);
        assertEquals("token-1", user.getToken());
        assertEquals("张三", user.getUserName());
        assertEquals("120.50", user.getAvailableBalance());
        assertEquals("工厂A", user.getWork().getEnterpriseName());
        assertEquals(2, user.getWork().getBadgeStatus());
        assertEquals(300.5, user.getWeek().getTotalAmount(), 0.001);
        assertEquals(2, user.getWeek().getTotalTimes());
        assertEquals(2, user.getHomes().size());

        // A new reply replaces the homes instead of adding to them.
        UserManager.updateUserInfo(JsonUtils.fromJson(String.format(USER_INFO, HOME_2), UserInfoModel.class));
        // Reset again so the one-home count reflects what was stored by the second reply.
        CoreTestSupport.resetCoreState();
        Collection<FollowWorkHome> homes = UserManager.getCurrentUser().getHomes();
        assertEquals(1, homes.size());
        assertEquals("二号宿舍", homes.iterator().next().getHomeAddress());
    }

    @Test
    public void clearUserLogsOutButKeepsTheRowWithoutToken() throws Exception {
        UserManager.saveLogin("C200", "token-2");
        assertTrue(UserManager.isLoggedIn());

        UserManager.clearUser();

        assertFalse(UserManager.isLoggedIn());
        assertNull(UserManager.getCustomerNumber());
        // Read straight through DaoWrapper by customer number, since UserManager no longer reports
        // a customer after clearUser.
        User stored = DaoWrapper.DaoWrapperFactory.create(User.class).queryById("C200");
        assertNotNull(stored);
        assertNull(stored.getToken());

        // Logging in again finds the stored row.
        UserManager.saveLogin("C200", "token-3");
        // One row from queryAll shows that the second login reused the C200 row rather than
        // inserting another.
        List<User> users = DaoWrapper.DaoWrapperFactory.create(User.class).queryAll();
        assertEquals(1, users.size());
        assertEquals("token-3", UserManager.getCurrentUser().getToken());

        // Filters: every entry must match; an empty filter matches all.
        DaoWrapper<User> dao = DaoWrapper.DaoWrapperFactory.create(User.class);
        // A second customer gives two rows, so the filters below can tell matching one row from
        // matching all of them.
        UserManager.saveLogin("C201", "token-4");
        Map<String, Object> filter = new HashMap<>();
        filter.put("customerNumber", "C201");
        filter.put("token", "token-4");
        assertEquals(1, dao.queryByFilter(filter, null).size());
        // Only customerNumber changes while token stays token-4, and nothing matches, so one
        // matching entry is not enough.
        filter.put("customerNumber", "C200");
        assertEquals(0, dao.queryByFilter(filter, null).size());
        // An empty map applies no condition and returns both rows, C200 and C201.
        assertEquals(2, dao.queryByFilter(new HashMap<String, Object>(), null).size());
    }
}
