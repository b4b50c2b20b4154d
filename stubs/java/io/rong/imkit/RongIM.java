// Stand-in for the RongCloud IMKit/IMLib 2.x chat kit: talks to the backend stand-in (System property "rong.server").
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.util.Consumer;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests run on a background thread; callbacks arrive on the main thread. There is no push
 * channel: the conversation list reloads when it is shown, the conversation while it is shown.
 */
public class RongIM {
    /**
     * All state is static, so getInstance and the static calls share one token, user cache and
     * listener set. Unlike the kit, no connection stays open. Each call is a separate JSON POST to
     * the URL in the rong.server property and fails with an IOException when that property is
     * unset.
     */
    private static final RongIM INSTANCE = new RongIM();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, UserInfo> USER_INFO_CACHE = new HashMap<>();
    private static final List<Consumer<UserInfo>> USER_INFO_LISTENERS = new ArrayList<>();
    private static volatile String token;
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheProvidedUserInfo;
    private static ConversationListBehaviorListener conversationListBehaviorListener;
    private static Runnable sentListener;

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    /**
     * The context and appKey are ignored, whereas the kit sets up its client with them.
     */
    public static void init(Context context, String appKey) {
        // Only once per process: a later init keeps the modules the app has swapped in.
        if (RongExtensionManager.getInstance().getExtensionModules().isEmpty()) {
            RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule());
        }
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static RongIM connect(String token, RongIMClient.ConnectCallback callback) {
        new Thread(() -> {
            try {
                JSONObject answer = post("rong/connect", new JSONObject().put("token", token));
                // Any answer whose code is not 1 reports onTokenIncorrect, whereas the kit reports
                // connect failures other than a rejected token through onError.
                if (answer.optInt("code") != 1) {
                    MAIN.post(callback::onTokenIncorrect);
                    return;
                }
                String userId = answer.getJSONObject("data").getString("user_id");
                RongIM.token = token;
                MAIN.post(() -> callback.onSuccess(userId));
            } catch (IOException | JSONException e) {
                MAIN.post(() -> callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE));
            }
        }).start();
        return INSTANCE;
    }

    public void logout() {
        // Only the token is forgotten, so later requests throw; the kit also closes its connection
        // to the server.
        token = null;
    }

    public void startConversation(Context context, Conversation.ConversationType conversationType, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(conversationType.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Sends a TextMessage as the connected user. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        callback.onAttached(message);
        new Thread(() -> {
            try {
                // pushContent and pushData are not sent, so no push text reaches the recipient,
                // unlike with the kit.
                request("rong/send", new JSONObject()
                        .put("target_id", message.getTargetId())
                        .put("type", message.getConversationType().getName())
                        .put("content", ((TextMessage) message.getContent()).getContent()));
                MAIN.post(() -> {
                    callback.onSuccess(message);
                    if (sentListener != null) {
                        sentListener.run();
                    }
                });
            } catch (IOException | JSONException | IllegalStateException e) {
                RongIMClient.ErrorCode code = e instanceof IOException
                        ? RongIMClient.ErrorCode.RC_NET_UNAVAILABLE : RongIMClient.ErrorCode.UNKNOWN;
                MAIN.post(() -> callback.onError(message, code));
            }
        }).start();
    }

    /** Call on the main thread: updates the cache and the shown conversation list rows. */
    public void refreshUserInfoCache(UserInfo userInfo) {
        USER_INFO_CACHE.put(userInfo.getUserId(), userInfo);
        for (Consumer<UserInfo> listener : new ArrayList<>(USER_INFO_LISTENERS)) {
            listener.accept(userInfo);
        }
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheProvidedUserInfo = isCacheUserInfo;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    /** Without a push channel the listener is never called: ConversationFragment asks for new messages. */
    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
    }

    /** Pinning is not kept: the list stays newest first. Reports success. */
    public void setConversationToTop(Conversation.ConversationType conversationType, String targetId, boolean isTop,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        if (callback != null) {
            MAIN.post(() -> callback.onSuccess(true));
        }
    }

    // ---- Stand-in internals used by ConversationListFragment and ConversationFragment ----

    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    /** Cached info, else what the provider returns now (null until it refreshes the cache). */
    public static UserInfo findUserInfo(String userId) {
        UserInfo info = USER_INFO_CACHE.get(userId);
        if (info == null && userInfoProvider != null) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && cacheProvidedUserInfo) {
                USER_INFO_CACHE.put(userId, info);
            }
        }
        return info;
    }

    /** The user's name from findUserInfo, else the id. */
    public static String displayName(String userId) {
        UserInfo info = findUserInfo(userId);
        return info != null && info.getName() != null ? info.getName() : userId;
    }

    public static void addUserInfoListener(Consumer<UserInfo> listener) {
        USER_INFO_LISTENERS.add(listener);
    }

    public static void removeUserInfoListener(Consumer<UserInfo> listener) {
        USER_INFO_LISTENERS.remove(listener);
    }

    /** Runs on the main thread after each message sent (null: none). */
    public static void setSentListener(Runnable listener) {
        sentListener = listener;
    }

    /** POSTs body plus the connected token; returns the answer's data. Call off the main thread. */
    public static Object request(String path, JSONObject body) throws IOException, JSONException {
        String current = token;
        if (current == null) {
            throw new IllegalStateException("not connected");
        }
        JSONObject answer = post(path, body.put("token", current));
        if (answer.optInt("code") != 1) {
            throw new IllegalStateException(answer.optString("msg"));
        }
        return answer.get("data");
    }

    private static JSONObject post(String path, JSONObject body) throws IOException, JSONException {
        String server = System.getProperty("rong.server");
        if (server == null) {
            throw new IOException("rong.server is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            return new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }
}
