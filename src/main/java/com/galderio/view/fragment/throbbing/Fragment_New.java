/*
 * A refreshable list screen built on Fragment_NewPresenter. The presenter reaches the recycler
 * view and refresh layout through the getters, while initData, change and Refresh forward to its
 * initData, clean and Refresh. The host activity captured in onAttach is what createPresenter
 * gives the presenter.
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
import com.galderio.ui.presenter.Fragment_NewPresenter;
import com.galderio.ui.ui.Fragment_NewView;

public class Fragment_New extends BaseFragment<Fragment_NewView, Fragment_NewPresenter> implements Fragment_NewView {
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
        // createPresenter reads this field, so attach must happen first; a host that is not a
        // BaseActivity makes the cast throw.
        activity = (BaseActivity) context;
    }

    public static Fragment_New newInstance(String from) {

        Fragment_New fragment_new = new Fragment_New();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment_new.setArguments(args);
        return fragment_new;
    }
    /**
     * Calls the presenter's clean, which needs mPresenter to exist already.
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
    protected Fragment_NewPresenter createPresenter() {
        return new Fragment_NewPresenter(activity);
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
        // Reuses the fragment_interest layout, so the ids bound here must stay present there with
        // matching view types.
        return R.layout.fragment_interest;
    }
}
