/*
 * Shows a blacklist as RecyclerView rows, each with an avatar, a nickname, a sex icon and a delete
 * action. The owner fills the list with setData and registers a RemoverInter. Each bind reads the
 * row's entry from the current list. A delete tap passes that entry's user id back to the owner,
 * which decides what removal does.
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
import com.galderio.bean.BlackBean;
import com.galderio.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class BlacklistAcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns zero before setData is called.
     */
    private List<BlackBean.DataBean> data=new ArrayList<>();
    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller has to trigger
     * a refresh itself.
     */
    public void setData(List<BlackBean.DataBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BlacklistAcAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.blacklistacadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only BlacklistAcAdapterHolder
        // instances.
        BlacklistAcAdapterHolder holder1= (BlacklistAcAdapterHolder) holder;
        holder1.showBlacklistAcAdapterHolder(position);


    }
    @Override
    public int getItemCount() {
        return   data.size();
    }

    public class BlacklistAcAdapterHolder extends RecyclerView.ViewHolder {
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

        public BlacklistAcAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        void showBlacklistAcAdapterHolder(int position){
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),data.get(position).getHeader_img(),headIv);


            nameTv.setText(data.get(position).getNick_name()
            );


            // A sex value of 1 selects R.mipmap.nv1, and every other value falls through to
            // R.mipmap.nan1.
            if (data.get(position).getSex()
                    ==1){
                sexIv.setImageResource(R.mipmap.nv1);
            }else {

                sexIv.setImageResource(R.mipmap.nan1);

            }
            // Cleared on every bind so that a recycled row never keeps earlier text.
            contentTv.setText("");

            // The id is read from the list when the tap happens, and setRemoverInter must have
            // been called before any delete tap.
            deleteTv.setOnClickListener((View v)->{
                removerInter.removerOnclick(data.get(position).getUser_id());
            });

        }
    }
//    移出
    public interface RemoverInter{
        void removerOnclick(String id);

    }
    RemoverInter removerInter;

    public void setRemoverInter(RemoverInter removerInter) {
        this.removerInter = removerInter;
    }
}
