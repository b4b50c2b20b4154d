/*
 * Keeps at most one progress dialog in a static field and shows toasts with the application
 * context. showLoadingDialog closes the previous dialog before opening a new one. When called off
 * the main thread, it reposts itself there, since dialogs must be created and shown on that
 * thread.
 */
package com.galderio.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.galderio.app.base.BaseApp;

/**
 * 加载框和 Toast
 */
public class UIhelper {
    /** 当前显示的加载框，没有时为 null */
    private static Dialog loadingDialog;

    /** 显示加载框；之前的加载框先关掉。后台线程调用时（如 LoginAtPresenter 的定位重试）转到主线程 */
    public static void showLoadingDialog(Context context) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showLoadingDialog(context));
            return;
        }
        stopLoadingDialog();
        // A finishing activity cannot host the window, so nothing is shown and loadingDialog stays
        // null.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        // Touching outside does not close it, but back still cancels it, since setCancelable is
        // not called.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        loadingDialog = dialog;
    }

    /** 关闭加载框；没有加载框或窗口已经销毁时什么也不做 */
    public static void stopLoadingDialog() {
        if (loadingDialog != null) {
            try {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {
                // 所在的 Activity 已销毁
            }
            // Cleared even when dismiss threw, so the static field lets go of the old activity's
            // window.
            loadingDialog = null;
        }
    }

    /** 短 Toast；消息为空时不显示 */
    public static void ToastMessage(String msg) {
        if (Tools.isEmpty(msg)) {
            return;
        }
        // Using the application context lets a toast show without an activity. Unlike
        // showLoadingDialog, this does not switch threads, so call it from a thread with a Looper.
        Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
