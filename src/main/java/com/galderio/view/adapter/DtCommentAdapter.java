/*
 * Lists the comments on a post as RecyclerView rows with an avatar, nickname, text and creation
 * time. setData swaps in the list, and onBindViewHolder casts the holder and delegates to it.
 * Tapping an avatar opens OtherUserInfo_Activity for that commenter.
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
import com.galderio.bean.CommentsBeam;
import com.galderio.util.ImageLoaderUtil;
import com.galderio.view.activity.OtherUserInfo_Activity;

import java.util.ArrayList;
import java.util.List;

public class DtCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Empty by default, so the list shows no rows until setData is called, and setData itself
     * sends no change notification.
     */
    private List<CommentsBeam.DataBean> data=new ArrayList<>();
    public void setData(List<CommentsBeam.DataBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DtCommentAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dtcomment_adapter, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only DtCommentAdapterHolder instances.
        DtCommentAdapterHolder holder1= (DtCommentAdapterHolder) holder;
            holder1.showDtCommentAdapterHolder(position);


    }

    @Override
    public int getItemCount() {
        return   data.size();
    }

    public class DtCommentAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_iv)
        ImageView headIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.comtent_tv)
        TextView comtentTv;
        @BindView(R.id.time_tv)
        TextView time_tv;
        public DtCommentAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        void showDtCommentAdapterHolder(int position){
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),data.get(position).getHeader_img(),headIv);
            nameTv.setText(data.get(position).getNick_name());
            comtentTv.setText(data.get(position).getContent());
            // The creation time is shown exactly as the bean returns it, with no formatting here.
            time_tv.setText(data.get(position).getCreate_time());
            // The listener is replaced on every bind. The user id is read when the tap happens and
            // passed under the key user_id, so the opened screen must read that key.
            headIv.setOnClickListener((View v)->{
                itemView.getContext().startActivity(new Intent(itemView.getContext(), OtherUserInfo_Activity.class).putExtra("user_id",data.get(position).getUser_id()));
            });
        }
    }

}
