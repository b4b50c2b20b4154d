/*
 * Displays a list screen run by MyPriceListAcPresenter. The activity supplies a layout and bound
 * views, and the presenter fills the RecyclerView and refresh layout it reads through getBlackRv
 * and getRefreshFind. Data is requested once from initData instead of on each resume. The only
 * handled click is the back icon.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.MyPriceListAcPresenter;
import com.galderio.ui.ui.MyPriceListAcView;

public class MyPriceListActivity extends BaseActivity<MyPriceListAcView, MyPriceListAcPresenter> implements MyPriceListAcView {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.include_title_v)
    View includeTitleV;
    @BindView(R.id.include_title_layout)
    RelativeLayout includeTitleLayout;
    @BindView(R.id.black_rv)
    RecyclerView blackRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    @Override
    protected MyPriceListAcPresenter createPresenter() {
        return new MyPriceListAcPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.blacklist_activity;
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        // Overwrites the title bar's center text with a fixed string each time initData runs.
        activityTitleIncludeCenterTv.setText("奖励列表");
        // Called after the title is set. Because it is called only here, the list is not fetched
        // again when the screen returns to the foreground.
        mPresenter.initData();
    }

    /**
     * Only the back icon is bound to this method, so the switch has a single case, and any other
     * id does nothing.
     */
    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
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
