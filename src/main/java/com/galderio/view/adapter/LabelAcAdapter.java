/*
 * Shows tags as rows with a name, a round image and a checkbox, and any number of boxes can be on
 * at once. The on/off state lives in the shared list LabelAcPresenter.check, indexed like tags.
 * Each bind reads from it, and each change of a box writes back to it at the bound position. The
 * adapter tells no other code about a change; the state is only read back from that shared list.
 */
package com.galderio.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galderio.R;
import com.galderio.bean.TagBean;
import com.galderio.ui.presenter.LabelAcPresenter;
import com.galderio.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class LabelAcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TagBean.TagsBean> tags = new ArrayList<>();


    /**
     * Keeps the list reference without copying it or notifying RecyclerView, so call
     * notifyDataSetChanged afterwards.
     */
    public void setTags(List<TagBean.TagsBean> tags) {
        this.tags = tags;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LabelAcAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.labeladapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LabelAcAdapterHolder labelAcAdapterHolder = (LabelAcAdapterHolder) holder;
        labelAcAdapterHolder.showLabelAcAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }


    public class LabelAcAdapterHolder extends RecyclerView.ViewHolder {

        ImageView label_iv;
        TextView lab_tv;
        CheckBox pop_check;


        public LabelAcAdapterHolder(@NonNull View itemView) {
            super(itemView);

            label_iv = itemView.findViewById(R.id.label_iv);
            lab_tv = itemView.findViewById(R.id.lab_tv);
            pop_check = itemView.findViewById(R.id.pop_check);

        }

        void showLabelAcAdapterHolder(int position) {

            lab_tv.setText(tags.get(position).getName());

            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), tags.get(position).getImg(), label_iv);

            // The listener is replaced on each bind and captures this bind's position. The box first
            // shows this tag's stored state, with no listener, so a recycled row writes nothing.
            // check must be at least as long as tags.
            pop_check.setOnCheckedChangeListener(null);
            pop_check.setChecked(LabelAcPresenter.check.get(position));
            pop_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Writes only this row's flag, unlike the single-choice interest list, so
                // selections made in other rows are kept.
                LabelAcPresenter.check.set(position, isChecked);

            });

        }


    }


}
