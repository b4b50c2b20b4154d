/*
 * Renders a selectable list of rows, each showing a price and an amount, with one position
 * highlighted as the chosen one. The owner supplies rows through setRows, picks the highlighted
 * index through setCheck, and registers a Qbinterface to hear taps. The holder reads the adapter's
 * rows, check and qbinterface fields each time it binds. setRows does not notify the RecyclerView,
 * so a caller that swaps rows must refresh the list itself, while setCheck redraws every row on
 * its own.
 */
package com.galderio.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galderio.R;
import com.galderio.bean.Top_UoingBean;

import java.util.ArrayList;
import java.util.List;

public class QbPopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setRows is called; setRows keeps the caller's
     * list by reference.
     */
    private List<Top_UoingBean.RowsBean> rows = new ArrayList<>();
    Qbinterface qbinterface;

    public void setRows(List<Top_UoingBean.RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Index of the highlighted row; the default 0 highlights the first row, and an index outside
     * 0..size-1 highlights none.
     */
    private int check = 0;

    public void setCheck(int check) {
        this.check = check;
        // Rebinding every row is what clears the old highlight, since only the newly bound rows
        // learn the new check value.
        notifyDataSetChanged();
    }

    @NonNull

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QbPopAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.qbadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((QbPopAdapterHolder) holder).showQbPopAdapter(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class QbPopAdapterHolder extends RecyclerView.ViewHolder {
        ImageView qb_iv;
        TextView num_tv, price_tv;
        LinearLayout qb_layout;

        public QbPopAdapterHolder(@NonNull View view) {
            super(view);
            this.qb_iv = view.findViewById(R.id.qb_iv);
            this.num_tv = view.findViewById(R.id.num_tv);
            this.price_tv = view.findViewById(R.id.price_tv);
            this.qb_layout = view.findViewById(R.id.qb_layout);
        }

        public void showQbPopAdapter(int position) {
            // Only the first row shows qb_iv, whichever row is checked.
            if (position == 0) {
                qb_iv.setVisibility(View.VISIBLE);
            } else {
                qb_iv.setVisibility(View.GONE);
            }
            num_tv.setText("¥" + rows.get(position).getPrice());
            price_tv.setText("+" + rows.get(position).getMoney());
            // Both branches set the background and both text colours, because a recycled holder
            // keeps whatever the row it last showed had set.
            if (check == position) {
                qb_layout.setBackground(itemView.getResources().getDrawable(R.mipmap.qb_bc));
                num_tv.setTextColor(Color.parseColor("#ffffff"));
                price_tv.setTextColor(Color.parseColor("#ffffff"));
            } else {
                num_tv.setTextColor(Color.parseColor("#333333"));
                price_tv.setTextColor(Color.parseColor("#FCA12D"));
                qb_layout.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_circular_qb));

            }
            // The position is captured at bind time, and a Qbinterface must be registered before
            // any row is tapped.
            itemView.setOnClickListener(view -> qbinterface.onclick(position));
        }
    }

    public void setQbinterface(Qbinterface qbinterface) {
        this.qbinterface = qbinterface;
    }

    public interface Qbinterface {
        void onclick(int postion);
    }
}
