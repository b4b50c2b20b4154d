/*
 * Resizes one view while the soft keyboard is up. On each layout pass, a global layout listener
 * compares the window's visible bottom with the decor view height. It then sets the view's height
 * to end at that bottom, or back to MATCH_PARENT when the keyboard hides. assistActivity only
 * builds the helper, and the listener registered on the view keeps it reachable.
 */
package com.galderio.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * 软键盘弹出时把 view 的高度改成键盘上方的可见高度，收起时恢复
 */
public class MyAndroidKeyboardHeight {
    private final Activity mActivity;
    private final View mView;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity, View view) {
        new MyAndroidKeyboardHeight(activity, view);
    }

    private MyAndroidKeyboardHeight(Activity activity, View view) {
        mActivity = activity;
        mView = view;
        mView.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeView);
    }

    private void possiblyResizeView() {
        View decorView = mActivity.getWindow().getDecorView();
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        // Skips passes where the visible bottom did not change. Otherwise the requestLayout below
        // would start another pass every time.
        if (usableHeightNow == usableHeightPrevious) {
            return;
        }
        usableHeightPrevious = usableHeightNow;
        int fullHeight = decorView.getHeight();
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        if (params == null) {
            return;
        }
        // 被遮住的部分超过四分之一屏时认为键盘弹出
        if (fullHeight - usableHeightNow > fullHeight / 4) {
            // Example: a decor height of 2000 with a visible bottom of 1400 hides 600 pixels. That
            // is more than 500, so this branch runs.
            int[] location = new int[2];
            mView.getLocationInWindow(location);
            // The view ends at the visible bottom. For example, a bottom of 1400 with the view's
            // top at 200 in the window gives a height of 1200.
            params.height = usableHeightNow - location[1];
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mView.requestLayout();
    }
}
