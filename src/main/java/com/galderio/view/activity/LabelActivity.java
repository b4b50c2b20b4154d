/*
 * Shows a label-selection screen whose list is filled and handled by LabelAcPresenter. The
 * activity mainly exposes views: BaseActivity calls createPresenter, provideContentViewId and
 * initData, and the presenter reads the RecyclerView back through getLabRv. A value passed in the
 * launching intent is handed to the presenter at start. The back icon and the next button are the
 * only two click targets, and they route through onViewClicked.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.LabelAcPresenter;
import com.galderio.ui.ui.LabelAcView;

public class LabelActivity extends BaseActivity<LabelAcView, LabelAcPresenter> implements LabelAcView{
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
    @BindView(R.id.lab_rv)
    RecyclerView labRv;
    @BindView(R.id.next_tv)
    TextView nextTv;

    /**
     * Must contain every id bound above, or the generated binding throws while the screen is
     * created.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.label_activity;
    }

    @Override
    public void initData() {
        // The base setup runs before any view is touched here.
        super.initData();
        darkImmerseFontColor();
        // The center title receives a fixed text.
        activityTitleIncludeCenterTv.setText("标签");
        // Reads the "sex" extra, and an intent without it yields 1. The presenter receives this
        // int before any click can reach editInfo.
        mPresenter.initData(getIntent().getIntExtra("sex",1));
    }

    @Override
    protected LabelAcPresenter createPresenter() {
        // The presenter keeps this activity as its LabelAcView, which is how it later reaches
        // getLabRv.
        return new LabelAcPresenter(LabelActivity.this);
    }

    @Override
    public RecyclerView getLabRv() {
        return labRv;
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.next_tv})
    public void onViewClicked(View view) {
        // Ids not listed here fall through and do nothing.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.next_tv:
                // The next button hands the submission step to the presenter.
                mPresenter.editInfo();
                break;
        }
    }
}
