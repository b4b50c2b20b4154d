/*
 * Lists TeamBean.DataBean members in a RecyclerView, each row inflated from blacklistacadapter and
 * showing avatar, name, a sex icon and a payment label. setData stores the caller's list without
 * copying or notifying, and each bind fills the row from the entry at its position.
 */
package com.galderio.view.adapter;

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
import com.galderio.bean.TeamBean;
import com.galderio.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class FriendlistAcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Empty until setData, so getItemCount is 0; must not be replaced with null, since
     * getItemCount calls size on it.
     */
    private List<TeamBean.DataBean>data=new ArrayList<>();

    public void setData(List<TeamBean.DataBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return   new BlacklistAcAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.blacklistacadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BlacklistAcAdapterHolder)holder).showBlacklistAcAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class BlacklistAcAdapterHolder extends RecyclerView.ViewHolder{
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

        public BlacklistAcAdapterHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this,inflate);
        }
        void showBlacklistAcAdapterHolder(int position) {
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getHeader_img(),headIv);
            nameTv.setText(data.get(position).getNick_name());
            // sex 1 selects the nv1 icon; every other value, including 0, selects nan1.
            if (data.get(position).getSex()==1){
                sexIv.setImageResource(R.mipmap.nv1);
            }else {
                sexIv.setImageResource(R.mipmap.nan1);
            }
            // is_pay 0 selects the first fixed label, and any other value selects the second.
            if(data.get(position).getIs_pay()==0){
                contentTv.setText("已付费");
            }else {
                contentTv.setText("未付费");
            }
            // deleteTv is hidden on every bind, so rows in this list never show it.
            deleteTv.setVisibility(View.GONE);
        }


    }
}
