/*
 * Shows a grid of square image cells, each a quarter of the screen width, and loads each
 * ImageBean's url as a rounded image. An empty url falls back to a bundled placeholder. Taps
 * report the cell's position through the ImageClick callback set by setImageClick.
 */
package com.galderio.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galderio.R;
import com.galderio.bean.ImageBean;
import com.galderio.util.ImageLoaderUtil;
import com.galderio.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class Report_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Empty until setList, which keeps the caller's list and does not notify the RecyclerView.
     */
    private List<ImageBean> list = new ArrayList<>();

    public void setList(List<ImageBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Report_ActAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.report_actadaoter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Report_ActAdapterHolder) holder).showReport_ActAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Report_ActAdapterHolder extends RecyclerView.ViewHolder {
        ImageView image_iv;

        public Report_ActAdapterHolder(@NonNull View view) {
            super(view);
            this.image_iv = view.findViewById(R.id.image_iv);
        }

        void showReport_ActAdapterHolder(int position) {
            // Side length is screen width / 4 - 23 pixels, e.g. a 1080 px screen gives 270 - 23 =
            // 247 px. A 3 px margin then goes on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Tools.getScreenWidthPix(itemView.getContext()) / 4 - 23, Tools.getScreenWidthPix(itemView.getContext()) / 4 - 23);
            params.setMargins(3, 3, 3, 3);
            image_iv.setLayoutParams(params);
            // Both branches use corner radius 5, so placeholder and loaded images look alike.
            if (!Tools.isEmpty(list.get(position).getUrl())) {
                ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), list.get(position).getUrl(), image_iv, 5);
            } else {
                ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.shangchuan, image_iv, 5);
            }
            // The position is fixed at bind time, and imageClick must be set before the first tap.
            itemView.setOnClickListener(view ->
                    imageClick.click(position));
        }
    }

    ImageClick imageClick;

    public void setImageClick(ImageClick imageClick) {
        this.imageClick = imageClick;
    }

    public interface ImageClick {
        void click(int postion);
    }
}
