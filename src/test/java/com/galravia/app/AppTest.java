package com.galravia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.data.http.RetrofitClient;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.data.http.request.UserRequest;
import com.galravia.app.data.local.AppPreferences;
import com.galravia.app.data.local.UserManager;
import com.galravia.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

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
        server = BackendServer.start(8090);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The singletons keep the previous test's context and user. */
    @Before
    public void resetSingletons() throws Exception {
        for (Class<?> c : new Class<?>[]{AppPreferences.class, UserManager.class, RetrofitClient.class,
                ActivityStack.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        context = RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the app's UserRequest, which saves the user as the app does. */
    protected UserInfoEntity login(String phone, String password) {
        Result<UserInfoEntity> user = new Result<>();
        new UserRequest(context, false).login(phone, password, user);
        return user.ok();
    }

    /** Registers a new user with the SMS code that the server made; the user is then saved. */
    protected UserInfoEntity register(String phone, String password, int role) {
        Result<String> sms = new Result<>();
        new ContentApi(context, false).checkCode(phone, "1", sms);
        sms.ok();
        Result<UserInfoEntity> user = new Result<>();
        new UserRequest(context, false).register(phone, password, role + "", server.lastSmsCode(phone, 1),
                "", user);
        return user.ok();
    }

    /** Keeps what a call answered. */
    public static class Result<T> extends ResponseHandler<T> {
        public T data;
        public Integer code;
        public String message;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            code = 200;
        }

        @Override
        public void onError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public T await() {
            waitFor(() -> code != null);
            return data;
        }

        /** Awaits a successful answer. */
        public T ok() {
            await();
            assertEquals(message, 200, (int) code);
            return data;
        }
    }
}
