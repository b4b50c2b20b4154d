/*
 * Lists money records, one row per DataBean, showing title, remark, creation time and a signed
 * amount. ButterKnife fills the holder's TextView fields when the holder is built, through the
 * binding class above. showQb_AcAdapterHolder then reads the adapter's data list by position on
 * each bind.
 */
package com.galderio.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galderio.R;
import com.galderio.bean.MoneyDeailBean;

import java.util.ArrayList;
import java.util.List;

public class Qb_AcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Empty until setData, which swaps the reference without notifying, so the caller must refresh
     * the list afterward.
     */
    private List<MoneyDeailBean.DataBean> data = new ArrayList<>();

    public void setData(List<MoneyDeailBean.DataBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Qb_AcAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.qb_acadapter, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Qb_AcAdapterHolder) holder).showQb_AcAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Qb_AcAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.style_tv)
        TextView styleTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        public Qb_AcAdapterHolder(@NonNull View view) {
            super(view);
            // Must run before any bind, since the TextView fields stay null until it does.
            ButterKnife.bind(this, view);
        }

        void showQb_AcAdapterHolder(int position) {
            timeTv.setText(data.get(position).getCreate_time());
            styleTv.setText(data.get(position).getRemark());
            contentTv.setText(data.get(position).getTitle());
            // Type 1 gets a plus sign and any other type a minus, e.g. type 2 with money 5 shows
            // "-5".
            if (data.get(position).getType() == 1) {
                priceTv.setText("+" + data.get(position).getMoney());
            } else {
                priceTv.setText("-" + data.get(position).getMoney());
            }
        }
    }
}
