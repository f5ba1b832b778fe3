/*
 * Drives the ID card screen, OCRActivity, through Robolectric against TestServer. Each scan taps a
 * card side, runs the SuperEmployeeIDCardActivity that the app starts, and hands its result back.
 * It then waits until the view model's preparing, uploading and parsing flags for both sides are
 * clear. A full run uploads both images to the server's object store and submits them, after which
 * both the local User and the server's customer record show the user as verified. The other tests
 * check the order in which submit reports missing or rejected input, and the daily scan count kept
 * in UserConfig.
 */
package com.alrivel.superemployee.identify;

import static com.alrivel.superemployee.TestServer.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.TestServer;
import com.alrivel.superemployee.databinding.FragmentOcrBinding;
import com.alrivel.superemployee.db.bean.User;
import com.alrivel.superemployee.db.bean.UserConfig;
import com.alrivel.superemployee.util.ResourceUtils;
import com.alrivel.superemployee.util.UserManager;
import com.fasterxml.jackson.databind.JsonNode;
import com.linkface.idcard.IDCardActivity;
import com.linkface.ocr.idcard.IDCard;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * ID card verification: both sides scanned through the Linkface stand-in, uploaded to the
 * server's OSS, submitted to identityAuth; the submit checks and the daily scan limit.
 */
@RunWith(RobolectricTestRunner.class)
public class IdCardVerifyTest {
    /**
     * The two images use different colours, so each upload can be matched byte for byte to the
     * side that produced it.
     */
    private static final byte[] FRONT_JPEG = jpeg(0x336699);
    private static final byte[] BACK_JPEG = jpeg(0x993366);
    private TestServer server;
    private Activity activity;
    private FragmentOcrBinding binding;

