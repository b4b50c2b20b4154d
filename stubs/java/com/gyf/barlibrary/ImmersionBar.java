// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): hands on to the served ImmersionBar 3.x
// (com.gyf.immersionbar), which also releases itself when the activity is destroyed.
package com.gyf.barlibrary;

import android.app.Activity;

public class ImmersionBar {
    private final com.gyf.immersionbar.ImmersionBar bar;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
        this.bar = bar;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity));
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        bar.statusBarDarkFont(isDarkFont, statusAlpha);
        return this;
    }

    public void init() {
        bar.init();
    }

    /** 3.x releases the bar itself when the activity is destroyed. */
    public void destroy() {
    }
}
