/*
 * Runs the app's launch under Robolectric outside the normal tests. If the start.phone property is
 * set, it first logs in a user. It then builds the activity named by each started intent,
 * beginning with the launcher intent, until one starts nothing more. After letting the main looper
 * run for about three seconds, it draws the last activity's decor view into a bitmap and saves it
 * as PNG. The backend is stopped in the finally block even when a step throws.
 */
package com.galravia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.data.http.request.UserRequest;
import com.galravia.app.data.local.AppPreferences;
import com.galravia.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host here (README: `mvn test -Dtest=StartApp`): starts the
 * backend replacement on loopback, launches the manifest's launcher activity, follows the screens it
 * opens and writes a picture of the screen that shows to target/start/screen.png. With
 * -Dstart.phone and -Dstart.password the user logs in first, as a saved user. Not a test: the
 * default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(8090);
        try {
            Context context = RuntimeEnvironment.getApplication();
            String phone = System.getProperty("start.phone");
            if (phone != null) {
                // An array so the anonymous handler can set it, since locals captured by inner
                // classes must be effectively final.
                final boolean[] done = {false};
                new UserRequest(context, false).login(phone, System.getProperty("start.password", ""),
                        new ResponseHandler<UserInfoEntity>() {
                            @Override
                            public void onSuccess(UserInfoEntity data) {
                                done[0] = true;
                            }

                            @Override
                            public void onError(int code, String message) {
                                // Thrown while idle runs the looper, so a failed login ends the
                                // run with the server's message instead of waiting forever.
                                throw new IllegalStateException("login: " + message);
                            }
                        });
                // No time limit: the loop runs until onSuccess sets the flag.
                idle(() -> done[0]);
                AppPreferences.getInstance(context).markFirstStartDone();
            }
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity shown = null;
            // Each activity may start another while it is set up; the chain ends when the newest
            // one starts nothing, and shown holds that last one. For example, a launcher that at
            // once opens a second screen gives two passes.
            while (intent != null) {
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                // setup() takes the activity through create, start and resume and makes it
                // visible, so layout gives the decor view a size.
                shown = Robolectric.buildActivity(screen, intent).setup().get();
                intent = shadowOf(shown).getNextStartedActivity();
            }
            // Answers from the backend arrive on the main looper.
            long end = System.currentTimeMillis() + 3000;
            // Runs until the real clock passes end, about 3 s, with each pass moving looper time
            // on by 20 ms.
            idle(() -> System.currentTimeMillis() > end);
            View root = shown.getWindow().getDecorView();
            // The size comes from the laid-out decor view; ARGB_8888 keeps full colour for the
            // PNG.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/start/screen.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // PNG is lossless, so the quality value of 100 makes no difference.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("[start] " + shown.getClass().getName() + " shows; picture: " + out.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void idle(java.util.concurrent.Callable<Boolean> until) throws Exception {
        while (!until.call()) {
            // Time moves on, so frames are drawn and images fade in.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
