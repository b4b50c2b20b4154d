/*
 * A refreshable list screen wired like the interest list but driven by Fragment_NePrenter. The
 * presenter reaches the recycler view and refresh layout through the getters, and initData, change
 * and Refresh forward to its initData, clean and Refresh. createPresenter hands the presenter the
 * host activity from onAttach.
 */
package com.galderio.view.fragment.throbbing;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BaseFragment;
import com.galderio.ui.presenter.Fragment_NePrenter;
import com.galderio.ui.ui.Fragment_NerView;

public class Fragment_Nearby extends BaseFragment<Fragment_NerView, Fragment_NePrenter> implements Fragment_NerView {
    private BaseActivity activity;
    @BindView(R.id.recommend_rv)
    RecyclerView recommendRv;
    @BindView(R.id.login_layout)
    ConstraintLayout loginLayout;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Must be set before createPresenter runs, and a host that is not a BaseActivity makes the
        // cast throw.
        activity = (BaseActivity) context;
    }

    public static Fragment_Nearby newInstance(String from) {

        Fragment_Nearby fragment_nearby = new Fragment_Nearby();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment_nearby.setArguments(args);
        return fragment_nearby;
    }
    /**
     * Forwards to the presenter's clean, so mPresenter must already exist when outside code calls
     * this.
     */
    public void change(){
        mPresenter.clean();
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.initData();
    }

    /**
     * Forwards a reload request to the presenter.
     */
    public void Refresh(){
        mPresenter.Refresh();
    }

    @Override
    protected Fragment_NePrenter createPresenter() {
        return new Fragment_NePrenter(activity);
    }

    @Override
    public SmartRefreshLayout getRefreshFind() {
        return refreshFind;
    }

    @Override
    public RecyclerView getRecommendRv() {
        return recommendRv;
    }


    @Override
    protected int provideContentViewId() {
        // Inflates the same layout as Fragment_Interest, so the bound ids must exist there with
        // the same view types.
        return R.layout.fragment_interest;
    }
}
