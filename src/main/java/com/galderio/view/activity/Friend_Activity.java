/*
 * Screen whose views are bound by annotation and whose content is filled by a presenter built with
 * this activity as its view. After the base setup, initData hands off to the presenter, which
 * reaches the image, count, price and tips widgets only through the four getters of Friend_AcView.
 * The back icon closes the screen, and the two detail texts open FriendlistActivity and
 * MyPriceListActivity.
 */
package com.galderio.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.Friend_AcPresenter;
import com.galderio.ui.ui.Friend_AcView;

public class Friend_Activity extends BaseActivity<Friend_AcView, Friend_AcPresenter> implements Friend_AcView {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.ewm_iv)
    ImageView ewmIv;
    @BindView(R.id.person_num_tv)
    TextView personNumTv;
    @BindView(R.id.detial_tv1)
    TextView detialTv1;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.detial_tv2)
    TextView detialTv2;
    @BindView(R.id.share_tv)
    TextView shareTv;
    @BindView(R.id.tips_tv)
    TextView tips_tv;

    @Override
    protected Friend_AcPresenter createPresenter() {
        return new Friend_AcPresenter(this);
    }


    /**
     * One handler serves all three bound click targets. Any other id matches no case in the switch
     * and does nothing.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.detial_tv1, R.id.detial_tv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.detial_tv1:
                startActivity(new Intent(this, FriendlistActivity.class));
                break;
            case R.id.detial_tv2:
                startActivity(new Intent(this, MyPriceListActivity.class));
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.friend_activity;
    }

    @Override
    public void initData() {
        // The base class's initData runs before the presenter's, so any setup it does is already
        // in place when the presenter fills the views.
        super.initData();
        mPresenter.initData();

    }


    /**
     * These getters are the presenter's route to the widgets: the fields are package-private and
     * are assigned by the generated binding class.
     */
    @Override
    public TextView getTips_tv() {
        return tips_tv;
    }

    @Override
    public ImageView getEwmIv() {
        return ewmIv;
    }


    @Override
    public TextView getPersonNumTv() {
        return personNumTv;
    }

    @Override
    public TextView getPriceTv() {
        return priceTv;
    }
}
