/*
 * Runs the app's start-up under Robolectric. Storage permissions are granted, SplashActivity is
 * set up, and the main looper's clock is moved on so the splash's delayed work runs. The intent
 * the splash started then builds MainActivity. Once the looper has drained, print walks the decor
 * view tree depth-first and writes each visible, non-empty text.
 */
package example;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.photovideorecovery.MainActivity;
import com.app.photovideorecovery.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way the host does: the user allows storage, the start screen opens, its 2 s
 * pass, and the main screen it starts prints what it shows.
 * Run: mvn -q test -Dtest=example.StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the splash is built, so its first lifecycle calls already see both
        // permissions.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs only tasks due within the next 2 s. If none of them started an activity, next is
        // null and reading its component below throws NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash started: " + next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs whatever setup posted to the main looper, such as listener callbacks, so the
        // printed tree shows their effect.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Main screen shows:");
        print(main.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden container
        // skips its whole subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
