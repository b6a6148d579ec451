/*
 * Checks UserRequest's register, login and error paths against the server object. The register and
 * login helpers return the answered UserInfoEntity. The tests then compare its token with the one
 * UserManager saved and read the phone that AppPreferences kept.
 */
package com.galravia.app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.galravia.app.AppTest;
import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.data.http.request.UserRequest;
import com.galravia.app.data.local.AppPreferences;
import com.galravia.app.data.local.UserManager;

import org.junit.Test;

/**
 * Register, login and a wrong password through UserRequest against the backend replacement.
 */
public class UserRequestTest extends AppTest {

    @Test
    public void registerWithSmsCodeLogsTheUserIn() {
        UserInfoEntity user = register("13700000001", "123456", 1);
        assertEquals("13700000001", user.getPhone());
        assertEquals(user.getToken(), UserManager.getInstance(context).getUserInfo().getToken());
        // The next call carries the new token, so the server knows the user.
        Result<UserInfoEntity> info = new Result<>();
        new UserRequest(context, false).getUserInfo(info);
        assertEquals("13700000001", info.ok().getPhone());
    }

    @Test
    public void loginAnswersTheUserWithAToken() {
        register("13700000002", "123456", 1);
        UserInfoEntity user = login("13700000002", "123456");
        assertNotNull(user.getToken());
        assertEquals(user.getToken(), UserManager.getInstance(context).getUserInfo().getToken());
        assertEquals("13700000002", AppPreferences.getInstance(context).getLastPhone());
    }

    @Test
    public void wrongPasswordComesBackThroughOnError() {
        register("13700000003", "123456", 1);
        Result<UserInfoEntity> login = new Result<>();
        new UserRequest(context, false).login("13700000003", "654321", login);
        // await is used instead of ok because this call is expected to fail. The Result keeps the
        // code and message that onError passed, here 400 and the server's text.
        login.await();
        assertEquals(400, (int) login.code);
        assertEquals("密码错误", login.message);
    }
}
