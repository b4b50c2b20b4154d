/*
 * Shows a list screen driven by MyDtAcPresenter. The presenter is built with this activity as its
 * view and fills the RecyclerView and refresh layout it reads back through getRecommendRv and
 * getRefreshFind. The presenter reloads its data on every resume. The title bar's right text opens
 * PublishActivity.
 */
package com.galderio.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.MyDtAcPresenter;
import com.galderio.ui.ui.MyDtAcView;

public class MyDtActivity extends BaseActivity<MyDtAcView, MyDtAcPresenter> implements MyDtAcView {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.recommend_rv)
    RecyclerView recommendRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.login_layout)
    LinearLayout loginLayout;

    @Override
    protected MyDtAcPresenter createPresenter() {
        return new MyDtAcPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.mydtactivity;
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
    }

    /**
     * Only the two annotated ids reach this method; any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:
                startActivity(new Intent(this, PublishActivity.class));
                break;
        }
    }

    /**
     * Loading here rather than in initData fetches the data again each time the screen returns to
     * the foreground, for instance after PublishActivity closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.initData();
    }

    /**
     * These getters let the presenter reach the bound views through the MyDtAcView interface
     * without holding the activity's fields directly.
     */
    @Override
    public SmartRefreshLayout getRefreshFind() {
        return refreshFind;
    }

    @Override
    public RecyclerView getRecommendRv() {
        return recommendRv;
    }


}
