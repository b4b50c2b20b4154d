/*
 * Lists entries in a RecyclerView inside a pull-to-refresh layout under the title "谁看过我". The
 * presenter loads and drives the list, and it reaches both views through getRefreshFind and
 * getRecommendRv. initData sets the title and dark status-bar text before handing over to the
 * presenter, and the back icon finishes the activity.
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
import com.galderio.ui.presenter.LookMeAcPreSenter;
import com.galderio.ui.ui.LookMeAcView;

public class LookMeActivity extends BaseActivity<LookMeAcView, LookMeAcPreSenter> implements LookMeAcView {


    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.black_rv)
    RecyclerView blackRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;


    @Override
    protected LookMeAcPreSenter createPresenter() {
        return new LookMeAcPreSenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // The layout resource is named blacklist_activity; its black_rv list is the view that
        // getRecommendRv returns.
        return R.layout.blacklist_activity;
    }
    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv: //左侧返回
                finish();
                break;
       }
    }
    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor(); //设置状态栏字体颜色
        // The title is set in code, so the shared title bar shows this screen's text before the
        // presenter loads data.
        activityTitleIncludeCenterTv.setText("谁看过我");
        mPresenter.initData();
    }



    @Override
    public SmartRefreshLayout getRefreshFind() {
        return refreshFind;
    }

    @Override
    public RecyclerView getRecommendRv() {
        return blackRv;
    }
}
