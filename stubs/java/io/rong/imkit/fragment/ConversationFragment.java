// Stand-in for the RongCloud IMKit/IMLib 2.x chat kit: talks to the backend stand-in (System property "rong.server").
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation that the activity's intent data names (rong://…/conversation/private?targetId=…):
 * its messages (rong/history), oldest first, each with its sender's name from the user info
 * provider/cache (else the id), above the input bar (rc_edit_text, rc_send_toggle) that the
 * activity binds. No push channel: while resumed it asks every couple of seconds and after each
 * sent message.
 */
public class ConversationFragment extends Fragment {
    private static final long POLL_MS = 2000;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<String[]> messages = new ArrayList<>(); // {sender id, content}
    private final Consumer<UserInfo> onUserInfo = info -> show();
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            reload();
            main.postDelayed(this, POLL_MS);
        }
    };
    private ArrayAdapter<String> adapter;
    private Uri uri;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        uri = requireActivity().getIntent().getData();
        View view = inflater.inflate(R.layout.rc_fr_conversation, container, false);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        ((ListView) view.findViewById(R.id.rc_list)).setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.addUserInfoListener(onUserInfo);
        RongIM.setSentListener(this::reload);
        poll.run();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIM.removeUserInfoListener(onUserInfo);
        RongIM.setSentListener(null);
        main.removeCallbacks(poll);
    }

    private void reload() {
        new Thread(this::load).start();
    }

    /** Background thread. Not connected or unreachable: the list stays as it is. */
    private void load() {
        List<String[]> loaded = new ArrayList<>();
        try {
            JSONArray data = (JSONArray) RongIM.request("rong/history", new JSONObject()
                    .put("target_id", uri.getQueryParameter("targetId")).put("type", uri.getLastPathSegment()));
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                loaded.add(new String[]{item.getString("sender_id"), item.optString("content")});
            }
        } catch (Exception e) {
            return;
        }
        main.post(() -> {
            messages.clear();
            messages.addAll(loaded);
            show();
        });
    }

    private void show() {
        adapter.clear();
        for (String[] message : messages) {
            adapter.add(RongIM.displayName(message[0]) + "\n" + message[1]);
        }
    }
}
