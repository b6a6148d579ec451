/*
 * Shared base for the Robolectric tests, against one loopback backend per test class. Before each
 * test it clears the app's singletons and the default EventBus through reflection. Its helpers
 * drive the app's own request classes, follow started activities and read views. Every helper that
 * waits goes through waitFor, which idles the main looper in a loop so that HTTP answers posted
 * there reach their handlers. Result adapts ResponseHandler so a test can block until an
 * asynchronous request answers and then read the code, message and data.
 */
package com.galravia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.data.http.RetrofitClient;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.data.http.request.UserRequest;
import com.galravia.app.data.local.AppPreferences;
import com.galravia.app.data.local.UserManager;
import com.galravia.backend.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/**
 * Base of the tests: the backend replacement runs on loopback for each test class (fresh state),
 * the app's singletons are reset before each test, and answers are awaited on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static BackendServer server;
    protected Context context;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 8090 is fixed; StartApp starts its backend on the same port.
        server = BackendServer.start(8090);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The singletons keep the previous test's context and user. */
    @Before
    public void resetSingletons() throws Exception {
        // Each listed class must declare a static field named instance, or getDeclaredField throws
        // and every test fails; set(null, null) works only because the field is static, so the
        // receiver is ignored.
        for (Class<?> c : new Class<?>[]{AppPreferences.class, UserManager.class, RetrofitClient.class,
                ActivityStack.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // Screens of earlier tests stay subscribed to the default EventBus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Read after the reset so the helpers below work with the current test's application.
        context = RuntimeEnvironment.getApplication();
    }

    /** Lets answers still on their way reach this test's screens, not the next test's. */
    @After
    public void drain() {
        // Idles the looper until server.quietFor(200) reports true, within the 10 s limit of
        // waitFor.
        waitFor(() -> server.quietFor(200));
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) {
        // The deadline is checked only while the condition is false, so a condition that is
        // already true returns after one idle and no sleep.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                // assertTrue throws an AssertionError, which is an Error and not an Exception, so
                // it passes the catch below and fails the test as a timeout.
                assertTrue("timed out", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // An exception from the condition, or an interrupted sleep, is rethrown unchecked, so
            // callers need no throws clause.
            throw new RuntimeException(e);
        }
        // One last idle runs whatever the change in the condition posted; waitFor(() -> true)
        // therefore just flushes the looper once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the app's UserRequest, which saves the user as the app does. */
    protected UserInfoEntity login(String phone, String password) {
        Result<UserInfoEntity> user = new Result<>();
        // The handler is filled on the main looper; ok() waits for it and asserts code 200, using
        // the error message as the failure text.
        new UserRequest(context, false).login(phone, password, user);
        return user.ok();
    }

    /** Registers a new user with the SMS code that the server made; the user is then saved. */
    protected UserInfoEntity register(String phone, String password, int role) {
        Result<String> sms = new Result<>();
        // sendSms is sent with "1" and lastSmsCode is asked with 1; sms.ok() waits for the send to
        // finish before the server is asked for the code, so the code read back is there.
        new ContentApi(context, false).sendSms(phone, "1", sms);
        sms.ok();
        Result<UserInfoEntity> user = new Result<>();
        // role is turned into text by concatenation; for example, role 2 is sent as "2".
        new UserRequest(context, false).register(phone, password, role + "", server.lastSmsCode(phone, 1),
                "", user);
        return user.ok();
    }

    /** Awaits the screen the activity starts; answers its intent, which must be for the given screen. */
    protected static Intent next(Activity from, Class<?> screen) {
        // peek leaves the intent queued and the next line removes it, so a second call to next
        // waits for a later start.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Compares class names, so the intent needs an explicit component; an implicit intent has
        // a null component and throws here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Idles after the click: ButterKnife's debounce re-enables clicks from the main looper. */
    protected static void click(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    /** Answers the dialog on screen by its positive button. */
    protected static void confirm() {
        // Takes the latest dialog Robolectric recorded; it must be an AppCompat AlertDialog or the
        // cast fails.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The first RecyclerView in the view tree (EasyRecyclerView holds one). */
    protected static RecyclerView list(View root) {
        // Depth-first, children in order; returns null when no RecyclerView is in the tree.
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row at an adapter position (headers counted), scrolled to. */
    protected static View row(RecyclerView list, int position) {
        // A row off screen has no view holder until the list binds it after scrolling, which is
        // why the lookup is awaited.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view of the id inside the view. */
    protected static String text(View view, int id) {
        // Throws ClassCastException when the id is not a TextView, and NullPointerException when
        // the id is absent.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the view of the id on the screen. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the text into the screen's field of the id. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A real small JPEG image, as the photo picker, a camera or uCrop leaves it. */
    protected static File image(File file, int width, int height) throws Exception {
        // The return value of mkdirs is ignored, because the directories may already exist.
        file.getParentFile().mkdirs();
        // Pixels default to zero, so the picture is a black width by height RGB image;
        // TYPE_INT_RGB has no alpha channel, which suits the JPEG writer.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** Real small image files, as the photo picker hands back their paths. */
    protected ArrayList<String> photos(int count) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each image is 16 by 12 pixels and named photo0.jpg, photo1.jpg and so on in the
            // cache directory; a second call overwrites the same files.
            paths.add(image(new File(context.getCacheDir(), "photo" + i + ".jpg"), 16, 12).getPath());
        }
        return paths;
    }

    /** Keeps what a call answered. */
    public static class Result<T> extends ResponseHandler<T> {
        public T data;
        /**
         * Integer rather than int, so that null means no answer yet; await polls for it to become
         * non-null.
         */
        public Integer code;
        public String message;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            // A success is recorded as code 200, so ok() checks every outcome against one number;
            // an error answer with code 200 would look the same.
            code = 200;
        }

        @Override
        public void onError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        /**
         * On an error, data is left as it was, normally null.
         */
        public T await() {
            waitFor(() -> code != null);
            return data;
        }

        /** Awaits a successful answer. */
        public T ok() {
            await();
            // message is the failure text; after a success it is null.
            assertEquals(message, 200, (int) code);
            return data;
        }
    }
}
