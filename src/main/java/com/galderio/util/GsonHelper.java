/*
 * Shares one Gson instance, which is safe to reuse across threads, through a public static field.
 */
package com.galderio.util;

import com.google.gson.Gson;

public class GsonHelper {
    public static Gson gson = new Gson();
}
