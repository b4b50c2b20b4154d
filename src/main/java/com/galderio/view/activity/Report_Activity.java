/*
 * Shows a screen for sending a report, and leaves loading and submission to a Report_AcPresenter.
 * initData sets the title text before the presenter's initData runs. A click on next_tv reads the
 * user_id extra from the launching Intent at that moment and passes it to commit, so that extra is
 * never stored in a field. The presenter reaches the text box and the image list through
 * getReportEdt and getPicRv.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.Report_AcPresenter;
import com.galderio.ui.ui.Report_AcView;

public class Report_Activity extends BaseActivity<Report_AcView, Report_AcPresenter> implements Report_AcView {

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
    @BindView(R.id.report_edt)
    EditText reportEdt;
    @BindView(R.id.report_layout)
    LinearLayout reportLayout;
    @BindView(R.id.pic_rv)
    RecyclerView picRv;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.login_layout)
    ConstraintLayout loginLayout;
    @Override
    protected Report_AcPresenter createPresenter() {
        return new Report_AcPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("举报");
        mPresenter.initData();
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.next_tv})
    public void onViewClicked(View view) {
        // Only the back button and next_tv are routed here, matching the two ids in @OnClick.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.next_tv:
                // If the launching Intent has no user_id extra, commit receives null.
                mPresenter.commit(getIntent().getStringExtra("user_id"));
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.report_activity;
    }

    /**
     * These getters return null once unbind has cleared the bound fields.
     */
    @Override
    public EditText getReportEdt() {
        return reportEdt;
    }

    @Override
    public RecyclerView getPicRv() {
        return picRv;
    }
}
