/*
 * Selection screen fed by intent extras. initData reads the tag data, an optional current tag and
 * a sex value, and passes them to the presenter, which fills the RecyclerView returned by
 * getLabRv. The extras also set the next button's label. That label later decides whether a click
 * ends the selection or submits an edit.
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
import com.galderio.bean.SelfInfoBean;
import com.galderio.bean.TagBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.Interest_AcPresenter;
import com.galderio.ui.ui.Interest_AcView;

public class Interest_Activity extends BaseActivity<Interest_AcView, Interest_AcPresenter> implements Interest_AcView {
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
     * Set from the "bean" extra in initData. Only its interest data is passed on to the presenter.
     */
    TagBean tagBean;
    /**
     * Stays null unless the intent carries a "tag" extra, and is passed to the presenter in either
     * case.
     */
    private SelfInfoBean.TagBean tag;


    @Override
    protected Interest_AcPresenter createPresenter() {
        return new Interest_AcPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.label_activity;
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        tagBean = (TagBean) getIntent().getSerializableExtra("bean");
        activityTitleIncludeCenterTv.setText("兴趣选择");
        if (getIntent().hasExtra("tag")) {
            tag = (SelfInfoBean.TagBean) getIntent().getSerializableExtra("tag");
        }
        // A missing "sex" extra falls back to 1.
        mPresenter.initData(tagBean.getInterest(), getIntent().getIntExtra("sex", 1), tag);
        // "publish" wins over "mine": with both extras the label is "确定". With neither, the label
        // keeps the text the layout gives it.
        if (getIntent().hasExtra("publish")){
            nextTv.setText("确定");
        }else if (getIntent().hasExtra("mine")){
            nextTv.setText("提交");
        }

    }


    @OnClick({R.id.activity_title_include_left_iv, R.id.next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.next_tv:
                // The branch is chosen by the label set in initData. "确定" ends the selection
                // through the presenter. Any other label edits the info, passing "mine" only when
                // that extra is present and an empty string otherwise.
                if (nextTv.getText().equals("确定")){
                    mPresenter.end();
                }else {
                    if (getIntent().hasExtra("mine")){
                        mPresenter.editInfo("mine");
                    }else {
                        mPresenter.editInfo("");
                    }
                }


                break;

        }
    }

    @Override
    public RecyclerView getLabRv() {
        return labRv;
    }

}
