package com.galderio.base.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps persistent cookies in the SharedPreferences file "CookiePersistence", one string per
 * name + domain + path; the saved ones are read back when it is created.
 */
public class SharedPrefsCookiePersistor {
    private final SharedPreferences prefs;
    private final List<Cookie> saved = new ArrayList<>();

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
        for (Object value : prefs.getAll().values()) {
            // The domain is stored in front, because Cookie.toString() leaves it out for a
            // host-only cookie.
            String[] parts = ((String) value).split("\n", 2);
            saved.add(Cookie.parse(HttpUrl.get("http://" + parts[0] + "/"), parts[1]));
        }
    }

    public List<Cookie> loadAll() {
        return saved;
    }

    /**
     * Session cookies are not saved.
     */
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                editor.putString(key(cookie), cookie.domain() + "\n" + cookie);
            }
        }
        editor.apply();
    }

    public void remove(Cookie cookie) {
        prefs.edit().remove(key(cookie)).apply();
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }
}
