/*
 * Lists users who viewed the current user's profile, one row per entry of data, with an avatar, a
 * nickname, a sex icon and a line of text built from the visit time. ButterKnife.bind fills the
 * holder's views through the matching ViewBinding class. Tapping the avatar opens
 * OtherUserInfo_Activity for that row's user.
 */
package com.galderio.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galderio.R;
import com.galderio.bean.LookMeBean;
import com.galderio.util.ImageLoaderUtil;
import com.galderio.view.activity.OtherUserInfo_Activity;

import java.util.ArrayList;
import java.util.List;

public class LookMeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LookMeBean.DataBean> data = new ArrayList<>();

    /**
     * Stores the list reference only; callers must notify the adapter after setting it.
     */
    public void setData(List<LookMeBean.DataBean> data) {
        this.data = data;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LookMeAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.blacklistacadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LookMeAdapterHolder lookMeAdapterHolder = (LookMeAdapterHolder) holder;
        lookMeAdapterHolder.showLookMeAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class LookMeAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_iv)
        ImageView headIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.sex_iv)
        ImageView sexIv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.delete_tv)
        TextView deleteTv;

        public LookMeAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showLookMeAdapterHolder(int position){
            // Hidden on every bind, because the shared row layout carries a delete view that this
            // list never offers.
            deleteTv.setVisibility(View.GONE);
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getHeader_img(), headIv);
            nameTv.setText(data.get(position).getNick_name());
            // Sex 1 picks the nv1 icon; every other value, including 0, picks nan1.
            if (data.get(position).getSex() == 1) {
                sexIv.setImageResource(R.mipmap.nv1);
            } else {
                sexIv.setImageResource(R.mipmap.nan1);
            }

            // The time string is shown exactly as getTime returns it, followed by a fixed label,
            // with no formatting.
            contentTv.setText(data.get(position).getTime()+"看过我的资料");


            // The listener captures this bind's position and is replaced on each rebind. The user
            // id is read from data at tap time, so it follows whatever list is set then.
            headIv.setOnClickListener(v -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), OtherUserInfo_Activity.class).putExtra("user_id",data.get(position).getUser_id()));
            });
        }
    }
}
