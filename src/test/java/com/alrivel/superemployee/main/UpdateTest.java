/*
 * Tests the home screen's update check against a TestServer started fresh for each test. The first
 * test keeps the server's own version list and follows an accepted offer through the progress
 * dialog, the downloader's service, the saved file, the install intent and the completion
 * notification. The second replaces the list with setVersions and pauses and resumes the activity
 * to run the check again. It asserts which lists give no offer, a cancellable offer or a forced
 * one. versionReads is the signal awaitVersionCheck waits on, so no assertion runs before the
 * answer exists.
 */
package com.alrivel.superemployee.main;

import static com.alrivel.superemployee.CoreTestSupport.showing;
import static com.alrivel.superemployee.TestServer.awaitCalls;
import static com.alrivel.superemployee.TestServer.runUntil;
import static com.alrivel.superemployee.TestServer.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.TestServer;
import com.alrivel.superemployee.util.DigestUtils;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The update check: the home screen asks the server for its version list on resume, offers a
 * version above its own (70) and downloads it with FileDownloader, whose service runs in the app's
 * process (assets/filedownloader.properties).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * Only ever compared against a snapshot taken in awaitVersionCheck, so its absolute value does
     * not matter.
     */
    private final AtomicInteger versionReads = new AtomicInteger();
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Puts these versions (code, minimum, ...) into the server's data, counting its reads of them. */
    private void setVersions(String... codeAndMin) {
        // elements() is overridden so that every call to it on this array increments versionReads,
        // which is the hook awaitVersionCheck watches.
        ArrayNode versions = new ArrayNode(JsonNodeFactory.instance) {
            @Override
            public Iterator<JsonNode> elements() {
                versionReads.incrementAndGet();
                return super.elements();
            }
        };
        server.server.data().set("versions", versions);
        // Arguments are read in pairs, so setVersions("71", "70") adds one row with versionCode
        // 71, minVersion 70, info "v71" and downloadUrl apk/se_71.apk. With no arguments the list
        // stays empty, and an odd count indexes past the end and throws.
        for (int i = 0; i < codeAndMin.length; i += 2) {
            versions.addObject().put("versionCode", codeAndMin[i]).put("minVersion", codeAndMin[i + 1])
                    .put("info", "v" + codeAndMin[i]).put("downloadUrl", "apk/se_" + codeAndMin[i] + ".apk");
        }
    }

    /** Runs start, which checks the version, and waits until the answer has been handled. */
    private void awaitVersionCheck(Runnable start) {
        // The snapshot is taken before start runs, so a read left over from an earlier check
        // cannot satisfy the wait below.
        int reads = versionReads.get();
        start.run();
        waitUntil(() -> versionReads.get() > reads);
        awaitCalls();
    }

    /**
     * Only the negative button's visibility tells the two kinds of offer apart: it is visible on
     * an optional update and hidden on a forced one.
     */
    private static boolean canCancel(AlertDialog dialog) {
        return dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() == View.VISIBLE;
    }

    @Test
    public void newerVersionIsOfferedAndUpdateDownloadsItThenInstalls() throws Exception {
        // No setVersions call here, so the offer comes from the server's default list and its
        // message is asserted exactly.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        runUntil(() -> showing(AlertDialog.class) != null);
        AlertDialog offer = showing(AlertDialog.class);
        assertEquals("1. 周薪明细按月查看\n2. 修复已知问题",
                ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        assertTrue(canCancel(offer));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work queued by the click, so the progress dialog is showing before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ProgressDialog progress = showing(ProgressDialog.class);
        assertNotNull(progress);

        // Android starts the downloader's service, which startService asked for
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FileDownloadService.SharedMainProcessService.class.getName(), service.getComponent().getClassName());
        // The started service is only recorded, so the test creates it and delivers the start
        // command itself; without this the download never begins and the wait below never ends.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);
        // The activity finishing marks the end of the flow: by then the file, the closed dialog
        // and the install intent asserted below must all exist.
        runUntil(main::isFinishing);

        // The expected file is named from the md5 of the full download URL plus ".apk" in the
        // external files dir. The same URL is read again to get the bytes the saved file must
        // equal.
        String url = server.server.getBaseUrl() + "apk/super_employee_71.apk";
        File apk = new File(main.getExternalFilesDir(null), DigestUtils.md5(url) + ".apk");
        byte[] served;
        try (InputStream in = new URL(url).openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        assertFalse(progress.isShowing());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        // The completion notification is looked up under id 1.
        Notification done = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1);
        assertEquals(main.getString(R.string.download_complete), done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void onlyAVersionAboveTheAppsIsOfferedAndAMinimumAboveItForcesIt() throws Exception {
        // An empty list first, so the check run by setup() offers nothing and the controller is
        // left resumed for the pause/resume cycles below.
        setVersions();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class);
        awaitVersionCheck(home::setup);
        // Each list must leave no dialog. 70 equals the app's own code, "7l" is not a plain
        // number, and the last list holds the rows (69, 0) and (90, 90). The assertion message is
        // the list's first code, so a failure names the case.
        String[][] silent = {{"70", "80"}, {"7l", "80"}, {"69", "0", "90", "90"}};
        for (String[] versions : silent) {
            setVersions(versions);
            awaitVersionCheck(() -> home.pause().resume());
            assertNull(versions[0], showing(AlertDialog.class));
        }

        // 71 is above 70 while its minimum of 70 is not, so the offer shows the info text "v71"
        // and can be cancelled. After the negative click no dialog remains.
        setVersions("71", "70");
        awaitVersionCheck(() -> home.pause().resume());
        assertEquals("v71", ((TextView) showing(AlertDialog.class).findViewById(android.R.id.message)).getText().toString());
        assertTrue(canCancel(showing(AlertDialog.class)));
        showing(AlertDialog.class).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(showing(AlertDialog.class));

        // A minimum of 71 is above the app's 70, so the offer is forced: the cancel button is
        // hidden and back leaves the dialog showing.
        setVersions("72", "71");
        awaitVersionCheck(() -> home.pause().resume());
        AlertDialog forced = showing(AlertDialog.class);
        assertFalse(canCancel(forced));
        forced.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(forced.isShowing());
    }
}
