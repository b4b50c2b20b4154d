/*
 * Hosts a screen for writing a post, and leaves the work to a PublishAcPresenter created in
 * createPresenter. initData sets the title text and then calls the presenter's initData. Clicks
 * close the screen or go to the presenter's start, showAddress or commit. A child result with code
 * 2345 stores t_id and shows the returned tag, and commit later receives that t_id, so commit gets
 * null if no such result has arrived. The presenter reaches the text box, counter label, image
 * list and city label only through the four getters.
 */
package com.galderio.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.PublishAcPresenter;
import com.galderio.ui.ui.PublishAcView;

public class PublishActivity extends BaseActivity<PublishAcView, PublishAcPresenter> implements PublishAcView {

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
    @BindView(R.id.publish_edt)
    EditText publishEdt;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.publish_rv)
    RecyclerView publishRv;
    @BindView(R.id.interest_layout)
    RelativeLayout interestLayout;
    @BindView(R.id.city_layout)
    RelativeLayout cityLayout;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.city_tv)
    TextView city_tv;
    @BindView(R.id.interest_tv)
    TextView interest_tv;
    /**
     * Tag id taken from the last result with code 2345. The presenter lives in another package and
     * cannot touch this package-private field, so it only sees the value as the argument to
     * commit.
     */
    String t_id;
    @Override
    protected PublishAcPresenter createPresenter() {
        return new PublishAcPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        // The title is set before the presenter's initData runs, so anything the presenter does to
        // the screen happens after the title is in place.
        activityTitleIncludeCenterTv.setText("发布动态");
        mPresenter.initData();
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.interest_layout, R.id.city_layout, R.id.next_tv})
    public void onViewClicked(View view) {
        // Only the four ids listed in @OnClick are routed here, which is why the switch needs no
        // default branch.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.interest_layout:
                mPresenter.start();
                break;
            case R.id.city_layout:
                mPresenter.showAddress();
                break;
            case R.id.next_tv:
                // Passes t_id as it stands now. Before any tag has been picked, that value is
                // null.
                mPresenter.commit(t_id);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any child screen that returns 2345 replaces the tag. When
        // it does, data must be non-null, because it is read directly. It should carry both the
        // t_id and tag extras; a missing extra yields null here.
        if (resultCode==2345){
            t_id=data.getStringExtra("t_id");
            interest_tv.setText(data.getStringExtra("tag"));
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.publish_activity;
    }

    /**
     * These getters return the bound views, and they return null once the binding's unbind has
     * cleared the fields.
     */
    @Override
    public RecyclerView getPublishRv() {
        return publishRv;
    }

    @Override
    public EditText getPublishEdt() {
        return publishEdt;
    }

    @Override
    public TextView getTvNum() {
        return tvNum;
    }

    @Override
    public TextView getCity_tv() {
        return city_tv;
    }
}
