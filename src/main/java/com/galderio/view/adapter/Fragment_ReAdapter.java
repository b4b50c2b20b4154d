/*
 * Shows a list of SquareBean.DataBean users as RecyclerView rows inflated from fragment_readapter,
 * which the holder fills on each bind. The caller supplies the list through setData and a contact
 * listener through setLxListener, and the non-static holder reads both from the enclosing adapter.
 * Tapping a row opens OtherUserInfo_Activity with that user's id. Tapping a contact icon passes an
 * icon code and the row position to the listener.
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
import com.galderio.bean.SquareBean;
import com.galderio.util.ImageLoaderUtil;
import com.galderio.util.Tools;
import com.galderio.view.activity.OtherUserInfo_Activity;

import java.util.ArrayList;
import java.util.List;

public class Fragment_ReAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setData; setData keeps the given reference
     * without copying or notifying, so callers must notify the adapter afterwards and must not
     * pass null.
     */
    private List<SquareBean.DataBean> data = new ArrayList<>();

    public void setData(List<SquareBean.DataBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself while the parent still
        // supplies layout params for the inflated root.
        return new Fragment_ReAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_readapter, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder only creates Fragment_ReAdapterHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_ReAdapterHolder) holder).showFragment_ReAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Fragment_ReAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_iv)
        ImageView headIv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.true_iv)
        ImageView trueIv;
        @BindView(R.id.weixin_iv)
        ImageView weixinIv;
        @BindView(R.id.qq_iv)
        ImageView qqIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.age_tv)
        TextView ageTv;
        @BindView(R.id.home_1_tv)
        TextView home1Tv;
        @BindView(R.id.signature_tv)
        TextView signatureTv;
        @BindView(R.id.xinqu_tv)
        TextView xinqu_tv;

        public Fragment_ReAdapterHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

        /**
         * Sets or hides every view on each bind, because a recycled holder may still show an
         * earlier row.
         */
        void showFragment_ReAdapterHolder(int position) {
            // The lambda captures this bind's position, so after the list changes the row must be
            // re-bound or the tap reads the old index.
            itemView.setOnClickListener(v -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), OtherUserInfo_Activity.class).putExtra("user_id", data.get(position).getUser_id()));
            });
            // every third item gets a taller image to stagger the grid
            if (position % 3 != 0) {
                ViewGroup.LayoutParams layoutParams = headIv.getLayoutParams();
                // Scales 225 of a 375 px wide design: 1080 px wide gives 648 px here and 792 px in
                // the other branch.
                layoutParams.height = Tools.getScreenWidthPix(itemView.getContext()) * 225 / 375;
                headIv.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = headIv.getLayoutParams();
                layoutParams.height = Tools.getScreenWidthPix(itemView.getContext()) * 275 / 375;
                headIv.setLayoutParams(layoutParams);
            }
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), data.get(position).getHeader_img(), headIv, 10);
            nameTv.setText(data.get(position).getNick_name());
            // Place A and status B give "A,B"; an empty place with status B gives ",B"; an empty
            // status leaves just the place.
            StringBuffer stringBuffer = new StringBuffer();
            if (!Tools.isEmpty(data.get(position).getPlace())) {
                stringBuffer.append(data.get(position).getPlace());
            }
            if (!Tools.isEmpty(data.get(position).getStatus())) {
                stringBuffer.append(",");
                stringBuffer.append(data.get(position).getStatus());
            }
            contentTv.setText(stringBuffer);
            // getTag is null-checked before its name is read; otherwise the view is hidden so a
            // recycled row keeps no earlier tag.
            if(data.get(position).getTag()!=null&&!Tools.isEmpty(data.get(position).getTag().getName())){
                xinqu_tv.setText(data.get(position).getTag().getName());
                xinqu_tv.setVisibility(View.VISIBLE);
            }else {
                xinqu_tv.setVisibility(View.GONE);
            }
            // trueIv shows only when sex is 2 and is_real is 2; every other combination hides it.
            if (data.get(position).getSex() == 2) {
                trueIv.setVisibility(data.get(position).getIs_real() == 2 ? View.VISIBLE : View.GONE);
            } else {
                trueIv.setVisibility(View.GONE);
            }
            ageTv.setText(data.get(position).getAge());

            signatureTv.setText(data.get(position).getSign());
            StringBuffer stringBuffer1 = new StringBuffer();
            // Each tag gets a "# " prefix with no separator, so tags a and b give "# a# b"; a null
            // list leaves the text empty.
            if(data.get(position).getTags()!=null){
                for (int i = 0; i < data.get(position).getTags().size(); i++) {
                    stringBuffer1.append("# ");
                    stringBuffer1.append(data.get(position).getTags().get(i));
                }
            }
            home1Tv.setText(stringBuffer1);
            // link_type 0 hides both icons, 1 shows only weixinIv, and any other value shows only
            // qqIv.
            if (data.get(position).getLink_type() == 0) {
                weixinIv.setVisibility(View.GONE);
                qqIv.setVisibility(View.GONE);
            } else if (data.get(position).getLink_type() == 1) {
                weixinIv.setVisibility(View.VISIBLE);
                qqIv.setVisibility(View.GONE);
            } else {
                qqIv.setVisibility(View.VISIBLE);
                weixinIv.setVisibility(View.GONE);
            }
            // qqIv sends code 1 and weixinIv code 2; lxListener must be set before either icon is
            // tapped, as it is called without a null check.
            qqIv.setOnClickListener(v -> {
                lxListener.LxOnclick(1, position);
            });
            weixinIv.setOnClickListener(v -> {
                lxListener.LxOnclick(2, position);
            });
        }
    }

    /**
     * Typed as HomeFrAdapter's LxListener, so one implementation can serve both adapters.
     */
    HomeFrAdapter.LxListener lxListener;

    public void setLxListener(HomeFrAdapter.LxListener lxListener) {
        this.lxListener = lxListener;
    }

    public interface LxListener {
        void LxOnclick(int lx, int position);
    }
}
