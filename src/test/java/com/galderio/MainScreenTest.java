package com.galderio;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.galderio.util.Tools;
import com.galderio.view.activity.Change_Sex_Activity;
import com.galderio.view.activity.Phone_Login_Activity;
import com.galderio.view.activity.PublishActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 5 and 20: the main screen's tabs and publishing, its permission request, and the location
 * fix that the AMap client (MyApp.initLocation) saves and the app sends with the profile and the
 * login. Under Robolectric the real AMap SDK gives a fix only once location is granted and a GPS
 * fix that does not look mocked (satellites, speed) reaches the system LocationManager, more than
 * its 2 s interval after the clock's start; outside China it keeps the coordinates as they are,
 * and offline it finds no province or city.
 */
public class MainScreenTest extends AppTest {
    static final double LAT = 48.8566, LOG = 2.3522;

    /** A GPS fix as the device's LocationManager reports it, once the AMap client listens. */
    static void deliverFix() {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        waitFor("AMap listening to GPS", () -> !shadowOf(lm).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LOG);
        fix.setAltitude(30);
        fix.setSpeed(1);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Bundle extras = new Bundle();
        extras.putInt("satellites", 9);
        fix.setExtras(extras);
        shadowOf(lm).simulateLocation(fix);
        waitFor("fix saved", () -> String.valueOf(LOG).equals(Tools.getSharedPreferencesValues(app(), "Longitude")));
    }

    /** A user standing at the fix; returns the token. */
    static String viewerAtFix(String phone) {
        String token = register(phone, 2, "定位看客").get("token").getAsString();
        api("user/editInfo", token, Map.of("log", String.valueOf(LOG), "lat", String.valueOf(LAT)));
        return token;
    }

    /** The distance the server gives between the user and the viewer. */
    static String distance(String viewerToken, String userId) {
        return api("api/otherInfo", viewerToken, Map.of("id", userId)).getAsJsonObject("data").get("distance").getAsString();
    }

    @Test
    public void mainScreenSwitchesTabsAndOpensPublishing() {
        register("13700030001", 2, "主屏小雨");
        signIn("13700030002", 1, "主屏阿明");
        openMain();
        assertScreenShows("主屏小雨");

        click(R.id.throbbing_tv);
        assertScreenShows("附近");
        assertNull(find(R.id.home_rv));

        click(R.id.msg_tv);
        waitFor("conversation list", () -> find(R.id.rong_content) != null);

        click(R.id.mine_tv);
        assertScreenShows("主屏阿明");
        assertScreenShows("我的钱包");

        click(R.id.home_tv);
        assertNotNull(find(R.id.home_rv));
        assertFalse(screen().contains("我的钱包"));

        click(R.id.publish_tv);
        follow(PublishActivity.class);
    }

    @Test
    public void grantingLocationOnTheMainScreenSendsTheFixWithTheProfile() {
        String me = signIn("13700030011", 1, "定位阿明").get("uuid").getAsString();
        String viewer = viewerAtFix("13700030012");
        assertEquals("", distance(viewer, me));
        MainActivity main = openMain();
        waitFor("permission request", () -> shadowOf(main).getLastRequestedPermission() != null);
        PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_COARSE_LOCATION));
        // The user allows location only.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = request.requestedPermissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION)
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);

        deliverFix();
        assertEquals(String.valueOf(LAT), Tools.getSharedPreferencesValues(app(), "Latitude"));
        waitFor("location sent", () -> "0.0km".equals(distance(viewer, me)));
    }

    @Test
    public void aFixAfterStartIsSavedAndSentWithTheSmsLogin() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        deliverFix();
        assertEquals(String.valueOf(LAT), Tools.getSharedPreferencesValues(app(), "Latitude"));
        assertEquals("", Tools.getSharedPreferencesValues(app(), "City"));

        String phone = "13700030021";
        start(Phone_Login_Activity.class);
        smsLogIn(phone);
        follow(Change_Sex_Activity.class);
        String me = Tools.getSharedPreferencesValues(app(), "uuid");
        assertNotNull(me);
        assertEquals("0.0km", distance(viewerAtFix("13700030022"), me));
    }
}
