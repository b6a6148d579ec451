/*
 * Runs the account screens against the test server: registering as owner or worker with an SMS
 * code and an optional invitation code, the validator's and server's messages, login with the last
 * phone filled in, the forgotten password, the main tabs, back handling and logout. Screens are
 * built with open and the screen each one starts is followed with next, so each test walks the
 * same path a user takes. SMS codes are read from the server by phone and type, and results are
 * checked both on screen and through the app's request classes under a fresh login.
 */
package com.galravia.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galravia.app.AppTest;
import com.galravia.app.R;
import com.galravia.app.data.entity.ShareListEntity;
import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.data.http.request.UserRequest;
import com.galravia.app.data.local.AppPreferences;
import com.galravia.app.data.local.UserManager;
import com.galravia.app.ui.MainActivity;
import com.galravia.app.ui.common.WebViewActivity;
import com.galravia.app.ui.order.OrdersOptionsActivity;
import com.galravia.app.ui.order.worker.OrderCompetitionListActivity;
import com.galravia.app.ui.user.ForgotPwdActivity;
import com.galravia.app.ui.user.LoginActivity;
import com.galravia.app.ui.user.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The account screens against the backend replacement: register, login,
 * forgot password, the main tabs and logout.
 */
public class AccountTest extends AppTest {

    /** Idles after the click: ButterKnife's debounce re-enables clicks from the main looper. */
    private static void click(Activity activity, int id) {
        // Finds the view by id in the activity and hands it to the inherited click.
        click(activity.findViewById(id));
    }

