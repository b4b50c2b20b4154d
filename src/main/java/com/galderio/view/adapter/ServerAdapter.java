/*
 * Lists contacts by nickname, and a tap opens a private RongIM conversation. The tapped entry's
 * user id is the conversation target and its nickname the title. Rows are read from list by
 * position at bind time; setList does not refresh the view.
 */
package com.galderio.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galderio.R;
import com.galderio.bean.ServerBeam;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ServerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ServerBeam> list = new ArrayList<>();

    public void setList(List<ServerBeam> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ServerAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.serveradapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ServerAdapterHolder) holder).showServerAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ServerAdapterHolder extends RecyclerView.ViewHolder {
        TextView suggest_tv;

        public ServerAdapterHolder(@NonNull View itemView) {
            super(itemView);
        }

        void showServerAdapterHolder(int position) {
            // The TextView is looked up on each bind rather than once in the constructor.
            suggest_tv = itemView.findViewById(R.id.suggest_tv);
            suggest_tv.setText(list.get(position).getNick_name());
            // Appending "" turns the user id into a String, and a null nickname would become the
            // text "null".
            itemView.setOnClickListener(view ->
                    RongIM.getInstance().startConversation(itemView.getContext(), Conversation.ConversationType.PRIVATE, list.get(position).getUser_id() + "", list.get(position).getNick_name() + ""));
        }
    }
}
