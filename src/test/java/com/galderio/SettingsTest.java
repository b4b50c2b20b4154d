/*
 * Tests for the settings screen and the screens it opens: cache size and clearing, logout, account
 * cancellation by SMS code from two screens, ID verification with three photos, and the about and
 * policy pages. Each test signs in through the base class, starts an activity and drives it with
 * click, type and follow. It then checks the stored preferences or asks the test server what it
 * recorded. nextAsks and smsAfter cover the two waits that need repeating: a form that answers a
 * tap with a toast, and an SMS code that arrives some time after the request.
 */
package com.galderio;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galderio.util.Tools;
import com.galderio.view.activity.AboutActivity;
import com.galderio.view.activity.IDCard_Activity;
import com.galderio.view.activity.Loading_Activity;
import com.galderio.view.activity.LoginOutActivity;
import com.galderio.view.activity.Login_Activity;
import com.galderio.view.activity.Phone_Login_Activity;
import com.galderio.view.activity.SettingActivity;
import com.galderio.view.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 18: the settings screen and the screens it opens. */
public class SettingsTest extends AppTest {
    /** Taps 下一步 until it answers with the toast (null: no toast, the form went out). */
    private static void nextAsks(String toast) {
        // waitFor repeats this lambda. Each try clears the toasts first, so only a toast from this
        // very tap is compared. With null, the wait ends at a tap that shows no toast.
        waitFor("next asking " + toast, () -> {
            ShadowToast.reset();
            click(R.id.next_tv);
            return Objects.equals(toast, ShadowToast.getTextOfLatestToast());
        });
    }

    /** The SMS code the server sends after the one given. */
    private static String smsAfter(String phone, String before) {
        // Comparing with the code recorded before the request keeps an older code from being
        // returned.
        waitFor("SMS code", () -> !Objects.equals(before, server.lastSmsCode(phone)));
        return server.lastSmsCode(phone);
    }

    @Test
    public void theCacheSizeIsShownAndClearingEmptiesTheCache() throws IOException {
        signIn("13700070101", 1, "阿飞");
        File cached = new File(app().getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 2048 bytes is 2048 / 1024 = 2 KB, shown as "2.0KB".
            out.write(new byte[2048]);
        }
        SettingActivity settings = start(SettingActivity.class);
        assertEquals("2.0KB", text(settings, R.id.size_tv));
        click(R.id.clear_layout);
        // Once cleared, the size reads "0.0Byte" and the file is gone from disk.
        assertEquals("0.0Byte", text(settings, R.id.size_tv));
        assertTrue(!cached.exists());
    }

    @Test
    public void logOutClearsTheSessionAndOpensPhoneLogin() {
        signIn("13700070111", 1, "阿龙");
        SettingActivity settings = start(SettingActivity.class);
        click(R.id.logout_tv);
        Phone_Login_Activity login = follow(Phone_Login_Activity.class);
        // The login screen is opened with the extra "logout" set to "logout".
        assertEquals("logout", login.getIntent().getStringExtra("logout"));
        assertTrue(settings.isFinishing());
        // Logout writes both tokens as empty strings. A key that was never written reads as null
        // instead, as SignInTest checks.
        assertEquals("", Tools.getSharedPreferencesValues(app(), "token"));
        assertEquals("", Tools.getSharedPreferencesValues(app(), "r_token"));
    }

    @Test
    public void cancellingTheAccountWithTheSmsCodeEndsItAndLoginThenAnswers405() {
        String phone = "13700070121";
        signIn(phone, 2, "阿珍");
        SettingActivity settings = start(SettingActivity.class);
        click(R.id.out_layout);
        assertScreenShows("注销后账号将无法使用，请输入短信验证码确认");
        // The last code is kept before asking for a new one, so smsAfter can tell the fresh one
        // apart.
        String before = server.lastSmsCode(phone);
        click(R.id.get_code_iv);
        type(R.id.code_edt, smsAfter(phone, before));
        click(R.id.add_friend_tv);
        follow(Loading_Activity.class);
        assertTrue(settings.isFinishing());
        assertEquals("", Tools.getSharedPreferencesValues(app(), "token"));

        // After the cancellation, a sign-in through the API for this phone answers with code 405.
        assertEquals(405, apiLogIn(phone).get("code").getAsInt());
    }

