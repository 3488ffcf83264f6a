/*
 * Follows the app from its launcher intent while ConfigServer answers on port 8765 from
 * stubs/data/config.json. Each activity is built from the intent that the previous one started,
 * then settled, printed and drawn to a PNG, and the next started intent is taken. The run stops
 * after five screens or when nothing more is started. The server is stopped in finally, even if a
 * screen throws.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hd.backup.apk.R;
import com.hd.backup.apk.ui.purchase.PurchaseActivity;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the stand-in config server from stubs/, launches the app
 * under Robolectric from its manifest's launcher activity and follows the screens it opens. For
 * each screen reached it prints the activity and its visible texts and saves a PNG under
 * target/screens/. On the paywall's onboarding page it taps "start basic", as a new user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        HttpServer server = ConfigServer.start(8765, Paths.get("stubs/data/config.json"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            // This is null when the manifest has no launcher activity, and then the loop runs zero
            // times.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            File folder = new File("target/screens");
            folder.mkdirs();
            // Stopping at five screens keeps screens that start each other from looping forever.
            for (int screen = 1; intent != null && screen <= 5; screen++) {
                // The class is loaded by name from the intent, and the intent itself is passed on,
                // so extras such as the onboarding flag reach the activity.
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                        .setup().get();
                settle();
                System.out.println("== Screen " + screen + ": " + activity.getClass().getName());
                printTexts(activity.getWindow().getDecorView());
                // Names look like 1-SplashActivity.png, with the number keeping the files in visit
                // order.
                File png = new File(folder, screen + "-" + activity.getClass().getSimpleName() + ".png");
                save(activity.getWindow().getDecorView(), png);
                System.out.println("   saved " + png.getPath());
                // getNextStartedActivity removes the intent it returns from the shadow
                // application's queue, so each started intent is followed only once.
                intent = shadowOf(app).getNextStartedActivity();
                // Only a PurchaseActivity that started nothing by itself is tapped through.
                if (intent == null && activity instanceof PurchaseActivity) {
                    activity.findViewById(R.id.btnStartBasic).performClick();
                    intent = shadowOf(app).getNextStartedActivity();
                }
            }
        } finally {
            server.stop(0);
        }
    }

    /**
     * Lets the splash wait pass and background work (config fetch, app lists) reach the screen.
     */
    private static void settle() throws InterruptedException {
        // Ten rounds each advance the main looper clock by 500 ms, 5 s in all, and sleep 100 ms of
        // real time so that background threads can post back before the next round.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so this return skips the
        // whole hidden subtree; texts print depth-first in child order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(View root, File png) throws Exception {
        // The bitmap takes the laid-out decor size, so a zero width or height makes createBitmap
        // throw; PNG is lossless, so the quality value of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
