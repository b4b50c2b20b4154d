/*
 * A refreshable list screen. The recycler view and refresh layout are exposed to
 * Fragment_InPresenter through the view interface, and initData, change and Refresh hand their
 * work to the presenter's initData, clean and Refresh. The presenter is built from the host
 * activity captured in onAttach, so attach must come before createPresenter.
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
import com.galderio.ui.presenter.Fragment_InPresenter;
import com.galderio.ui.ui.Fragment_InVIew;

public class Fragment_Interest extends BaseFragment<Fragment_InVIew, Fragment_InPresenter> implements Fragment_InVIew {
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
        // Throws ClassCastException if the host is not a BaseActivity.
        activity = (BaseActivity) context;
    }

    public static Fragment_Interest newInstance(String from) {

        Fragment_Interest fragment_interest = new Fragment_Interest();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment_interest.setArguments(args);
        return fragment_interest;
    }
    /**
     * Delegates to the presenter's clean, so mPresenter must already exist when outside code calls
     * this.
     */
    public void change(){
        mPresenter.clean();
    }

    /**
     * Lets outside code ask the presenter to reload the list.
     */
    public void Refresh(){
        mPresenter.Refresh();
    }
    @Override
    public void initData() {
        super.initData();
        mPresenter.initData();

    }

    @Override
    protected Fragment_InPresenter createPresenter() {
        return new Fragment_InPresenter(activity);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_interest;
    }

    @Override
    public SmartRefreshLayout getRefreshFind() {
        return refreshFind;
    }

    @Override
    public RecyclerView getRecommendRv() {
        return recommendRv;
    }


}