    private static void awaitToast(String text) {
        // Waits for the latest toast to equal the text; used where the toast comes after a server
        // answer.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Unlike SingleOrderTest.open, no controller is kept, so these activities are never taken
        // through pause, stop and destroy.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** From login to the register screen; registers through it and answers the saved user. */
    private UserInfoEntity registerOnScreen(String phone, boolean worker, String invitationCode) {
        LoginActivity login = open(LoginActivity.class, new Intent(context, LoginActivity.class));
        click(login, R.id.txt_register);
        RegisterActivity register = open(RegisterActivity.class, next(login, RegisterActivity.class));
        // The role group is changed only for a worker; an owner is registered with the role the
        // screen starts with.
        if (worker) {
            ((RadioGroup) register.findViewById(R.id.rgp_role)).check(R.id.rb_worker);
        }
        type(register, R.id.edit_phone, phone);
        click(register, R.id.btn_get_code);
        awaitToast("短信验证码发送成功");
        // Right after a code is sent the get-code button is disabled.
        assertFalse(register.findViewById(R.id.btn_get_code).isEnabled());
        // Registration codes are of type 1; the forgotten password uses type 2 and wallet payment
        // type 4.
        type(register, R.id.edit_code, server.lastSmsCode(phone, 1));
        type(register, R.id.edit_pwd, "abc123");
        type(register, R.id.edit_inv_code, invitationCode);
        click(register, R.id.btn_submit);
        next(register, MainActivity.class);
        // The success toast is read right after next() answers the MainActivity intent, and both
        // the register and the login screen must be finishing.
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        assertTrue(login.isFinishing());
        return UserManager.getInstance(context).getUserInfo();
    }

    @Test
    public void registerAsOwnerWithInvitationCodeAndAsWorker() {
        UserInfoEntity owner = registerOnScreen("13710000001", false, "OWNER1");
        // An owner is role 1 and a worker role 2.
        assertEquals(1, owner.getRole());
        assertEquals("13710000001", owner.getPhone());

        UserInfoEntity worker = registerOnScreen("13710000002", true, "");
        assertEquals(2, worker.getRole());
        // The new user can log in with the password typed on the screen.
        assertEquals(2, login("13710000002", "abc123").getRole());

        // The invitation code was recorded: the inviter's list shows the new owner.
        login("13800000001", "123456");
        Result<List<ShareListEntity>> invited = new Result<>();
        new ContentApi(context, false).getShareList(invited);
        // The inviter's first entry is the owner registered with "OWNER1", its phone answered with
        // the middle four digits masked.
        assertEquals("137****0001", invited.ok().get(0).getRegUserPhone());
    }

    @Test
    public void agreementLinkOpensItsPage() {
        RegisterActivity register = open(RegisterActivity.class, new Intent(context, RegisterActivity.class));
        click(register, R.id.txt_deal);
        WebViewActivity page = open(WebViewActivity.class, next(register, WebViewActivity.class));
        // The agreement link opens a web page whose title is the user agreement.
        assertEquals("用户使用协议", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
    }

    /** Each wrong input stops at the validator's own message; the server's refusals show too. */
    @Test
    public void wrongRegisterInputShowsItsMessage() {
        // The checks run in a fixed order: phone before password, password before code, so each
        // fill moves the submit to the next message.
        RegisterActivity register = open(RegisterActivity.class, new Intent(context, RegisterActivity.class));
        click(register, R.id.btn_submit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edit_phone, "1371000");
        click(register, R.id.btn_get_code);
        // A phone of only seven digits is refused when the code is asked for, before any request.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edit_phone, "13710000003");
        click(register, R.id.btn_submit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edit_pwd, "123");
        click(register, R.id.btn_submit);
        assertEquals("密码为6-20位", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edit_pwd, "123456");
        click(register, R.id.btn_submit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edit_code, "000000");
        click(register, R.id.btn_submit);
        // An all-zero code passes the screen's checks and is refused by the server, so the toast
        // has to be waited for.
        awaitToast("验证码错误");
        type(register, R.id.edit_phone, "13800000001");
        click(register, R.id.btn_get_code);
        // Asking a code for a phone that already has an account is refused by the server, and the
        // get-code button is enabled again.
        awaitToast("该手机号已注册");
        assertTrue(register.findViewById(R.id.btn_get_code).isEnabled());
        // No refusal saves a user.
        assertNull(UserManager.getInstance(context).getUserInfo());
    }

    @Test
    public void loginFillsTheLastPhoneShowsTheServersMessageAndOpensMain() {
        AppPreferences.getInstance(context).setLastPhone("13900000001");
        LoginActivity login = open(LoginActivity.class, new Intent(context, LoginActivity.class));
        // The phone saved with setLastPhone is filled in when login opens.
        assertEquals("13900000001", ((EditText) login.findViewById(R.id.edit_phone)).getText().toString());
        type(login, R.id.edit_pwd, "654321");
        click(login, R.id.btn_submit);
        awaitToast("密码错误");
        assertNull(UserManager.getInstance(context).getUserInfo());
        // The loading dialog that the request showed said what it was doing.
        assertEquals("加载中...", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bp_title));

        type(login, R.id.edit_pwd, "123456");
        click(login, R.id.btn_submit);
        MainActivity main = open(MainActivity.class, next(login, MainActivity.class));
        assertTrue(login.isFinishing());
        assertEquals(2, UserManager.getInstance(context).getUserInfo().getRole());
        // A worker's centre button reads 抢单 (grab order).
        assertEquals("抢单", ((TextView) main.findViewById(R.id.txt_add_order)).getText().toString());
    }

    @Test
    public void backOnLoginClosesItAndTheScreensBelow() {
        RegisterActivity below = open(RegisterActivity.class, new Intent(context, RegisterActivity.class));
        LoginActivity login = open(LoginActivity.class, new Intent(context, LoginActivity.class));
        // Only the back key-down event is sent; it finishes login and the screen opened before it.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
        assertTrue(below.isFinishing());
    }

    @Test
    public void forgotPasswordSetsANewPassword() {
        register("13710000004", "123456", 2);
        // The saved user is cleared so login opens without one; the phone still appears on the
        // forgot screen.
        UserManager.getInstance(context).clear();
        LoginActivity login = open(LoginActivity.class, new Intent(context, LoginActivity.class));
        click(login, R.id.txt_forgot_pwd);
        ForgotPwdActivity forgot = open(ForgotPwdActivity.class, next(login, ForgotPwdActivity.class));
        assertEquals("13710000004", ((EditText) forgot.findViewById(R.id.edit_phone)).getText().toString());
        click(forgot, R.id.btn_get_code);
        awaitToast("短信验证码发送成功");
        type(forgot, R.id.edit_code, server.lastSmsCode("13710000004", 2));
        type(forgot, R.id.edit_pwd, "newpass1");
        click(forgot, R.id.btn_submit);
        awaitToast("密码修改成功！");
        assertTrue(forgot.isFinishing());

        // Logs in through the request class and awaits the answer, so the old password's refusal
        // message can be read.
        Result<UserInfoEntity> old = new Result<>();
        new UserRequest(context, false).login("13710000004", "123456", old);
        old.await();
        assertEquals("密码错误", old.message);
        // The new password logs in.
        login("13710000004", "newpass1");
    }

    @Test
    public void ownerMainKeepsTabsAndPagerInStepAndBackTwiceExits() {
        login("13800000001", "123456");
        MainActivity main = open(MainActivity.class, new Intent(context, MainActivity.class));
        ViewPager pager = main.findViewById(R.id.main_view);
        RadioGroup tabs = main.findViewById(R.id.rgp_tab);
        assertEquals(R.id.rab_tab_home, tabs.getCheckedRadioButtonId());
        // Moving the pager to page 2 checks the message tab, so tabs follow the pager and not only
        // the other way.
        pager.setCurrentItem(2);
        waitFor(() -> true);
        assertEquals(R.id.rab_tab_msg, tabs.getCheckedRadioButtonId());

        click(main, R.id.txt_add_order);
        // The owner's centre button opens the order options.
        open(OrdersOptionsActivity.class, next(main, OrdersOptionsActivity.class));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back shows the 再按一次退出 (press again to exit) toast and keeps main open; the
        // second finishes it and kills the process.
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void workersCentreButtonOpensTheGrabList() {
        login("13900000001", "123456");
        MainActivity main = open(MainActivity.class, new Intent(context, MainActivity.class));
        click(main, R.id.txt_add_order);
        // A worker's centre button opens the grab list instead.
        open(OrderCompetitionListActivity.class, next(main, OrderCompetitionListActivity.class));
    }

    @Test
    public void logoutFromTheMyTabClearsTheUserAndShowsLogin() {
        // The token is kept to check after logout that a real token had been issued.
        String token = login("13800000001", "123456").getToken();
        MainActivity main = open(MainActivity.class, new Intent(context, MainActivity.class));
        click(main, R.id.rab_tab_my);
        click(main, R.id.txt_logout);
        open(LoginActivity.class, next(main, LoginActivity.class));
        assertTrue(main.isFinishing());
        // After logout the user saved on the device is gone and login is shown.
        assertNull(UserManager.getInstance(context).getUserInfo());
        // The server forgot the token too.
        Result<UserInfoEntity> info = new Result<>();
        new UserRequest(context, false).getUserInfo(info);
        info.await();
        // The server answers 401 to the user info request, so the logout also ended the session on
        // the server.
        assertEquals(401, (int) info.code);
        assertFalse(token.isEmpty());
    }
}
