// Stand-in for the Aliyun one-click carrier sign-in SDK (com.mobile.auth.gatewayauth): the helper.
// There is no carrier here, so a token request always fails (code 600011, not 700000) and the app
// goes on to SMS sign-in.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    /** Failure answer: "600011" is the SDK's code for "could not get a token". */
    static final String FAILED = "{\"code\":\"600011\",\"msg\":\"no carrier network\"}";

    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;

    /** One helper per process, as in the SDK; each call sets the listener that results go to. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String secret) {
    }

    /** No carrier network, so one-click sign-in is never available. */
    public boolean checkEnvAvailable(int type) {
        return false;
    }

    /** Answers onTokenFailed later on the main thread, as the SDK does after its attempt. */
    public void getLoginToken(Context context, int timeout) {
        TokenResultListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onTokenFailed(FAILED));
        }
    }

    public void quitLoginPage() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
    }
}
