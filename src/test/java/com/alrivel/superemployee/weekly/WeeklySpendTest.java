/*
 * Robolectric tests for the weekly pay tab, the clock-in photo screen and the work card screen
 * against a TestServer started and stopped around each test. openTab logs customer 10000001 in and
 * waits for the tab's weeks to load, and the row helpers read that tab, so they work only after
 * openTab. shoot acts as the camera: it registers a capture handler and the media provider, writes
 * a JPEG to the output the app names, and returns RESULT_OK. assertUploaded then checks the
 * compressed file against the object the server received. Each test ends by reading the server's
 * weekly or work data and the tab's status rows.
 */
package com.alrivel.superemployee.weekly;

import static com.alrivel.superemployee.CoreTestSupport.find;
import static com.alrivel.superemployee.CoreTestSupport.home;
import static com.alrivel.superemployee.CoreTestSupport.next;
import static com.alrivel.superemployee.CoreTestSupport.started;
import static com.alrivel.superemployee.CoreTestSupport.string;
import static com.alrivel.superemployee.CoreTestSupport.texts;
import static com.alrivel.superemployee.TestServer.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.StartApp;
import com.alrivel.superemployee.TestServer;
import com.alrivel.superemployee.account.LoginActivity;
import com.alrivel.superemployee.account.WorkCardActivity;
import com.alrivel.superemployee.account.WorkCardViewModel;
import com.alrivel.superemployee.common.ViewTag;
import com.alrivel.superemployee.databinding.FragmentClockInPhotoBinding;
import com.alrivel.superemployee.databinding.FragmentWeeklySpendBinding;
import com.alrivel.superemployee.databinding.FragmentWorkCardBinding;
import com.alrivel.superemployee.main.MainActivity;
import com.alrivel.superemployee.profile.PaySheetDetailActivity;
import com.alrivel.superemployee.util.UserManager;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

