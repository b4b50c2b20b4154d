/*
 * Hosts the blacklist screen. It sets the title, then hands loading to the presenter's initData.
 * The presenter reaches the list and the refresh layout only through getRefreshFind and
 * getRecommendRv. The left title icon closes the screen.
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
import com.galderio.ui.presenter.BlacklistAcPrensenter;
import com.galderio.ui.ui.BlacklistAcView;

public class BlacklistActivity extends BaseActivity<BlacklistAcView, BlacklistAcPrensenter>
        implements BlacklistAcView {

    @BindView(R.id.black_rv)
    RecyclerView blackRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;

    @Override
    protected BlacklistAcPrensenter createPresenter() {
        return new BlacklistAcPrensenter(this);
    }


    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("黑名单");
        // Called last, after the title is set, so presenter setup follows the base activity's own
        // initData.
        mPresenter.initData();
    }

    @Override
    public SmartRefreshLayout getRefreshFind() {
        return refreshFind;
    }

    /**
     * Returns the blacklist RecyclerView under the presenter-facing name getRecommendRv.
     */
    @Override
    public RecyclerView getRecommendRv() {
        return blackRv;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.blacklist_activity;
    }
}
