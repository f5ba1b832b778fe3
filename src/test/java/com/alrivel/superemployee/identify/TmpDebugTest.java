package com.alrivel.superemployee.identify;

import com.alrivel.superemployee.TestServer;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.model.AccessTokenModel;
import com.alrivel.superemployee.util.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmpDebugTest {
    @Test
    public void debug() throws Exception {
        TestServer s = TestServer.start();
        s.login(TestServer.PHONE_PLAIN);
        AccessTokenModel m = ApiInvocationHandler.create(ApiEndpoints.class).getAccessToken(UserManager.getCustomerNumber()).execute(AccessTokenModel.class).getBody();
        System.out.println("DBG endpoint=" + m.getEndpoint() + " bucket=" + m.getBucketName());
        System.out.println("DBG isIP localhost=" + com.alibaba.sdk.android.oss.common.utils.OSSUtils.isValidateIP("localhost"));
        System.out.println("DBG isNumeric=" + android.net.InetAddresses.isNumericAddress("localhost"));
        final boolean[] r = new boolean[2];
        Thread t = new Thread(() -> { try { r[0] = com.alibaba.sdk.android.oss.common.utils.OSSUtils.isValidateIP("localhost"); r[1] = android.net.InetAddresses.isNumericAddress("localhost"); } catch (Exception e) { e.printStackTrace(); } });
        t.start(); t.join();
        System.out.println("DBG bg isIP=" + r[0] + " " + r[1] + " sdk=" + android.os.Build.VERSION.SDK_INT);
        System.out.println("DBG isNumeric 127=" + android.net.InetAddresses.isNumericAddress("127.0.0.1") + " foo.example=" + android.net.InetAddresses.isNumericAddress("foo.example"));
        s.stop();
    }
}
