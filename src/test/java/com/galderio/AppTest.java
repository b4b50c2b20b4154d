package com.galderio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galderio.util.Tools;
import com.galderio.view.activity.Loading_Activity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import backend.Server;

import static org.junit.Assert.assertEquals;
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

    /**
     * Answers still on their way post to the main looper; posted after this test they would run in
     * the next one's set-up, before it has an application. They land here instead.
     */
    @After
    public void letBackgroundWorkLand() {
        waitFor("the app's background work to end", () -> Thread.getAllStackTraces().entrySet().stream()
                .noneMatch(thread -> thread.getKey() != Thread.currentThread() && busy(thread.getValue())));
    }

    /** In the app's or its libraries' work: a request, an image load, a thread of its own. */
    private static boolean busy(StackTraceElement[] stack) {
        for (StackTraceElement frame : stack) {
            String name = frame.getClassName();
            if (name.startsWith("com.galderio.") || name.startsWith("io.rong.") || name.startsWith("retrofit2.")
                    || name.startsWith("com.bumptech.glide.load.engine.DecodeJob")) {
                return true;
            }
        }
        return false;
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
            pass(100);
            return condition.getAsBoolean();
        });
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper's clock run on, as time passes on a device. */
    protected static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The privacy popup was agreed to on an earlier start. */
    protected static void privacyAgreed() {
        app().getSharedPreferences("frist", Context.MODE_PRIVATE).edit().putBoolean("ok", true).commit();
    }

    /** Starts the launcher activity of the manifest with the launcher's intent. */
    @SuppressWarnings("unchecked")
    protected static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ResolveInfo launcher = app().getPackageManager().resolveActivity(main, 0);
        try {
            return start((Class<Activity>) Class.forName(launcher.activityInfo.name), main);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the start-up settings the launcher loads, and past the 500 ms after which it routes. */
    protected static void configLoaded() {
        waitFor("start-up settings", () -> Tools.getSharedPreferencesValues(app(), "bean") != null);
        pass(600);
    }

    /** Starts the app as a returning user (privacy agreed, session stored) up to MainActivity. */
    protected static MainActivity openMain() {
        privacyAgreed();
        Tools.setSharedPreferencesValues(app(), "bean", null); // so the wait below sees this start's settings
        start(Loading_Activity.class);
        configLoaded();
        return follow(MainActivity.class);
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of the class and opens it as Android would. */
    protected static <T extends Activity> T follow(Class<T> cls) {
        return start(cls, started(cls));
    }

    /** Waits for the app to start an activity of the class; returns the intent it started it with. */
    protected static Intent started(Class<? extends Activity> cls) {
        Intent[] seen = new Intent[1];
        waitFor("start of " + cls.getSimpleName(), () -> {
            for (Intent i = nextStarted(); i != null; i = nextStarted()) {
                ResolveInfo info = app().getPackageManager().resolveActivity(i, 0);
                if (info != null && info.activityInfo.name.equals(cls.getName())) {
                    seen[0] = i;
                    return true;
                }
            }
            return false;
        });
        return seen[0];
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
        assertTrue("no view shown: " + app().getResources().getResourceEntryName(id), view != null);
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

    /** The first view of the tree, depth first, that matches. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T findIn(View view, Predicate<View> match) {
        if (match.test(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findIn(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return (T) found;
                }
            }
        }
        return null;
    }

    /** The shown text view with this text in the top-most window that has one. */
    protected static View findText(String text) {
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = findText(roots.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i), found;
            // of a pager only the current page (pages lie side by side, a pager width each)
            boolean page = !(view instanceof ViewPager) || child.getLeft() == ((ViewPager) view).getCurrentItem() * view.getWidth();
            if (page && (found = findText(child, text)) != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of the shown view with the id in the top-most window. */
    protected static String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A finger's tap: some of the app's check boxes count only pressed clicks. */
    protected static void press(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    /** Waits for the loading dialog to close. */
    protected static void settled() {
        waitFor("loading to end", () -> !screen().contains("加载中..."));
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

    /** A small PNG, a little different each time. */
    protected static byte[] png() {
        BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, (int) System.nanoTime());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return out.toByteArray();
    }

    /** png() in a new file of the app's cache. */
    protected static File pngFile() throws IOException {
        File file = new File(app().getCacheDir(), "photo_" + System.nanoTime() + ".png");
        Files.write(file.toPath(), png());
        return file;
    }

    /** The bytes the URL serves. */
    protected static byte[] download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Waits for the next activity the activity starts for a result; returns its intent. */
    protected static Intent nextForResult(Activity activity) {
        waitFor("a screen started for a result", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Answers the system content picker the activity opened with the file. */
    protected static void pickFile(Activity activity, File file) {
        Intent request = nextForResult(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Answers the system content picker the activity opened with a new photo. */
    protected static void pickPhoto(Activity activity) throws IOException {
        pickFile(activity, pngFile());
    }

    /** Answers the camera the activity opened with a photo. */
    protected static void takePhoto(Activity activity) {
        Intent camera = nextForResult(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(app().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png()));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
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

    /** Logs the phone in through the backend with the SMS code it sends; returns the whole answer. */
    protected static JsonObject apiLogIn(String phone) {
        api("index/sms", null, Map.of("phone", phone));
        return api("login/login", null, Map.of("phone", phone, "code", server.lastSmsCode(phone)));
    }

    protected static String token(JsonObject login) {
        return login.get("token").getAsString();
    }

    /** The user's own profile (user/selfInfo). */
    protected static JsonObject self(String token) {
        return api("user/selfInfo", token, Map.of()).getAsJsonObject("data");
    }

    /** Signs a phone up through the backend with a complete profile; returns the login data. */
    protected static JsonObject register(String phone, int sex, String nickName) {
        JsonObject data = apiLogIn(phone).getAsJsonObject("data");
        String token = token(data);
        api("user/editInfo", token, Map.of("sex", sex, "nick_name", nickName, "birthday", "1998-05-20"));
        return data;
    }

    /** Registers the phone and stores the session the way the app's SMS login does. */
    protected static JsonObject signIn(String phone, int sex, String nickName) {
        JsonObject data = register(phone, sex, nickName);
        Context context = app();
        Tools.setSharedPreferencesValues(context, "start_login", "0");
        Tools.setSharedPreferencesValues(context, "token", token(data));
        Tools.setSharedPreferencesValues(context, "r_token", data.get("r_token").getAsString());
        Tools.setSharedPreferencesValues(context, "is_pay", data.get("is_pay").getAsString());
        Tools.setSharedPreferencesValues(context, "sex", sex);
        Tools.setSharedPreferencesValues(context, "register_name", "Galderio");
        Tools.setSharedPreferencesValues(context, "version", "officialGalderioV1.0");
        return data;
    }
}
