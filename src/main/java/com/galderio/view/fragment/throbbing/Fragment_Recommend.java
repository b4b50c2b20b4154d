/*
 * Hosts a recommendation list screen whose logic lives in a presenter. The fragment captures its
 * host activity when attached, hands it to the presenter it creates, and forwards data loading,
 * clearing and refreshing to that presenter. Through the view interface it exposes the injected
 * list, refresh layout and banner views, so the presenter can fill them.
 */
package com.galderio.view.fragment.throbbing;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BaseFragment;
import com.galderio.ui.presenter.Fragment_RePresenter;
import com.galderio.ui.ui.Fragment_ReView;
import com.stx.xhb.xbanner.XBanner;

public class Fragment_Recommend extends BaseFragment<Fragment_ReView, Fragment_RePresenter> implements Fragment_ReView {

    /**
     * Set in onAttach; createPresenter reads it, so the presenter gets a null activity if it is
     * built before the fragment is attached.
     */
    private BaseActivity activity;

    @BindView(R.id.recommend_rv)
    RecyclerView recommendRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.load_recycler)
    XBanner loadRecycler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //拿到外部的activity
        activity = (BaseActivity) context;
    }

    /**
     * Builds the fragment with the caller's value stored under the "from" argument key, so it can
     * be recovered after the system recreates the fragment.
     */
    public static Fragment_Recommend newInstance(String from) {
        Fragment_Recommend fragment = new Fragment_Recommend();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Runs after the base class's own initialization, so the presenter can rely on whatever
        // setup that performs.
        mPresenter.initData();
    }

    public void change() {
        // Delegates clearing to the presenter, which owns the list data.
        mPresenter.clean();
    }

    public void Refresh() {
        mPresenter.Refresh();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected Fragment_RePresenter createPresenter() {
        // Passes the stored host activity rather than the fragment, giving the presenter a context
        // for its own work.
        return new Fragment_RePresenter(activity);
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
    public XBanner getLoadRecycler() {
        return loadRecycler;
    }
}
