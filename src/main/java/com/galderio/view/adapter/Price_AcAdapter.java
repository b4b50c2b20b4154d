/*
 * Lists money records, each row with the other user's rounded avatar and nickname, a remark, a
 * creation time and a signed amount. ButterKnife.bind fills the views in the holder constructor.
 * Each record must carry a non-null user, because the row reads the name, avatar and id from it.
 * Tapping the avatar opens OtherUserInfo_Activity with that user's id.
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
import com.galderio.bean.MoneyDeailBean;
import com.galderio.util.ImageLoaderUtil;
import com.galderio.view.activity.OtherUserInfo_Activity;

import java.util.ArrayList;
import java.util.List;

public class Price_AcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MoneyDeailBean.DataBean> data = new ArrayList<>();


    /**
     * Stores the list reference only; callers must notify the adapter after setting it.
     */
    public void setData(List<MoneyDeailBean.DataBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Qb_AcAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.price_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Qb_AcAdapterHolder qb_acAdapterHolder = (Qb_AcAdapterHolder) holder;
        qb_acAdapterHolder.showQb_AcAdapterHolder(position);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Qb_AcAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_iv)
        ImageView headIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.style_tv)
        TextView styleTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        public Qb_AcAdapterHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }


        void showQb_AcAdapterHolder(int i) {

            timeTv.setText(data.get(i).getCreate_time());
            styleTv.setText(data.get(i).getRemark());
            nameTv.setText(data.get(i).getUser().getNick_name());

            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), data.get(i).getUser().getHeader_img(), headIv, 6);


            // Type 1 gets a plus sign and every other type a minus: type 1 with money 20 shows
            // "+20", and type 2 shows "-20". The amount is appended as returned, with no
            // formatting.
            if (data.get(i).getType() == 1) {
                priceTv.setText("+" + data.get(i).getMoney());
            } else {
                priceTv.setText("-" + data.get(i).getMoney());
            }


            headIv.setOnClickListener(v -> {
                // The id comes from the nested user object, not from the record itself, and is
                // read from data at tap time.
                itemView.getContext().startActivity(new Intent(itemView.getContext(), OtherUserInfo_Activity.class).putExtra("user_id",data.get(i).getUser().getId()));
            });
        }
    }
}
