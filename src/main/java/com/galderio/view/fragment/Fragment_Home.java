/*
 * Shows the home list screen. The host activity is captured on attach and handed to a
 * HomeFrPresenter, which drives the screen through the RecyclerView and SmartRefreshLayout
 * returned by the HomeFrView getters. initData passes straight through to the presenter. A tap on
 * sx_iv opens a Si_Popwindows whose three chosen values are passed to the presenter's siXuan.
 */
package com.galderio.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BaseFragment;
import com.galderio.ui.presenter.HomeFrPresenter;
import com.galderio.ui.ui.HomeFrView;
import com.galderio.view.popwindows.Si_Popwindows;

public class Fragment_Home extends BaseFragment<HomeFrView, HomeFrPresenter> implements HomeFrView {

    private BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity or this cast throws. createPresenter reads this field,
        // so it relies on running after onAttach.
        activity = (BaseActivity) context;
    }

    public static Fragment_Home newInstance(String from) {
        Fragment_Home homest = new Fragment_Home();
        Bundle bundle = new Bundle();
        // Kept in the arguments bundle so the value survives the system recreating the fragment.
        bundle.putString("from", from);
        homest.setArguments(bundle);
        return homest;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.initData();
    }

    @BindView(R.id.home_title_tv)
    TextView homeTitleTv;
    @BindView(R.id.sx_iv)
    ImageView sxIv;
    @BindView(R.id.home_rv)
    RecyclerView homeRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.login_layout)
    ConstraintLayout loginLayout;

    @OnClick({R.id.sx_iv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.sx_iv) {
            Si_Popwindows si_popwindows = new Si_Popwindows(activity, loginLayout);
            // Only sx_iv is registered, so this branch is the only path taken. The popup is
            // anchored on loginLayout.
            si_popwindows.setPopListener((section, is_real, is_online) -> mPresenter.siXuan(section, is_real, is_online));
        }
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home;
    }


    @Override
    protected HomeFrPresenter createPresenter() {
        return new HomeFrPresenter(activity);
    }

    @Override
    public RecyclerView getHomeRv() {
        // Returns null before the views are bound and after unbind clears them.
        return homeRv;
    }

    @Override
    public SmartRefreshLayout getRefreshFind() {
        return refreshFind;
    }
}
