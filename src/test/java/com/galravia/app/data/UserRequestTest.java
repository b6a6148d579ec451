package com.galravia.app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Register, login and a wrong password through UserRequest against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRequestTest {

    private static BackendServer server;
    private Context context;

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
        for (Class<?> c : new Class<?>[]{AppPreferences.class, UserManager.class, RetrofitClient.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void registerWithSmsCodeLogsTheUserIn() {
        UserInfoEntity user = register("13700000001", "123456");
        assertEquals("13700000001", user.getPhone());
        assertEquals(user.getToken(), UserManager.getInstance(context).getUserInfo().getToken());
        // The next call carries the new token, so the server knows the user.
        Result<UserInfoEntity> info = new Result<>();
        new UserRequest(context, false).getUserInfo(info);
        assertEquals("13700000001", info.await().getPhone());
    }

    @Test
    public void loginAnswersTheUserWithAToken() {
        register("13700000002", "123456");
        Result<UserInfoEntity> login = new Result<>();
        new UserRequest(context, false).login("13700000002", "123456", login);
        UserInfoEntity user = login.await();
        assertNotNull(user.getToken());
        assertEquals(user.getToken(), UserManager.getInstance(context).getUserInfo().getToken());
        assertEquals("13700000002", AppPreferences.getInstance(context).getLastPhone());
    }

    @Test
    public void wrongPasswordComesBackThroughOnError() {
        register("13700000003", "123456");
        Result<UserInfoEntity> login = new Result<>();
        new UserRequest(context, false).login("13700000003", "654321", login);
        login.await();
        assertEquals(400, (int) login.code);
        assertEquals("密码错误", login.message);
    }

    private UserInfoEntity register(String phone, String password) {
        Result<String> sms = new Result<>();
        new ContentApi(context, false).checkCode(phone, "1", sms);
        sms.await();
        assertEquals(sms.message, 200, (int) sms.code);
        String code = server.lastSmsCode(phone, 1);
        Result<UserInfoEntity> user = new Result<>();
        new UserRequest(context, false).register(phone, password, "1", code, "", user);
        user.await();
        assertEquals(user.message, 200, (int) user.code);
        return user.data;
    }

    /** Keeps what the call answered; await idles the main looper, where callbacks arrive. */
    private static class Result<T> extends ResponseHandler<T> {
        T data;
        Integer code;
        String message;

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

        T await() {
            long end = System.currentTimeMillis() + 10000;
            while (code == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            assertNotNull("no answer", code);
            return data;
        }
    }
}