/**
 * The weekly pay tab, the clock-in photo and the work card photo against the server
 * replacement; the camera is played by the test, which writes a JPEG where the app asked.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklySpendTest {
    /**
     * Set by openTab; main and tab are used by the row helpers afterwards.
     */
    private TestServer server;
    private MainActivity main;
    private FragmentWeeklySpendBinding tab;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Logs 10000001 in, starts the home screen and opens the weekly tab once it has loaded. */
    private void openTab() {
        server.login(TestServer.PHONE_VERIFIED);
        // home opens the home screen on the weekly tab. The wait needs both the loaded weeks and a
        // cleared loading flag before the rows are read.
        main = home(R.id.rb_weekly_spend);
        tab = find(main, FragmentWeeklySpendBinding.class);
        waitUntil(() -> tab.getViewModel().spendModel.get() != null && !tab.getViewModel().loading.get());
    }

    /**
     * The apply row is the sibling just before the upload row in their shared parent, so this
     * depends on that layout order.
     */
    private View applyRow() {
        ViewGroup rows = (ViewGroup) uploadRow().getParent();
        return rows.getChildAt(rows.indexOfChild(uploadRow()) - 1);
    }

    private View uploadRow() {
        return (View) tab.statusDesText.getParent();
    }

    /**
     * Taps the photo area and plays the camera, with the media provider that Android asks about its
     * output: a 1600x1200 JPEG goes to the file the app named, then RESULT_OK comes back.
     */
    private static void shoot(Activity activity, View photoArea) throws Exception {
        // Without the camera feature and a handler for ACTION_IMAGE_CAPTURE, the app shows
        // open_camera_failed instead of starting a capture. The media provider is registered under
        // the MediaStore authority so the output the app names can be resolved.
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        pm.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        pm.addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Robolectric.setupContentProvider(StartApp.MediaProvider.class, MediaStore.AUTHORITY);
        photoArea.performClick();
        assertFalse(string(R.string.open_camera_failed).equals(ShadowToast.getTextOfLatestToast()));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 5 is the capture request that both photo screens start.
        assertEquals(5, request.requestCode);
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Every pixel gets a random opaque color from a Random seeded with 7, so each run writes
        // the same 1600x1200 JPEG at quality 90.
        Bitmap picture = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[1600 * 1200];
        Random random = new Random(7);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        }
        picture.setPixels(pixels, 0, 1600, 0, 0, 1600, 1200);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data, so the app must read the photo from the file it named in
        // EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
    }

    /** The compressed file is what reached the server under the uploaded key, at most 1280 px. */
    private void assertUploaded(ClockInViewModel vm) throws Exception {
        // Reads only the bounds of the compressed file at photoUri, without decoding its pixels.
        // The 1600-wide shot is expected back at 800 wide.
        File compressed = new File(Uri.parse(vm.photoUri.get()).getPath());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(compressed)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        assertEquals(800, bounds.outWidth);
        assertTrue(vm.uploadedObjectKey.startsWith("10000001/week/"));
        // The stored object's bytes must equal the compressed file, so the upload sent that file
        // unchanged.
        assertArrayEquals(Files.readAllBytes(compressed.toPath()), server.server.getObject(vm.uploadedObjectKey));
    }

    @Test
    public void weeklyTabShowsTheServersWeeks() {
        openTab();
        // The server's quota shows as 300, only the apply row is visible, and the user is marked
        // as entered.
        assertEquals(string(R.string.weekly_spend_quota, "300"), tab.quotaText.getText().toString());
        assertEquals(View.VISIBLE, applyRow().getVisibility());
        assertEquals(string(R.string.apply_weekly_spend) + "|", texts(applyRow()));
        assertEquals(View.GONE, uploadRow().getVisibility());
        assertEquals(1, UserManager.getCurrentUser().getIsEntry());

        // a clock-in heard while no weeks are loaded still reloads them
        TestServer.awaitCalls();
        // After the pending calls settle, the loaded weeks are cleared and a ViewTag with id 9 is
        // posted. The tab must load its weeks again in answer to that event.
        tab.getViewModel().spendModel.set(null);
        EventBus.getDefault().post(new ViewTag(9, null));
        waitUntil(() -> tab.getViewModel().spendModel.get() != null);
    }

    @Test
    public void rulesTextHasItsBoldPhrasesAndTheSampleLink() {
        openTab();
        Spanned rules = (Spanned) tab.ruleText.getText();
        String text = rules.toString();
        // Each phrase passes when a bold StyleSpan starts where the phrase first occurs and is
        // exactly as long as the phrase; bold is OR-ed over all spans.
        for (String phrase : new String[]{"每周四可申请", "周五18:00前放款", "扣除", "打卡照", "生产线自拍照"}) {
            boolean bold = false;
            for (StyleSpan span : rules.getSpans(0, rules.length(), StyleSpan.class)) {
                bold |= span.getStyle() == Typeface.BOLD && text.indexOf(phrase) == rules.getSpanStart(span)
                        && rules.getSpanEnd(span) - rules.getSpanStart(span) == phrase.length();
            }
            assertTrue(phrase, bold);
        }
        ClickableSpan[] links = rules.getSpans(0, rules.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // The only link covers the text's last four characters, and clicking it opens the sample
        // photo screen.
        assertEquals(text.length() - 4, rules.getSpanStart(links[0]));
        links[0].onClick(tab.ruleText);
        ClockInPhotoDemoActivity demo = next(ClockInPhotoDemoActivity.class);
        assertEquals(string(R.string.clock_in_photo_demo), demo.getTitle().toString());
    }

    @Test
    public void clockInPhotoIsCompressedUploadedAndSubmitted() throws Exception {
        openTab();
        // The apply row opens the clock-in screen, where child 0 of the root is the photo area and
        // child 2 is the submit button.
        applyRow().performClick();
        ClockInActivity clockIn = next(ClockInActivity.class);
        FragmentClockInPhotoBinding binding = find(clockIn, FragmentClockInPhotoBinding.class);
        final ClockInViewModel vm = binding.getViewModel();
        shoot(clockIn, ((ViewGroup) binding.getRoot()).getChildAt(0));
        // Waits for compression and upload to finish, which gives the object key.
        waitUntil(() -> vm.uploadedObjectKey != null && !vm.uploading.get());
        assertUploaded(vm);

        ((ViewGroup) binding.getRoot()).getChildAt(2).performClick();
        // Submitting sends the key. The server then stores it with canUpload 0, the tab shows the
        // checking status and the upload row in place of the apply row.
        waitUntil(clockIn::isFinishing);
        JsonNode weekly = server.customer("10000001").path("weekly");
        assertEquals(vm.uploadedObjectKey, weekly.path("clockInImage").asText());
        assertEquals(0, weekly.path("canUpload").asInt());
        waitUntil(() -> string(R.string.weekly_spend_is_checking).equals(tab.statusDesText.getText().toString()));
        assertEquals(View.VISIBLE, uploadRow().getVisibility());
        assertTrue(texts(uploadRow()), texts(uploadRow()).startsWith(string(R.string.applying) + "|"));
        assertEquals(View.GONE, applyRow().getVisibility());
    }

    @Test
    public void submitWithoutPhotoIsRefusedAndSubmitWhileWorkingWaits() throws Exception {
        server.login(TestServer.PHONE_VERIFIED);
        // Counted before the screen is built, so the screen's own token pool can be told apart
        // from pools that already exist.
        long tokenPools = tokenPoolThreads();
        ClockInActivity clockIn = Robolectric.buildActivity(ClockInActivity.class).setup().get();
        FragmentClockInPhotoBinding binding = find(clockIn, FragmentClockInPhotoBinding.class);
        final ClockInViewModel vm = binding.getViewModel();
        View submit = ((ViewGroup) binding.getRoot()).getChildAt(2);
        submit.performClick();
        // Submitting before any photo only shows a toast and keeps the screen open.
        assertEquals(string(R.string.please_take_clock_in_photo_first), ShadowToast.getTextOfLatestToast());
        assertFalse(clockIn.isFinishing());

        shoot(clockIn, ((ViewGroup) binding.getRoot()).getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        // Right after the shot, compression or upload is still running. Submitting now shows the
        // dialog and sends nothing yet, as canUpload still at 1 shows; the submit goes through
        // once the upload ends.
        assertTrue(vm.compressing.get() || vm.uploading.get());
        submit.performClick();
        assertTrue(vm.showDialog.get());
        assertEquals(1, server.customer("10000001").path("weekly").path("canUpload").asInt());
        waitUntil(clockIn::isFinishing);
        assertEquals(string(R.string.upload_success), ShadowToast.getTextOfLatestToast());
        JsonNode weekly = server.customer("10000001").path("weekly");
        // The server marks the week with distributeStatus 2 and stores the uploaded key.
        assertEquals(2, weekly.path("distributeStatus").asInt());
        assertEquals(vm.uploadedObjectKey, weekly.path("clockInImage").asText());
        // the screen's token pool keeps no thread once the token is fetched
        waitUntil(() -> tokenPoolThreads() == tokenPools);
    }

    /** Threads of fixed pools (of default name) waiting for a task. */
    private static long tokenPoolThreads() {
        // Counts threads named "pool-", the default name for executor threads, whose stacks
        // include a LinkedBlockingQueue frame. That matches idle workers blocked waiting for a
        // queued task.
        return Thread.getAllStackTraces().entrySet().stream().filter(e -> e.getKey().getName().startsWith("pool-")
                && Arrays.stream(e.getValue()).anyMatch(frame -> frame.getClassName().endsWith("LinkedBlockingQueue"))).count();
    }

    @Test
    public void workCardPhotoIsUploadedAndSubmitted() throws Exception {
        // With weekPayTag 0 and a badge status of 4 plus a remark, the tab shows the badge row
        // that leads to the work card screen.
        server.customer("10000001").put("weekPayTag", 0);
        ((ObjectNode) server.customer("10000001").get("work")).put("badgeStatus", 4).put("badgeRemark", "照片模糊");
        openTab();
        View badgeRow = (View) main.findViewById(R.id.tv_badge_label).getParent();
        assertEquals(View.VISIBLE, badgeRow.getVisibility());
        badgeRow.performClick();
        WorkCardActivity workCard = next(WorkCardActivity.class);
        FragmentWorkCardBinding binding = find(workCard, FragmentWorkCardBinding.class);
        final WorkCardViewModel vm = binding.getViewModel();
        ViewGroup root = (ViewGroup) binding.getRoot();
        // The root's children, in order: the company name, the status, the photo area, the remark,
        // and the submit button, which stays hidden until a photo is uploaded.
        assertEquals("苏州华东电子科技有限公司", ((TextView) root.getChildAt(0)).getText().toString());
        assertEquals(string(R.string.work_card_verify_failure), ((TextView) root.getChildAt(1)).getText().toString());
        assertEquals("照片模糊", ((TextView) root.getChildAt(3)).getText().toString());
        assertEquals(View.GONE, root.getChildAt(4).getVisibility());
        waitUntil(() -> !vm.loading.get());
        // The current badge picture loads from the server before a new one is shot.
        assertTrue(vm.avatar.get().endsWith("images/badge-10000001.png"));

        shoot(workCard, root.getChildAt(2));
        waitUntil(() -> vm.uploadedObjectKey != null && !vm.uploading.get());
        assertUploaded(vm);
        shadowOf(Looper.getMainLooper()).idle();
        // The submit button appears only after the upload.
        assertEquals(View.VISIBLE, root.getChildAt(4).getVisibility());
        root.getChildAt(4).performClick();
        waitUntil(workCard::isFinishing);
        JsonNode work = server.customer("10000001").path("work");
        // Submitting stores the key with badgeStatus 2, and the badge row's second text changes to
        // the upload-success label.
        assertEquals(2, work.path("badgeStatus").asInt());
        assertEquals(vm.uploadedObjectKey, work.path("badgeImage").asText());
        waitUntil(() -> string(R.string.work_card_upload_success).equals(
                ((TextView) ((ViewGroup) badgeRow).getChildAt(1)).getText().toString()));
    }

    @Test
    public void uploadRowActionsAndLoggedOutUploadOpensLogin() {
        ObjectNode weekly = (ObjectNode) server.customer("10000001").get("weekly");
        // canUpload 0 with distributeStatus 4 shows the upload row with the failure status, and
        // its remark is kept for the dialog.
        weekly.put("canUpload", 0).put("distributeStatus", 4).put("distributeRemark", "打卡照不清晰");
        openTab();
        assertEquals(View.VISIBLE, uploadRow().getVisibility());
        assertEquals(string(R.string.weekly_spend_apply_failure), tab.statusDesText.getText().toString());

        // The remark icon opens a dialog with the server's remark text.
        main.findViewById(R.id.iv_status_remark).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("打卡照不清晰"));

        View action = main.findViewById(R.id.tv_status_action);
        action.performClick();
        // While logged in, the status action opens the pay sheet detail with page_type 2. Once
        // clearUser has run, the same tap opens login instead.
        Intent detail = started(PaySheetDetailActivity.class);
        assertEquals(2, detail.getIntExtra("com.alrivel.superemployee.page_type", 0));

        UserManager.clearUser();
        action.performClick();
        started(LoginActivity.class);
    }
}
