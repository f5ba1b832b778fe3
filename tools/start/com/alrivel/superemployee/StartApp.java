package com.alrivel.superemployee;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrivel.superemployee.http.ApiPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import server.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the server replacement on 127.0.0.1, points
 * ApiPath.baseUrl at it and runs the app under Robolectric, the Android host here, from its
 * manifest: the Application named there (SEApplication), then the launcher activity, as Android
 * would. It prints the texts the screen shows and saves a screenshot to target/start-screen.png;
 * -Dtaps=id,id=text,back taps views by their id name, types text into them or presses back, and
 * prints each screen after.
 * It does the host's part and no more.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppServer server = new AppServer(Integer.getInteger("port", 0));
        ApiPath.baseUrl = server.start();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launcher, 0);
            String name = found.get(0).activityInfo.name;
            System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
            System.out.println("Launcher: " + name);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            Activity activity = Robolectric.buildActivity(cls, launcher.setClassName(launcher.getPackage(), name))
                    .setup().get();
            settle();
            printTexts(activity.getWindow().getDecorView());
            // -Dtaps=rb_me,et_phone=13800138000,back,...: a user's taps on views by id name, text typed
            // into a view, or the back key, in order
            Deque<Activity> screens = new ArrayDeque<>();
            screens.push(activity);
            for (String tap : System.getProperty("taps", "").split(",")) {
                if (tap.isEmpty()) {
                    continue;
                }
                activity = screens.peek();
                String[] typed = tap.split("=", 2);
                View view = "back".equals(tap) ? null : activity.findViewById(
                        activity.getResources().getIdentifier(typed[0], "id", activity.getPackageName()));
                if (view == null) {
                    activity.onBackPressed();
                } else if (typed.length == 2) {
                    ((TextView) view).setText(typed[1]);
                } else {
                    view.performClick();
                }
                settle();
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    screens.push(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next).setup().get());
                    settle();
                }
                while (screens.size() > 1 && screens.peek().isFinishing()) {
                    screens.pop();
                }
                activity = screens.peek();
                System.out.println("After " + tap + ": " + activity.getClass().getSimpleName()
                        + (activity.isFinishing() ? " (finished)" : "") + ", toast: " + ShadowToast.getTextOfLatestToast());
                printTexts(activity.getWindow().getDecorView());
            }
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** Lets the replies of the app's requests arrive and their screens update. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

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