    @Test
    public void theCancelScreenSendsTheTypedCodeAndShowsTheServersRefusal() {
        String phone = "13700070131";
        signIn(phone, 1, "阿明");
        LoginOutActivity screen = start(LoginOutActivity.class);
        click(R.id.logout_tv);
        assertToast("请输入验证码");
        String before = server.lastSmsCode(phone);
        click(R.id.get_code_tv);
        String code = smsAfter(phone, before);
        // Whichever code the server sent, this picks a six-digit code that differs from it.
        type(R.id.code_edt, code.equals("000000") ? "111111" : "000000");
        click(R.id.logout_tv);
        assertToast("验证码错误");

        type(R.id.code_edt, code);
        click(R.id.logout_tv);
        follow(Login_Activity.class);
        assertTrue(screen.isFinishing());
        assertEquals(405, apiLogIn(phone).get("code").getAsInt());
    }

    @Test
    public void idVerificationNeedsTheFieldsAndThreePhotos() throws IOException {
        String token = signIn("13700070151", 1, "阿伟").get("token").getAsString();
        start(SettingActivity.class);
        click(R.id.id_layout);
        IDCard_Activity verify = follow(IDCard_Activity.class);
        // With the form empty, the first thing asked for is the ID number.
        nextAsks("请输入身份证号");
        type(R.id.id_card_edt, "110101199003071234");
        type(R.id.name_edt, "张伟");
        nextAsks("请上传正面照");
        int[] slots = {R.id.id_1_iv, R.id.id_2_iv, R.id.id_3_iv};
        // asks[i] is the toast expected after the photo for slot i. The back photo is asked for
        // after the first, the life photo after the second, and null after the third, when the
        // form goes out.
        String[] asks = {"请上传反面照", "请输上传生活照", null};
        for (int i = 0; i < slots.length; i++) {
            click(slots[i]);
            click(R.id.item_popupwindows_camera);
            takePhoto(verify);
            nextAsks(asks[i]);
        }
        assertToast("认证成功");
        assertTrue(verify.isFinishing());
        // The cash view reports ID as 1 once verification has succeeded.
        assertEquals(1, api("money/cashView", token, Map.of()).getAsJsonObject("data").get("ID").getAsInt());
        // The server keeps the submitted card by phone: number, real name and three photo URLs,
        // each of which must download non-empty.
        Map<String, String> card = server.idCard("13700070151");
        assertEquals("110101199003071234", card.get("ID_num"));
        assertEquals("张伟", card.get("real_name"));
        for (String photo : new String[]{"face", "back", "img"}) {
            assertTrue(download(card.get(photo)).length > 0);
        }
    }

    @Test
    public void aboutShowsTheVersionAndThePolicyRowsShowTheAssetPages() throws IOException {
        signIn("13700070161", 1, "阿杰");
        start(SettingActivity.class);
        click(R.id.about_layout);
        assertEquals("V1.0", text(follow(AboutActivity.class), R.id.versionCode_tv));
        // Each row pairs the settings row to tap with the asset page it must open.
        for (Object[] row : new Object[][]{{R.id.ys_layout, "privacy.html"}, {R.id.yonghu_layout, "user_protocol.html"}}) {
            click((Integer) row[0]);
            WebViewActivity page = follow(WebViewActivity.class);
            WebView web = page.findViewById(R.id.my_web);
            assertEquals("file:///android_asset/" + row[1], shadowOf(web).getLastLoadedUrl());
            // Opening the asset confirms that the file exists; a missing page throws IOException.
            app().getAssets().open((String) row[1]).close();
        }
        // With no activity given, find reaches the page opened last in the loop, the user
        // agreement.
        WebView web = find(R.id.my_web);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A subresource URL with the "[tag]" prefix must be answered by the client itself, not
        // passed on.
        assertNotNull(client.shouldInterceptRequest(web, subresource("http://127.0.0.1/[tag]privacy.html")));
        // A failed subresource load, reported with a null error, must leave the WebView visible.
        client.onReceivedError(web, subresource("http://127.0.0.1/missing.png"), null);
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    /** A page's request for an image or script. */
    private static WebResourceRequest subresource(String url) {
        // The request is a plain GET for a subresource: not the main frame, not a redirect, no
        // gesture and no headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
