// Stand-in for the RongCloud IMKit/IMLib 2.x chat kit: talks to the backend stand-in (System property "rong.server").
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The connected user's conversations (rong/conversations), newest first: the partner's name from
 * the user info provider/cache (else the id) and the last message. Reloads in onResume.
 */
public class ConversationListFragment extends Fragment {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UIConversation> rows = new ArrayList<>();
    private final Consumer<UserInfo> onUserInfo = this::showUserInfo;
    private BaseAdapter adapter;

    public ConversationListFragment() {
    }

    /** Not used: the stand-in lists every conversation as its own row. */
    public void setUri(Uri uri) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return rows.size();
            }

            @Override
            public Object getItem(int position) {
                return rows.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = (LinearLayout) convertView;
                if (row == null) {
                    row = new LinearLayout(parent.getContext());
                    row.setOrientation(LinearLayout.VERTICAL);
                    int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
                    row.setPadding(pad, pad, pad, pad);
                    TextView name = new TextView(parent.getContext());
                    name.setTextSize(16);
                    row.addView(name);
                    TextView text = new TextView(parent.getContext());
                    text.setTextSize(14);
                    text.setSingleLine(true);
                    row.addView(text);
                }
                UIConversation conversation = rows.get(position);
                ((TextView) row.getChildAt(0)).setText(conversation.getUIConversationTitle());
                ((TextView) row.getChildAt(1)).setText(conversation.getConversationContent());
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            UIConversation conversation = rows.get(position);
            RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
            if (listener == null || !listener.onConversationClick(requireContext(), view, conversation)) {
                RongIM.getInstance().startConversation(requireContext(), conversation.getConversationType(),
                        conversation.getConversationTargetId(), conversation.getUIConversationTitle());
            }
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.addUserInfoListener(onUserInfo);
        new Thread(this::load).start();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIM.removeUserInfoListener(onUserInfo);
    }

    /** Background thread. Not connected or unreachable: the list stays as it is. */
    private void load() {
        List<UIConversation> loaded = new ArrayList<>();
        try {
            JSONArray data = (JSONArray) RongIM.request("rong/conversations", new JSONObject());
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                loaded.add(new UIConversation(item.getString("target_id"),
                        Conversation.ConversationType.valueOf(item.getString("type").toUpperCase(Locale.ROOT)),
                        item.optString("content")));
            }
        } catch (Exception e) {
            return;
        }
        main.post(() -> {
            if (!isAdded()) {
                return;
            }
            rows.clear();
            for (UIConversation conversation : loaded) {
                conversation.setUIConversationTitle(RongIM.displayName(conversation.getConversationTargetId()));
                rows.add(conversation);
            }
            adapter.notifyDataSetChanged();
        });
    }

    private void showUserInfo(UserInfo info) {
        for (UIConversation conversation : rows) {
            if (conversation.getConversationTargetId().equals(info.getUserId()) && info.getName() != null) {
                conversation.setUIConversationTitle(info.getName());
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
