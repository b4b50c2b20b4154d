/*
 * Shows SquareBean.DataBean users as RecyclerView cards inflated from homefradapter, which the
 * holder fills on each bind. The caller supplies the list with setData and a contact listener with
 * setLxListener, and the non-static holder reads both from the adapter. Tapping a card opens
 * OtherUserInfo_Activity with the user's id. Tapping a contact icon passes a code and the row
 * position to the listener.
 */
package com.galderio.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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

public class HomeFrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount is 0 before setData; setData keeps the given reference without
     * copying or notifying, so callers must notify after replacing it and must not pass null.
     */
    private List<SquareBean.DataBean> data = new ArrayList<>();

    public void setData(List<SquareBean.DataBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: RecyclerView adds the row itself, while parent supplies the
        // root's layout params.
        return new HomeFrAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.homefradapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HomeFrAdapterHolder) holder).showHomeFrAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class HomeFrAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_iv)
        ImageView headIv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.weixin_iv)
        ImageView weixinIv;
        @BindView(R.id.qq_iv)
        ImageView qqIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.age_tv)
        TextView ageTv;
        @BindView(R.id.true_iv)
        ImageView trueIv;
        @BindView(R.id.home_1_tv)
        TextView home1Tv;
        @BindView(R.id.home_2_tv)
        TextView home2Tv;
        @BindView(R.id.home_3_tv)
        TextView home3Tv;
        @BindView(R.id.signature_tv)
        TextView signatureTv;
        @BindView(R.id.login_layout)
        ConstraintLayout loginLayout;
        @BindView(R.id.interest_iv)
        TextView interest_iv;


        public HomeFrAdapterHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

        public void showHomeFrAdapterHolder(int position) {
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), data.get(position).getHeader_img(), headIv, 6);
            // Makes the image square at screen width minus 60 px, so a 1080 px screen gives 1020
            // by 1020; both sizes are set on every bind.
            ViewGroup.LayoutParams layoutParams = headIv.getLayoutParams();
            layoutParams.height = (Tools.getScreenWidthPix(itemView.getContext()) - 60);
            layoutParams.width = (Tools.getScreenWidthPix(itemView.getContext()) - 60);
            headIv.setLayoutParams(layoutParams);
            // Text is the place, then a comma and the status when present; with no place it starts
            // with the comma, and with neither it is empty.
            StringBuffer stringBuffer = new StringBuffer();
            if (!Tools.isEmpty(data.get(position).getPlace())) {
                stringBuffer.append(data.get(position).getPlace());
            }
            if (!Tools.isEmpty(data.get(position).getStatus())) {
                stringBuffer.append(",");
                stringBuffer.append(data.get(position).getStatus());
            }
            contentTv.setText(stringBuffer);
            nameTv.setText(data.get(position).getNick_name());
            ageTv.setText(data.get(position).getAge());
            // trueIv shows only for sex 2 with is_real 2; all other values hide it, clearing any
            // recycled state.
            if (data.get(position).getSex() == 2) {
                trueIv.setVisibility(data.get(position).getIs_real() == 2 ? View.VISIBLE : View.GONE);
            } else {
                trueIv.setVisibility(View.GONE);
            }
            // reset recycled tag views before showing up to three tags
            home1Tv.setVisibility(View.GONE);
            home2Tv.setVisibility(View.GONE);
            home3Tv.setVisibility(View.GONE);
            // getTags is read without a null check, so every entry needs a non-null tag list; with
            // four tags, home1Tv to home3Tv show the first three and the fourth is dropped.
            if (data.get(position).getTags().size() > 0) {
                home1Tv.setVisibility(View.VISIBLE);
                home1Tv.setText(data.get(position).getTags().get(0));
                if (data.get(position).getTags().size() > 1) {
                    home2Tv.setVisibility(View.VISIBLE);
                    home2Tv.setText(data.get(position).getTags().get(1));
                    if (data.get(position).getTags().size() > 2) {
                        home3Tv.setVisibility(View.VISIBLE);
                        home3Tv.setText(data.get(position).getTags().get(2));
                    }
                }
            }
            // getTag is checked for null before its name is read; otherwise interest_iv is hidden.
            if(data.get(position).getTag()!=null&&!Tools.isEmpty(data.get(position).getTag().getName())){
                interest_iv.setText(data.get(position).getTag().getName());
                interest_iv.setVisibility(View.VISIBLE);
            }else {
                interest_iv.setVisibility(View.GONE);
            }
            signatureTv.setText(data.get(position).getSign());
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
            // qqIv sends 1 and weixinIv sends 2 along with the position captured at this bind;
            // lxListener must be set before a tap, as it is called without a null check.
            qqIv.setOnClickListener(v -> {
                lxListener.LxOnclick(1, position);
            });
            weixinIv.setOnClickListener(v -> {
                lxListener.LxOnclick(2, position);
            });
            // Captures position at bind time, so after the list changes rows must be re-bound for
            // taps to read the right user_id.
            itemView.setOnClickListener(v -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), OtherUserInfo_Activity.class).putExtra("user_id", data.get(position).getUser_id()));
            });
        }
    }

    /**
     * Fragment_ReAdapter's listener field also uses this interface type.
     */
    LxListener lxListener;

    public void setLxListener(LxListener lxListener) {
        this.lxListener = lxListener;
    }

    /**
     * The holders send lx 1 for qqIv taps and 2 for weixinIv taps, and position is the adapter
     * index of the tapped row.
     */
    public interface LxListener {
        void LxOnclick(int lx, int position);
    }
}