    @Before
    public void setUp() throws Exception {
        // The login happens before the activity is built, so the screen starts with a logged-in
        // user.
        server = TestServer.start();
        server.login(TestServer.PHONE_PLAIN);
        activity = Robolectric.buildActivity(OCRActivity.class).setup().get();
        // The binding is reached through one of its bound views, tv_tip.
        binding = DataBindingUtil.findBinding(activity.findViewById(R.id.tv_tip));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** A card-sized photo as the camera would give it. */
    private static byte[] jpeg(int rgb) {
        // The image is 428 by 270 pixels, with one pixel per column at row x % 270. The line wraps
        // back to the top after 270 columns, and its colour makes the encoded bytes differ between
        // the two sides.
        BufferedImage image = new BufferedImage(428, 270, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 428; x++) {
            image.setRGB(x, x % 270, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            // The checked IOException cannot escape a method used to initialise static fields, so
            // it is rethrown as an AssertionError.
            throw new AssertionError(e);
        }
        return out.toByteArray();
    }

    /**
     * The tests vary only type: normal is accepted, and copy is rejected with a request for the
     * original card.
     */
    private static IDCard front(String type, String name) {
        IDCard card = new IDCard();
        card.setType(type);
        card.setName(name);
        card.setNumber("11010119900307123X");
        card.setNation("汉");
        card.setAddress("北京市东城区一号");
        return card;
    }

    /**
     * Validity is a start-end range. The tests use one that has already ended, one in the future,
     * and one ending in 长期, which is accepted.
     */
    private static IDCard back(String validity) {
        IDCard card = new IDCard();
        card.setAuthority("北京市公安局东城分局");
        card.setValidity(validity);
        return card;
    }

    /** Taps a side's image, runs the scanner the app starts and hands its result back. */
    private void scan(boolean frontSide, IDCard card, byte[] image) {
        // Queues the card and image that the next scanner run will return.
        IDCardActivity.setNextScan(card, image);
        (frontSide ? binding.ivIdCardFront : binding.ivIdCardBack).performClick();
        // The tap must start an activity for a result, and it has to be the app's own
        // SuperEmployeeIDCardActivity.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SuperEmployeeIDCardActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity scanner = Robolectric.buildActivity(SuperEmployeeIDCardActivity.class, started.intent).setup().get();
        // Idling the main looper lets the scanner run, set its result and finish before that
        // result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.isFinishing());
        // The scanner's result code and intent are delivered back to OCRActivity as a returning
        // activity's result would be.
        shadowOf(activity).receiveResult(started.intent, shadowOf(scanner).getResultCode(),
                shadowOf(scanner).getResultIntent());
        final OCRViewModel vm = binding.getViewModel();
        // All six flags must be false, so this returns only after the scanned side has been
        // prepared, uploaded and parsed, or its handling has ended early.
        waitUntil(() -> !vm.frontPreparing.get() && !vm.frontUploading.get() && !vm.frontParsing.get()
                && !vm.backPreparing.get() && !vm.backUploading.get() && !vm.backParsing.get());
    }

    private void submitShows(int res) {
        ((ViewGroup) binding.getRoot()).getChildAt(1).performClick();
        assertEquals(ResourceUtils.getString(res), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanBothSidesUploadAndSubmitVerifiesTheUser() {
        scan(true, front("normal", "张三"), FRONT_JPEG);
        // The front image is stored under an object key built from customer number 10000002 with a
        // face.jpg suffix.
        assertArrayEquals(FRONT_JPEG, server.server.getObject("10000002/10000002face.jpg"));
        TextView name = (TextView) ((ViewGroup) binding.tvRealName.getParent()).getChildAt(1);
        TextView number = (TextView) ((ViewGroup) binding.tvIdNumber.getParent()).getChildAt(1);
        assertEquals("张三", name.getText().toString());
        // The number is displayed with spaces in 6-4-4-4 groups, while the stored idCard below
        // keeps the unspaced form.
        assertEquals("110101 1990 0307 123X", number.getText().toString());

        scan(false, back("20150101-20450101"), BACK_JPEG);
        assertArrayEquals(BACK_JPEG, server.server.getObject("10000002/10000002back.jpg"));

        ((ViewGroup) binding.getRoot()).getChildAt(1).performClick();
        // Submit completes asynchronously, and the activity finishing marks its end.
        waitUntil(() -> activity.isFinishing());
        assertEquals(ResourceUtils.getString(R.string.verify_success), ShadowToast.getTextOfLatestToast());
        User user = UserManager.getCurrentUser();
        assertEquals(1, user.getIdentityTag());
        assertEquals("张三", user.getUserName());
        assertEquals("11010119900307123X", user.getIdCard());
        JsonNode customer = server.customer("10000002");
        assertEquals(1, customer.path("identityTag").asInt());
        assertEquals("11010119900307123X", customer.path("idCard").asText());
        // The server record refers to the back image by the same object key that the upload used.
        assertEquals("10000002/10000002back.jpg", customer.path("identity").path("idCardNegativeImage").asText());
    }

    @Test
    public void submitChecksRunInTheCodesOrder() {
        OCRViewModel vm = binding.getViewModel();
        // a binding pass before a view model is set
        FragmentOcrBinding.inflate(activity.getLayoutInflater()).executePendingBindings();
        // While any side is still uploading, submit only asks the user to wait, before it checks
        // whether the sides were scanned.
        vm.backUploading.set(true);
        ((ViewGroup) binding.getRoot()).getChildAt(1).performClick();
        assertEquals("请等待身份证识别完成", ShadowToast.getTextOfLatestToast());
        vm.backUploading.set(false);
        submitShows(R.string.please_scan_front);

        // A copy is rejected: a toast asks for the original card and frontImage is cleared, so
        // submit reports the front as missing again.
        scan(true, front("copy", "张三"), FRONT_JPEG);
        assertEquals(ResourceUtils.getString(R.string.please_use_original_id_card), ShadowToast.getTextOfLatestToast());
        assertNull(vm.frontImage.get());
        submitShows(R.string.please_scan_front);

        scan(true, front("normal", "张三"), FRONT_JPEG);
        // With the front accepted, the next check that fails is the one for the back.
        submitShows(R.string.please_scan_back);

        // A validity range that has already ended is rejected with id_card_invalidate and leaves
        // the back counted as unscanned.
        scan(false, back("20000101-20200101"), BACK_JPEG);
        assertEquals(ResourceUtils.getString(R.string.id_card_invalidate), ShadowToast.getTextOfLatestToast());
        submitShows(R.string.please_scan_back);

        scan(false, back("20150101-长期"), BACK_JPEG);
        TextView name = (TextView) ((ViewGroup) binding.tvRealName.getParent()).getChildAt(1);
        // Clearing the name field makes submit stop at the real-name check, so the server's
        // customer keeps identityTag 0.
        name.setText("");
        submitShows(R.string.please_input_real_name);
        assertEquals(0, server.customer("10000002").path("identityTag").asInt());
    }

    @Test
    public void tenScansADayThenTheLimitDialogUntilTheNextDay() {
        UserConfig config = UserManager.getUserConfig();
        // The count starts at 9 scans today, so one more scan reaches 10 and the next tap is
        // refused.
        config.setOcrCount(9);
        config.setOcrLatestTime(System.currentTimeMillis());
        UserManager.saveUserConfig(config);
        scan(true, front("normal", "张三"), FRONT_JPEG);
        assertEquals(10, UserManager.getUserConfig().getOcrCount());

        // At 10, tapping the back starts no scanner and shows the scan_too_much dialog instead.
        binding.ivIdCardBack.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.tv_msg);
        assertEquals(ResourceUtils.getString(R.string.scan_too_much), message.getText().toString());

        config = UserManager.getUserConfig();
        // Moving the last scan time back 24 hours makes the count restart, so the next scan leaves
        // it at 1 rather than 11.
        config.setOcrLatestTime(System.currentTimeMillis() - 24 * 3600 * 1000L);
        UserManager.saveUserConfig(config);
        scan(false, back("20150101-20450101"), BACK_JPEG);
        assertEquals(1, UserManager.getUserConfig().getOcrCount());
    }
}
