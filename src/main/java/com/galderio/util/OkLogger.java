/*
 * Prints a throwable's stack trace to standard error and ignores null.
 */
package com.galderio.util;

public class OkLogger {
    public static void printStackTrace(Throwable t) {
        if (t != null) {
            t.printStackTrace();
        }
    }
}
