// Stand-in for the Aliyun YunCeng device-risk SDK (com.aliyun.security.yunceng.android.sdk): no risk
// service here. Init reports success and the session is a fixed token that marks no risk.
package com.aliyun.security.yunceng.android.sdk;

public class YunCeng {
    public static final String SESSION = "yunceng-no-risk";

    public interface InitListener {
        void onInitFinished(int code);
    }

    public interface SessionListener {
        void onSession(String session);
    }

    /** Answers at once with 0 (success). */
    public static int initExWithCallback(String appKey, String token, InitListener listener) {
        listener.onInitFinished(0);
        return 0;
    }

    public static void GetSessionWithCallback(SessionListener listener) {
        listener.onSession(SESSION);
    }
}
