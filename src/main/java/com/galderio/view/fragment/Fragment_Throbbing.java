/*
 * Holds a sliding tab strip and a custom view pager and leaves the work on them to
 * ThrobbingFrPresenter. After base setup, initData calls the presenter's initData, and the
 * presenter reaches the views through the ThrobbingFrView getters. The presenter is built with the
 * host activity captured in onAttach.
 */
package com.galderio.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BaseFragment;
import com.galderio.ui.presenter.ThrobbingFrPresenter;
import com.galderio.ui.ui.ThrobbingFrView;
import com.galderio.view.widget.CustomViewPager;

public class Fragment_Throbbing extends BaseFragment<ThrobbingFrView, ThrobbingFrPresenter> implements ThrobbingFrView {

    private BaseActivity activity;

    @BindView(R.id.fragment_slide_tl)
    SlidingTabLayout fragmentSlideTl;
    @BindView(R.id.first_vp)
    CustomViewPager firstVp;
    @BindView(R.id.login_layout)
    LinearLayout loginLayout;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Must run before createPresenter reads it, and a host that is not a BaseActivity makes
        // the cast throw.
        activity = (BaseActivity) context;
    }

    public static Fragment_Throbbing newInstance(String from) {

        Fragment_Throbbing fragment_throbbing = new Fragment_Throbbing();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment_throbbing.setArguments(args);
        return fragment_throbbing;
    }

    @Override
    public void initData() {
        // Base setup runs first, then the presenter's own setup, which can use the getters below.
        super.initData();
        mPresenter.initData();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_throbbing;
    }

    @Override
    protected ThrobbingFrPresenter createPresenter() {
        return new ThrobbingFrPresenter(activity);
    }

    @Override
    public SlidingTabLayout getfragmentSlideTl() {
        return fragmentSlideTl;
    }

    @Override
    public CustomViewPager getFirstVp() {
        return firstVp;
    }
}
