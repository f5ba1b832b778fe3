/*
 * Runs the app end to end against a local AppServer, playing both the user and the device. start()
 * keeps a stack of live activities, and each tap from -Dtaps goes to the top one. The main looper
 * is then advanced in real-time steps so server replies are handled. After that, a started service
 * is created and run once, a started activity is built and pushed (or, for the camera, answered
 * from -Dphoto), and finished activities are popped with their results handed down. find and
 * collect pick a tap's target, and printTexts dumps each screen; the server is stopped in finally
 * whatever fails.
 */
package com.alrivel.superemployee;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alrivel.superemployee.http.ApiPath;
import com.linkface.idcard.IDCardActivity;
import com.linkface.ocr.idcard.IDCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the server replacement on 127.0.0.1, points
 * ApiPath.baseUrl at it and runs the app under Robolectric, the Android host here, from its
 * manifest: the Application named there (SEApplication), then the launcher activity, as Android
 * would, and the activities and services the app starts. It prints the texts the screen shows and
 * saves a screenshot to target/start-screen.png; -Dtaps=... is a user's input (see below), and each
 * screen is printed after it.
 * It does the host's part and no more.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Port 0 unless -Dport is given, so any free port is taken; baseUrl is assigned before any
        // activity is built, so the app's first requests already go to this server.
        AppServer server = new AppServer(Integer.getInteger("port", 0));
        ApiPath.baseUrl = server.start();
        try {
            // Resolves the entry point as a home screen would: ACTION_MAIN plus CATEGORY_LAUNCHER,
            // limited to this package; found.get(0) throws if the manifest declares none and takes
            // the first if it declares several.
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launcher, 0);
            String name = found.get(0).activityInfo.name;
            System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
            System.out.println("Launcher: " + name);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            // The intent carries the class name so getIntent() in the activity matches what
            // Android would pass; setup() drives it through create, start and resume to a visible
            // window.
            Activity activity = Robolectric.buildActivity(cls, launcher.setClassName(launcher.getPackage(), name))
                    .setup().get();
            // Gives the launcher's startup requests time to be answered before its texts are
            // printed.
            settle();
            printTexts(activity.getWindow().getDecorView());
            // -Dtaps=rb_me,请输入手机号=13800138000,获取验证码,...,back: a user's taps on views (by id
            // name or the text they show), text typed into fields (by id name or hint; {sms} is the
            // code the server printed for the phone typed before), or the back key, in order
            Deque<Activity> screens = new ArrayDeque<>();
            // The top of this stack is the screen the next tap goes to; the bottom one, the
            // launcher, is never popped, even when it finishes.
            screens.push(activity);
            // Activities started for a result, mapped to the intent that started them, so that
            // their result can go back to the screen below once they finish.
            Map<Activity, Intent> requests = new HashMap<>();
            // The last phone number typed, kept so {sms} can be replaced with the code the server
            // sent to it; while none was typed, String.valueOf turns a missing code into the text
            // null.
            String phone = null;
            // The device's part: -Dphoto=file is the picture the camera takes, -DidCard=name,number,
            // nation,address,authority,validity the card the ID-card scanner reads (with that picture).
            String photo = System.getProperty("photo");
            if (photo != null) {
                // A fake camera: resolving ACTION_IMAGE_CAPTURE finds this entry and the camera
                // feature reads as present; MediaProvider is registered under MediaStore.AUTHORITY
                // to answer Android's scan of the output file.
                ResolveInfo camera = new ResolveInfo();
                camera.activityInfo = new ActivityInfo();
                camera.activityInfo.packageName = "camera";
                camera.activityInfo.name = "Camera";
                ShadowPackageManager packages = shadowOf(activity.getPackageManager());
                packages.addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
                packages.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
                Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
            }
            // The fields are split on commas, so none may contain one; any count other than six
            // leaves the scanner unset (an empty property splits into one field).
            String[] idCard = System.getProperty("idCard", "").split(",");
            for (String tap : System.getProperty("taps", "").split(",")) {
                if (tap.isEmpty()) {
                    continue;
                }
                activity = screens.peek();
                // Set again before every tap, so whichever tap starts a scan finds this card;
                // without -Dphoto the scan comes with no picture bytes.
                if (idCard.length == 6) {
                    IDCard card = new IDCard();
                    card.setName(idCard[0]);
                    card.setNumber(idCard[1]);
                    card.setNation(idCard[2]);
                    card.setAddress(idCard[3]);
                    card.setAuthority(idCard[4]);
                    card.setValidity(idCard[5]);
                    IDCardActivity.setNextScan(card, photo == null ? new byte[0] : Files.readAllBytes(Paths.get(photo)));
                }
                // Split at the first = only, so typed text may itself contain =;
                // 请输入手机号=13800138000 gives the hint 请输入手机号 and the text 13800138000.
                String[] typed = tap.split("=", 2);
                // back is tested first, so a view whose id or text is back can never be tapped.
                View view = "back".equals(tap) ? null : find(activity, typed[0], typed.length == 2);
                if ("back".equals(tap)) {
                    activity.onBackPressed();
                } else if (view == null) {
                    System.out.println("No view shows " + typed[0]);
                } else if (typed.length == 2) {
                    String text = typed[1].replace("{sms}", String.valueOf(server.lastSmsCode(phone)));
                    ((TextView) view).setText(text);
                    // Spaces are dropped before the test, so 138 0013 8000 also counts: a 1
                    // followed by exactly ten digits.
                    if (text.replace(" ", "").matches("1\\d{10}")) {
                        phone = text.replace(" ", "");
                    }
                } else {
                    // A label is often not clickable itself while the row around it is, so the
                    // click climbs to the nearest clickable ancestor; if there is none it lands on
                    // the topmost View, whose parent is not a View.
                    while (!view.isClickable() && view.getParent() instanceof View) {
                        view = (View) view.getParent();
                    }
                    view.performClick();
                }
                // a key press waits less, as a user pressing back twice does
                settle("back".equals(tap) ? 5 : 30);
                // At most one service per tap is started, and only one with an explicit component;
                // it is created and given one start command with flags 0 and startId 1.
                Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
                if (service != null && service.getComponent() != null) {
                    Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                            .asSubclass(Service.class), service).create().startCommand(0, 1);
                    settle();
                }
                // Each getNext call removes what it returns; the for-result record is kept so that
                // an identity match with its intent below tells a for-result start from a plain
                // one.
                ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null && forResult != null) {
                    next = forResult.intent;
                }
                // The -Dphoto file is copied to the path of EXTRA_OUTPUT, which must therefore be
                // a file URI, and RESULT_OK with no data goes back, as from a camera that wrote
                // the file it was given.
                if (next != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction()) && photo != null) {
                    Uri output = next.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                    Files.copy(Paths.get(photo), Paths.get(output.getPath()), StandardCopyOption.REPLACE_EXISTING);
                    shadowOf(activity).receiveResult(next, Activity.RESULT_OK, null);
                    settle();
                } else if (next != null && next.getComponent() == null) {
                    System.out.println("Started outside the app: " + next.getAction() + " " + next.getData());
                } else if (next != null) {
                    // Built with its own starting intent and pushed, so it becomes the target of
                    // the next tap.
                    screens.push(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next).setup().get());
                    if (forResult != null && forResult.intent == next) {
                        requests.put(screens.peek(), next);
                    }
                    settle();
                }
                // Pops finished screens from the top but never the last one; a screen started for
                // a result hands its result code and data to the screen now on top, e.g. B calls
                // setResult(RESULT_OK) and finish(), then A receives RESULT_OK for B's intent.
                while (screens.size() > 1 && screens.peek().isFinishing()) {
                    Activity done = screens.pop();
                    if (requests.containsKey(done)) {
                        shadowOf(screens.peek()).receiveResult(requests.remove(done), shadowOf(done).getResultCode(),
                                shadowOf(done).getResultIntent());
                        settle();
                    }
                }
                activity = screens.peek();
                // The latest toast is the latest of the whole run, so a toast shown after an
                // earlier tap is printed again until a new one appears.
                System.out.println("After " + tap + ": " + activity.getClass().getSimpleName()
                        + (activity.isFinishing() ? " (finished)" : "") + ", toast: " + ShadowToast.getTextOfLatestToast());
                // getLatestDialog may return a dialog already dismissed, hence the isShowing
                // check.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    System.out.println(" a dialog shows:");
                    printTexts(dialog.getWindow().getDecorView());
                }
                printTexts(activity.getWindow().getDecorView());
            }
            // Drawing needs the native graphics mode; returning here still runs finally, so the
            // server is stopped.
            if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
                System.out.println("No screenshot: Robolectric's native graphics runtime has no build for this machine");
                return;
            }
            View root = activity.getWindow().getDecorView();
            // Uses the decor view's laid-out size; createBitmap throws if either side is 0, as for
            // a window never laid out.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Relative to the working directory; FileOutputStream fails if target does not exist
            // there.
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * The shown view with this id name, else a field with this hint (for typing), else the shown
     * view with this text or content description, a clickable one first.
     */
    private static View find(Activity activity, String name, boolean typing) {
        // getIdentifier gives 0 for an unknown name; a known id that is not in this activity's
        // tree gives null, and the search falls back to texts. A match by id is returned even if
        // hidden, and views in a dialog are never found by id.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        if (view != null) {
            return view;
        }
        // The showing dialog is searched before the activity, so among equally clickable matches
        // the dialog's wins, as the dialog covers the screen.
        List<View> found = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), name, typing, found);
        }
        collect(activity.getWindow().getDecorView(), name, typing, found);
        // The first clickable match in tree order wins; otherwise the first match, whose clickable
        // ancestor the click climbs to.
        for (View shown : found) {
            if (shown.isClickable()) {
                return shown;
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View view, String text, boolean typing, List<View> found) {
        // A hidden or gone view hides its whole subtree, so this test comes before the descent.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Typing matches only an EditText whose hint equals text; tapping matches any TextView
        // (buttons and fields too) showing exactly text, or any view whose content description
        // equals it; String.valueOf turns a missing hint or description into null.
        if (typing ? view instanceof EditText && text.equals(String.valueOf(((EditText) view).getHint()))
                : view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.equals(String.valueOf(view.getContentDescription()))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, typing, found);
            }
        }
    }

    /** Lets the replies of the app's requests arrive and their screens update (3 s, in steps of 0.1 s). */
    private static void settle() throws InterruptedException {
        settle(30);
    }

    /**
     * The real sleep lets the app's network threads, which run outside the main looper, receive
     * the server's replies; idleFor then moves the looper's clock by the same 100 ms and runs what
     * was posted, delayed posts falling due included; 30 steps make 3 s, 5 make 0.5 s.
     */
    private static void settle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * The device's media provider, as far as Android asks it when a camera intent goes out with a
     * file:// output: its scan of that file (arg) answers with the file's own URI, which Android puts
     * back in the intent, so the camera writes to the file the app named.
     */
    public static class MediaProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return scanned;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Prints every visible TextView's non-empty text, depth first in tree order, two spaces in; a
     * field shows what was typed into it, not its hint.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
