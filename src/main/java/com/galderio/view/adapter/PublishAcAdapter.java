/*
 * Shows exactly one tile, reusing the tile layout of MyUserInfoAdapter. It applies the same height
 * rule and the same local image as that adapter's last position, with the overlay view and label
 * hidden. It takes no data and sets no click listener, so here the single tile is only drawn.
 */
package com.galderio.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galderio.R;
import com.galderio.util.ImageLoaderUtil;
import com.galderio.util.Tools;

public class PublishAcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PublishAcAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.myuserinfoadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PublishAcAdapterHolder publishAcAdapterHolder = (PublishAcAdapterHolder) holder;
        publishAcAdapterHolder.showPublishAcAdapterHolder();
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever state the adapter is in.
        return 1;
    }


    public class PublishAcAdapterHolder extends RecyclerView.ViewHolder {

        ImageView head_iv;
        View head_v;
        TextView head_tv;
        RelativeLayout login_layout;


        public PublishAcAdapterHolder(@NonNull View itemView) {
            super(itemView);

            head_iv = itemView.findViewById(R.id.head_iv);
            head_v = itemView.findViewById(R.id.head_v);
            head_tv = itemView.findViewById(R.id.head_tv);
            login_layout = itemView.findViewById(R.id.login_layout);
        }

        void showPublishAcAdapterHolder(){

            ViewGroup.LayoutParams layoutParams = login_layout.getLayoutParams();
            // The same formula as in MyUserInfoAdapter: on a screen 720 px wide, 720 / 3 + 40 =
            // 280 px.
            layoutParams.height = Tools.getScreenWidthPix(itemView.getContext()) / 3 + 40;

            login_layout.setLayoutParams(layoutParams);

            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.user_bc, head_iv, 10);
            // Both views stay hidden, unlike position 0 in MyUserInfoAdapter, so the tile shows
            // only the image.
            head_v.setVisibility(View.GONE);
            head_tv.setVisibility(View.GONE);
        }

    }
}
