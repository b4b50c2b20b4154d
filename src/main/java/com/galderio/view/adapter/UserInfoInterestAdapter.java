/*
 * Shows one row per string in the tags array, each pairing the tag text with the same bundled icon
 * rounded at radius 12. The array is fixed at construction, its length is the item count, and no
 * setter exists. Changing the tags therefore means building a new adapter.
 */
package com.galderio.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galderio.R;
import com.galderio.util.ImageLoaderUtil;

public class UserInfoInterestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String[] tags;

    /**
     * tags must not be null, since getItemCount reads its length.
     */
    public UserInfoInterestAdapter(String[] tags) {
        this.tags = tags;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserInfoInterestAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.userinfointerestadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((UserInfoInterestAdapterHolder) holder).showUserInfoInterestAdapterHolder(position);

    }

    @Override
    public int getItemCount() {
        return tags.length;
    }

    public class UserInfoInterestAdapterHolder extends RecyclerView.ViewHolder {

        ImageView icon_iv;
        TextView user_tv;

        public UserInfoInterestAdapterHolder(@NonNull View view) {
            super(view);
            this.icon_iv = view.findViewById(R.id.icon_iv);
            this.user_tv = view.findViewById(R.id.user_tv);
        }

        void showUserInfoInterestAdapterHolder(int position) {
            user_tv.setText(tags[position]);
            // The icon is the same bundled image on every row; nothing in tags picks it.
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(),
                    R.mipmap.user_1, icon_iv, 12);
        }
    }
}
