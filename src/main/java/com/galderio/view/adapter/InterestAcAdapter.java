/*
 * Shows a list of interest tags, each row with a round image, a name and a checkbox, and lets the
 * user pick at most one. The selection state lives outside the adapter, in the shared list
 * Interest_AcPresenter.check. That list is indexed by the same position as interest; binding reads
 * it and a user tap rewrites it. After each tap the registered InterestLister is told, so
 * setInterestLister must be called before rows can be tapped.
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
import com.galderio.ui.presenter.Interest_AcPresenter;
import com.galderio.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class InterestAcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TagBean.InterestBean> interest = new ArrayList<>();

    /**
     * Stores the given list reference itself, without copying it or notifying RecyclerView, so
     * callers must refresh the adapter after setting it.
     */
    public void setInterest(List<TagBean.InterestBean> interest) {
        this.interest = interest;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LabelAcAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.interstacadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LabelAcAdapterHolder labelAcAdapterHolder = (LabelAcAdapterHolder) holder;
        labelAcAdapterHolder.showLabelAcAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return interest.size();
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

            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), interest.get(position).getImg(), label_iv);
            lab_tv.setText(interest.get(position).getName());

            // check needs at least as many entries as interest has, or this get throws for the
            // last rows.
            pop_check.setChecked(Interest_AcPresenter.check.get(position));

            pop_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Only real touches count. setChecked during a bind can fire a listener left over
                // from an earlier bind of this recycled row, but isPressed is false then, so no
                // stale position is written.
                if (buttonView.isPressed()) {

                    // Clears every flag first. Tapping row 2 while row 0 was on leaves only row 2
                    // true, and unchecking a row leaves none true. The other rows' boxes are not
                    // redrawn here.
                    for (int i = 0; i < interest.size(); i++) {
                        if (Interest_AcPresenter.check.get(i)) {
                            Interest_AcPresenter.check.set(i, false);
                        }
                    }

                    Interest_AcPresenter.check.set(position, isChecked);

                    interestLister.Onclick();
                }
            });

        }


    }


    public void setInterestLister(InterestLister interestLister) {
        this.interestLister = interestLister;
    }

    /**
     * Receives tap events; it stays null until setInterestLister is called.
     */
    InterestLister interestLister;

    public interface InterestLister {

        void Onclick();
    }


}
