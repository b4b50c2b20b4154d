/*
 * Tests for sign-in. They cover SMS sign-in with the resend countdown, refusals from the server,
 * new numbers sent on to choose a sex, and reactivation of a cancelled account. They also cover
 * the launcher's start for a returning user, with a good or refused chat token or an unfinished
 * sign-up, a logged-out answer from the server, and one-click sign-in falling back to SMS. getCode
 * and logIn drive the SMS screen. nickOf and pref read back the results. The start_login
 * preference tells a finished sign-up ("0") from one still under way ("1").
 */
package com.galderio;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galderio.util.Tools;
import com.galderio.view.activity.Change_Sex_Activity;
import com.galderio.view.activity.Loading_Activity;
import com.galderio.view.activity.Login_Activity;
import com.galderio.view.activity.Phone_Login_Activity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2 (SMS sign-in), 4 (returning start), 19 (session expiry), 21 (one-click sign-in). */
public class SignInTest extends AppTest {

    private static String pref(String key) {
        return Tools.getSharedPreferencesValues(app(), key);
    }

    /** Asks for a code for the phone on the SMS screen; returns the code the server sent. */
    private static String getCode(String phone) {
        type(R.id.phone_edt, phone);
        click(R.id.get_code_tv);
        assertToast("发送成功");
        // The code is read from the test server's record, not from the screen.
        return server.lastSmsCode(phone);
    }

    private static void logIn(String code) {
        type(R.id.code_edt, code);
        click(R.id.login_tv);
    }

    private static String nickOf(String token) {
        JsonObject answer = api("user/selfInfo", token, Map.of());
        // A nickname is given only when the server answers with code 1; any other answer gives
        // null.
        return answer.get("code").getAsInt() == 1 ? answer.getAsJsonObject("data").get("nick_name").getAsString() : null;
    }

    @Test
    public void smsSignInWithCountdownConnectsChatAndOpensMain() {
        register("13700010001", 1, "阿明");
        Phone_Login_Activity screen = start(Phone_Login_Activity.class);
        String code = getCode("13700010001");
        TextView getCode = find(R.id.get_code_tv);
        // The countdown starts at 60 s and disables the button.
        assertEquals("60秒后重发", getCode.getText().toString());
        // At 57 s the countdown is still running. Four more seconds, 61 in all, bring back the
        // resend label and re-enable the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(57));
        assertTrue(getCode.getText().toString().endsWith("秒后重发"));
        assertFalse(getCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("重新发送", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        logIn(code);
        follow(MainActivity.class);
        assertTrue(screen.isFinishing());
        assertEquals("阿明", nickOf(pref("token")));
        // An existing user who signs in has start_login set to "0"; a new number gets "1" below.
        assertEquals("0", pref("start_login"));
    }

    @Test
    public void refusedRequestsShowTheServersMessageAndStoreNoSession() {
        Phone_Login_Activity screen = start(Phone_Login_Activity.class);
        click(R.id.get_code_tv);
        assertToast("电话不能为空");
        // Seven digits are refused as a wrong number.
        type(R.id.phone_edt, "1370001");
        click(R.id.get_code_tv);
        assertToast("请输入正确的手机号");
        // A refused number starts no countdown, so the button stays enabled.
        assertTrue(find(R.id.get_code_tv).isEnabled());

        String code = getCode("13700010002");
        logIn(code.equals("000000") ? "111111" : "000000");
        assertToast("验证码错误");
        // The token key was never written, so it reads null.
        assertNull(pref("token"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void newNumberGoesOnToChooseSex() {
        start(Phone_Login_Activity.class);
        logIn(getCode("13700010003"));
        follow(Change_Sex_Activity.class);
        assertEquals("1", pref("start_login"));
        // A new account starts with an empty nickname.
        assertEquals("", nickOf(pref("token")));
    }

    @Test
    public void cancelledAccountIsActivatedAndThenSignsIn() {
        String token = register("13700010004", 2, "小雨").get("token").getAsString();
        // The API asks for an SMS code and cancels the account with it before the app is opened.
        api("index/sms", token, Map.of());
        api("user/cancellation", token, Map.of("code", server.lastSmsCode("13700010004")));

        Phone_Login_Activity screen = start(Phone_Login_Activity.class);
        logIn(getCode("13700010004"));
        assertScreenShows("该账号已注销，是否重新激活？");
        // No session is stored while the reactivation question is open.
        assertNull(pref("token"));
        assertEquals("激活", ((TextView) find(R.id.agree_tv)).getText().toString());
        click(R.id.agree_tv);
        assertToast("激活成功请重新登录");
        assertFalse(screen.isFinishing());

        // After reactivation, login is tapped again with the fields left as they were, and this
        // time the user signs in.
        click(R.id.login_tv);
        follow(MainActivity.class);
        assertEquals("小雨", nickOf(pref("token")));
    }

    @Test
    public void returningStartLoadsConfigConnectsChatAndOpensMain() {
        signIn("13700010005", 1, "老王");
        privacyAgreed();
        Activity loading = launch();
        configLoaded();
        follow(MainActivity.class);
        assertTrue(loading.isFinishing());
        // The launcher stores the server config under "bean". On failure the assertion shows the
        // stored value.
        assertTrue(pref("bean"), pref("bean").contains("sensitiveRows"));
        // The stored int is 3, read with a default of 0.
        assertEquals(3, Tools.getSharedPreferencesValues(loading, "nex_page_show_mkf", 0));
    }

    @Test
    public void returningStartWithARefusedChatTokenGoesToPhoneLogin() {
        signIn("13700010008", 1, "旧票");
        // A chat token that the chat service refuses replaces the real one.
        Tools.setSharedPreferencesValues(app(), "r_token", "expired");
        privacyAgreed();
        launch();
        configLoaded();
        follow(Phone_Login_Activity.class);
        assertToast("聊天服务连接失败");
    }

    @Test
    public void startWithUnfinishedSignUpGoesToPhoneLogin() {
        privacyAgreed();
        signIn("13700010006", 1, "半途");
        // start_login "1" marks an unfinished sign-up, and the launcher sends it to phone login.
        Tools.setSharedPreferencesValues(app(), "start_login", "1");
        launch();
        configLoaded();
        follow(Phone_Login_Activity.class);
    }

    @Test
    public void loggedOutAnswerClearsTheSessionAndGoesBackToStart() {
        signIn("13700010007", 1, "过期");
        privacyAgreed();
        // A fresh API sign-in for the same phone makes the app's next request get a logged-out
        // answer.
        apiLogIn("13700010007");

        start(MainActivity.class);
        Loading_Activity loading = follow(Loading_Activity.class);
        // The launcher is restarted with FLAG_ACTIVITY_NEW_TASK, and both tokens are emptied.
        assertTrue((loading.getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("", pref("token"));
        assertEquals("", pref("r_token"));
        configLoaded();
        follow(Phone_Login_Activity.class);
    }

    @Test
    public void oneClickSignInFailsAndTheUserGoesOnToSmsSignIn() {
        start(Login_Activity.class);
        click(R.id.code_tv);
        assertToast("请同意用户协议与隐私条款");
        // Ticking the agreement box lets the one-click button try.
        click(R.id.eva_pop_check);
        click(R.id.login_tv);
        // One-click sign-in is unavailable here, so it must fail with a toast and store no
        // session.
        assertToast("本机号码一键登录不可用，请使用验证码登录");
        assertNull(pref("token"));
        click(R.id.code_tv);
        follow(Phone_Login_Activity.class);
    }
}
