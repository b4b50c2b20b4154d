/*
 * Shows the user's images as tiles whose height comes from the screen width. Position 0 is the
 * main head image, with its overlay view and label shown, and falls back to a local default
 * picture when its URL is empty. The last position always shows a local image instead of its
 * entry's own, and other positions show their own image. Every tile tap is passed with its
 * position to the ImageListener.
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
import com.galderio.bean.ImgsBean;
import com.galderio.util.ImageLoaderUtil;
import com.galderio.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class MyUserInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ImgsBean> imgsBeanList = new ArrayList<>();

    public void setImgsBeanList(List<ImgsBean> imgsBeanList) {
        this.imgsBeanList = imgsBeanList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyUserInfoAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.myuserinfoadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyUserInfoAdapterHolder myUserInfoAdapterHolder = (MyUserInfoAdapterHolder) holder;
        myUserInfoAdapterHolder.showMyUserInfoAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return imgsBeanList.size();
    }


    public class MyUserInfoAdapterHolder extends RecyclerView.ViewHolder {

        ImageView head_iv;
        View head_v;
        TextView head_tv;
        RelativeLayout login_layout;


        public MyUserInfoAdapterHolder(@NonNull View itemView) {
            super(itemView);

            head_iv = itemView.findViewById(R.id.head_iv);
            head_v = itemView.findViewById(R.id.head_v);
            head_tv = itemView.findViewById(R.id.head_tv);
            login_layout = itemView.findViewById(R.id.login_layout);
        }

        void showMyUserInfoAdapterHolder(int position) {

            ViewGroup.LayoutParams layoutParams = login_layout.getLayoutParams();
            // A third of the screen width plus 40 px: on a screen 1080 px wide, 1080 / 3 + 40 =
            // 400 px. It is set on every bind, so recycled rows all get the same height.
            layoutParams.height = Tools.getScreenWidthPix(itemView.getContext()) / 3 + 40;

            login_layout.setLayoutParams(layoutParams);

            // With a single entry, position 0 is also the last one, and this first branch wins, so
            // the head image is shown and not the local one.
            if (position == 0) {

                if (Tools.isEmpty(imgsBeanList.get(0).getImg())) {
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.userhead, head_iv, 10);
                } else {
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), imgsBeanList.get(position).getImg(), head_iv, 10);
                }

                head_v.setVisibility(View.VISIBLE);
                head_tv.setVisibility(View.VISIBLE);
            } else if (position == imgsBeanList.size() - 1) {

                // The entry's own image is ignored here; the last entry only adds to the count.
                ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.user_bc, head_iv, 10);

                // The overlay is hidden in both non-first branches because a recycled view may
                // have shown position 0 before.
                head_v.setVisibility(View.GONE);
                head_tv.setVisibility(View.GONE);

            } else {
                ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), imgsBeanList.get(position).getImg(), head_iv, 10);

                head_v.setVisibility(View.GONE);
                head_tv.setVisibility(View.GONE);
            }

            // setImageListener must have been called before any tap. The position passed is the
            // one captured at bind time.
            itemView.setOnClickListener(v -> {
                imageListener.onclick(position);
            });
        }

    }

    public void setImageListener(MyUserInfoAdapter.ImageListener imageListener) {
        this.imageListener = imageListener;
    }

    ImageListener imageListener;

    public interface ImageListener {
        void onclick(int position);
    }
}
