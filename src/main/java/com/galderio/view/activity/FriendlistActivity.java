/*
 * Shows a refreshable list. After the base setup, initData calls darkImmerseFontColor, sets the
 * title text and defers to the presenter. The presenter reaches the RecyclerView and the
 * SmartRefreshLayout through the two getters. The back icon is the only click target, and it
 * closes the screen.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.FriendlistAcPresenter;
import com.galderio.ui.ui.FriendlistAcView;

public class FriendlistActivity extends BaseActivity<FriendlistAcView, FriendlistAcPresenter> implements FriendlistAcView {
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.black_rv)
    RecyclerView blackRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    @Override
    protected FriendlistAcPresenter createPresenter() {
        return new FriendlistAcPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.blacklist_activity;
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        // The title is set here in code, so the header shows whatever text the layout defines
        // until initData runs.
        activityTitleIncludeCenterTv.setText("邀请列表");
        mPresenter.initData();
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        // The check repeats the annotation's single id, so finish runs only for the back icon.
        if (view.getId() == R.id.activity_title_include_left_iv) {
            finish();
        }
    }
    @Override
    public RecyclerView getBlackRv() {
        return blackRv;
    }

    @Override
    public SmartRefreshLayout getRefreshFind() {
        return refreshFind;
    }
}
