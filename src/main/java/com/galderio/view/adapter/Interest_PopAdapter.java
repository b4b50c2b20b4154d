/*
 * Draws a fixed list of eight rows, each with a round image loaded from the same local mipmap
 * resource and a text view whose color depends on position. It takes no data: nothing sets the
 * text, and the row count depends on no list, so binds differ only by text color.
 */
package com.galderio.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galderio.R;
import com.galderio.util.ImageLoaderUtil;

public class Interest_PopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Interest_PopAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.interest_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Interest_PopAdapterHolder interest_popAdapterHolder = (Interest_PopAdapterHolder) holder;
        interest_popAdapterHolder.showInterest_PopAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // A constant count, so RecyclerView always lays out eight rows whatever else changes.
        return 8;
    }


    public class Interest_PopAdapterHolder extends RecyclerView.ViewHolder {

        ImageView interest_iv;
        TextView interest_tv;


        public Interest_PopAdapterHolder(@NonNull View itemView) {
            super(itemView);

            interest_iv = itemView.findViewById(R.id.interest_iv);
            interest_tv = itemView.findViewById(R.id.interest_tv);

        }

        void showInterest_PopAdapterHolder(int position){

            // Both branches set a color, so a recycled view that once showed position 0 loses that
            // color when it is rebound to another position.
            if (position==0){
                interest_tv.setTextColor(Color.parseColor("#FF724C"));
            }else {
                interest_tv.setTextColor(Color.parseColor("#101010"));
            }
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), R.mipmap.touxiang, interest_iv);

        }

    }
}
