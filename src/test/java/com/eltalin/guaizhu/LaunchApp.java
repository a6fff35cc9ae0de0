/*
 * Runs the app's real launch path inside Robolectric as a manual run that prints what a user would
 * see instead of asserting it. The launch method walks from screen to screen. Each hop builds the
 * activity with setup(), and runFor then advances the main looper until the app asks for another
 * activity or the time runs out; the intent it returns drives the next hop. After the walk,
 * printTexts lists the visible texts of each resumed activity and of a showing dialog. save
 * renders the same decor views to PNG files under outDir.
 */
package com.eltalin.guaizhu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.eltalin.base.network.config.HttpUrlManager;

import stubserver.StubServer;

/**
 * Starts the app as a user would, on the JVM (not part of `mvn test`: surefire excludes it):
 *
 *   mvn -B -q test -Dtest=LaunchApp [-Dlaunch.seconds=3] [-Drobolectric.logging=stdout]
 *
 * Starts the stand-in API server and points the app at it, creates the Application, starts the
 * launcher activity, lets the main looper run (fake clock + a little real time for background
 * threads), follows every activity started (up to 10), then prints the resumed activity, the
 * texts on screen and any dialog, and saves target/launch/*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    /**
     * Relative path, so files land in target/launch under whatever directory the run starts in.
     */
    private final File outDir = new File("target/launch");

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = new StubServer().start();
        HttpUrlManager.saveHttpUrl(server.url());
        System.out.println("stand-in API server: " + server.url());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The system property launch.seconds, default 3, sets how long each screen runs. runFor
        // turns it into seconds*10 steps.
        int seconds = Integer.getInteger("launch.seconds", 3);
        ActivityController<? extends Activity> controller = null;
        // The walk ends when no new activity was requested, after ten hops, or when an intent
        // resolves outside the app.
        for (int hop = 0; intent != null && hop < 10; hop++) {
            // An implicit intent is resolved first. Only an activity of this package can be built
            // here, so any other target ends the walk.
            if (intent.getComponent() == null) {   // implicit intent: an activity of this app?
                ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
                if (ri == null || !app.getPackageName().equals(ri.activityInfo.packageName)) {
                    System.out.println("-> leaves the app: " + intent);
                    break;
                }
                // Making the intent explicit lets the class name be read from its component below.
                intent.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
            }
            // asSubclass throws if the named class is not an Activity, which fails the run.
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("-> start " + cls.getName() + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
            // The previous screen is paused and stopped as on a real device. It is destroyed only
            // if it called finish, so one kept in the back stack stays alive.
            if (controller != null) {
                controller.pause().stop();
                if (controller.get().isFinishing()) controller.destroy();
            }
            // Robolectric only records the intents an activity starts, so each hop builds the next
            // activity itself from the recorded intent.
            controller = Robolectric.buildActivity(cls, intent).setup();
            intent = runFor(app, seconds);
        }

        // Only activities still resumed after the walk are printed and saved.
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            System.out.println("RESUMED: " + a.getClass().getName() + "  title=\"" + a.getTitle() + "\"");
            View decor = a.getWindow().getDecorView();
            printTexts(decor, "  ");
            System.out.println("  screenshot: " + save(decor, a.getClass().getSimpleName()).getAbsolutePath());
        }
        // Only the newest dialog is reported, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("DIALOG: " + dialog.getClass().getName());
            View decor = dialog.getWindow().getDecorView();
            printTexts(decor, "  ");
            System.out.println("  screenshot: " + save(decor, "dialog").getAbsolutePath());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("TOAST: " + ShadowToast.getTextOfLatestToast());
        }
        server.stop();
    }

    /** Runs the main looper for up to `seconds` (fake time, 100 ms steps with 20 ms of real time each). */
    private static Intent runFor(Application app, int seconds) throws InterruptedException {
        // Example: seconds 3 gives 30 steps, which is 3 s on the looper's clock and at least 0.6 s
        // of real sleep.
        for (int i = 0; i < seconds * 10; i++) {
            // The real sleep gives background threads, such as network callbacks, time to post
            // their results before the looper is idled.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Returns the first activity the app asks for, so the walk moves on as soon as a
            // screen hands off.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    private static void printTexts(View v, String indent) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty text falls back to the hint, so empty input fields still show what they ask
            // for.
            CharSequence text = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (text != null && text.length() > 0) {
                // A view with an id gets its resource entry name as a "#name " prefix. A view
                // without one gets none.
                String id = v.getId() == View.NO_ID ? "" : "#" + v.getResources().getResourceEntryName(v.getId()) + " ";
                System.out.println(indent + id + v.getClass().getSimpleName() + ": " + text);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i), indent);
        }
    }

    private File save(View decor, String name) throws Exception {
        // The size comes from the laid-out decor view. A zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        outDir.mkdirs();
        File file = new File(outDir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
