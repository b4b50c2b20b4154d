/*
 * Shows a user's posts as cards, each with a title, a like count and like icon, the author's name
 * and circular avatar, and the post's first image. Tapping a card opens DtDetail_Activity with the
 * card's bean attached. The holder reads data by position on each bind. setData only swaps the
 * reference and does not refresh the view, so callers refresh it themselves.
 */
package com.galderio.view.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galderio.R;
import com.galderio.bean.DTListBean;
import com.galderio.util.ImageLoaderUtil;
import com.galderio.util.Tools;
import com.galderio.view.activity.DtDetail_Activity;

import java.util.ArrayList;
import java.util.List;

public class UserInfoDtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Empty until setData, so the list starts with no cards.
     */
    private List<DTListBean.DataBean> data = new ArrayList<>();

    public void setData(List<DTListBean.DataBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserInfoDtAdapterholder(LayoutInflater.
                from(parent.getContext()).inflate(R.layout.userinfodtadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((UserInfoDtAdapterholder) holder).showUserInfoDtAdapterholder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class UserInfoDtAdapterholder extends RecyclerView.ViewHolder {
        ImageView cont_iv, head_iv;
        TextView name_tv, dianzhan_tv, content_tv;

        public UserInfoDtAdapterholder(@NonNull View view) {
            super(view);
            this.cont_iv = view.findViewById(R.id.cont_iv);
            this.head_iv = view.findViewById(R.id.head_iv);
            this.content_tv = view.findViewById(R.id.content_tv);
            this.name_tv = view.findViewById(R.id.name_tv);
            this.dianzhan_tv = view.findViewById(R.id.dianzhan_tv);
        }

        void showUserInfoDtAdapterholder(int position) {
            ViewGroup.LayoutParams layoutParams = cont_iv.getLayoutParams();
            // Only the height changes: half the screen width minus 20 px, e.g. 1080 / 2 - 20 = 520
            // px; the width stays as the layout sets it.
            layoutParams.height = Tools.getScreenWidthPix(itemView.getContext()) / 2 - 20;
            cont_iv.setLayoutParams(layoutParams);
            content_tv.setText(data.get(position).getTitle());
            // The concatenation hands setText a String whatever type up_num has.
            dianzhan_tv.setText("" + data.get(position).getUp_num());
            // is_up equal to 1 picks the selected icon, and any other value the plain one.
            if (data.get(position).getIs_up() != 1) {
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.dianzan);
                // setCompoundDrawables draws with the drawable's current bounds, so setBounds must
                // come first or the icon would not show; the height used here is the minimum
                // height.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                dianzhan_tv.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.dianzan_xz);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getMinimumHeight());
                dianzhan_tv.setCompoundDrawables(drawable, null, null, null);
            }
            name_tv.setText(data.get(position).getUser_name());
            // The avatar is reloaded on every bind so recycled holders never keep another author's
            // face.
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getUser_header_img(), head_iv);
            // Only the first image is shown. When the list is empty, cont_iv is cleared of what the
            // recycled holder last loaded.
            if (data.get(position).getImgs().size() > 0) {
                ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), data.get(position).getImgs().get(0), cont_iv, 10);
            } else {
                cont_iv.setImageDrawable(null);
            }
            // The bean goes under the key "bean", as a Serializable.
            itemView.setOnClickListener(view -> itemView.getContext().startActivity(new Intent(itemView.getContext(), DtDetail_Activity.class)
                    .putExtra("bean", data.get(position))));
        }
    }
}
