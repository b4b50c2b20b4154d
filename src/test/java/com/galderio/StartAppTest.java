package com.galderio;

import android.app.Activity;
import android.content.Context;

import com.galderio.app.MyApp;
import com.galderio.app.api.URLs;
import com.galderio.util.Tools;
import com.galderio.view.activity.Loading_Activity;
import com.galderio.view.activity.Phone_Login_Activity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app as Android does: the application class and the launcher activity from the
 * manifest. README command 3 runs this against a running backend stand-in; it prints the screen.
 */
public class StartAppTest extends AppTest {

    @Test
    public void firstStartShowsThePrivacyPopupAndAgreeingOpensPhoneLogin() throws Exception {
        assertTrue(app() instanceof MyApp);
        Activity loading = launch();
        assertTrue(loading instanceof Loading_Activity);
        assertScreenShows("个人信息保护声明");
        System.out.println("=== " + loading.getClass().getSimpleName() + " (" + URLs.APP_STORE_HOST + ") ===\n" + screen());

        click(R.id.refuse_tv);
        assertToast("请同意个人信息保护声明");
        assertFalse(loading.isFinishing());

        click(R.id.agree_tv);
        follow(Phone_Login_Activity.class);
        assertTrue(loading.isFinishing());
        assertTrue(loading.getSharedPreferences("frist", Context.MODE_PRIVATE).getBoolean("ok", false));
        // the start-up settings are stored in this first session too
        assertTrue(String.valueOf(Tools.getSharedPreferencesValues(loading, "bean")).contains("sensitiveRows"));
        assertNotNull(Tools.getSharedPreferencesValues(loading, "wdxs"));
    }
}
