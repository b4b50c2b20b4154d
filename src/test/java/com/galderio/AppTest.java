package com.galderio;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.galderio.util.Tools;
import com.galderio.view.activity.Loading_Activity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: one backend stand-in per test JVM (unless the settings already point the app
 * at a running one), the app pointed at it through its settings, and helpers that drive screens
 * the way a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Server server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (System.getProperty("galderio.host") != null) {
            return;
        }
        server = Server.start(0);
        String hostPort = "127.0.0.1:" + server.port();
        System.setProperty("galderio.scheme", "http://");
        System.setProperty("galderio.host", hostPort + "/");
        System.setProperty("galderio.upload", hostPort);
        System.setProperty("rong.server", "http://" + hostPort + "/");
    }

    /**
     * ButterKnife ignores clicks until a runnable it posts re-enables them; Robolectric drops that
     * runnable when a test ends with it queued, which would ignore every later test's clicks.
     */
    @Before
    public void enableClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Runs the main looper until the condition holds, while the app's network threads work. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what + "; screen: " + screen());
    }

    /** waitFor while the fake clock runs too, as a device's does (delays, the refresh layout's animations). */
    protected static void waitTicking(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the app as a returning user (privacy agreed, session stored) up to MainActivity. */
    protected static MainActivity openMain() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("frist", android.content.Context.MODE_PRIVATE).edit().putBoolean("ok", true).commit();
        Tools.setSharedPreferencesValues(app, "bean", null); // so the wait below sees this start's settings
        start(Loading_Activity.class);
        waitFor("start-up settings", () -> Tools.getSharedPreferencesValues(app, "bean") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // it routes 500 ms later
        return follow(MainActivity.class);
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of the class and opens it as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Class<T> cls) {
        Intent[] seen = new Intent[1];
        waitFor("start of " + cls.getSimpleName(), () -> {
            for (Intent i = nextStarted(); i != null; i = nextStarted()) {
                ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(i, 0);
                if (info != null && info.activityInfo.name.equals(cls.getName())) {
                    seen[0] = i;
                    return true;
                }
            }
            return false;
        });
        return start(cls, seen[0]);
    }

    /** The text of every view in every window (activities, dialogs, popups), one line each. */
    protected static String screen() {
        StringBuilder text = new StringBuilder();
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : roots) {
            if (root.isShown()) {
                collect(root, text);
            }
        }
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    protected static void assertScreenShows(String text) {
        waitFor("\"" + text + "\" on screen", () -> screen().contains(text));
    }

    protected static void assertToast(String text) {
        waitFor("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the shown view with the id in the top-most window that has one (popups included). */
    protected static void click(int id) {
        View view = find(id);
        assertTrue("no view shown: " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), view != null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(int id) {
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return (T) view;
            }
        }
        return null;
    }

    protected static void type(int id, String text) {
        TextView view = find(id);
        view.setText(text);
    }

    /** On the SMS login screen: asks for a code for the phone, types the code the server sent, logs in. */
    protected static void smsLogIn(String phone) {
        type(R.id.phone_edt, phone);
        click(R.id.get_code_tv);
        waitFor("SMS code", () -> server.lastSmsCode(phone) != null);
        type(R.id.code_edt, server.lastSmsCode(phone));
        click(R.id.login_tv);
    }

    /** Calls the backend stand-in directly, as another user or to set the scene. */
    protected static JsonObject api(String path, String token, Map<String, ?> body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(in, JsonObject.class);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs a phone up through the backend with a complete profile; returns the login data. */
    protected static JsonObject register(String phone, int sex, String nickName) {
        api("index/sms", null, Map.of("phone", phone));
        JsonObject data = api("login/login", null, Map.of("phone", phone, "code", server.lastSmsCode(phone)))
                .getAsJsonObject("data");
        String token = data.get("token").getAsString();
        api("user/editInfo", token, Map.of("sex", sex, "nick_name", nickName, "birthday", "1998-05-20"));
        return data;
    }

    /** Registers the phone and stores the session the way the app's SMS login does. */
    protected static JsonObject signIn(String phone, int sex, String nickName) {
        JsonObject data = register(phone, sex, nickName);
        android.content.Context context = RuntimeEnvironment.getApplication();
        Tools.setSharedPreferencesValues(context, "start_login", "0");
        Tools.setSharedPreferencesValues(context, "token", data.get("token").getAsString());
        Tools.setSharedPreferencesValues(context, "r_token", data.get("r_token").getAsString());
        Tools.setSharedPreferencesValues(context, "is_pay", data.get("is_pay").getAsString());
        Tools.setSharedPreferencesValues(context, "sex", sex);
        Tools.setSharedPreferencesValues(context, "register_name", "Galderio");
        Tools.setSharedPreferencesValues(context, "version", "officialGalderioV1.0");
        return data;
    }
}
