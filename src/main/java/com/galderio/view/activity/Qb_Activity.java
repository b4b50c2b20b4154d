/*
 * Shows a price label, a list and a pull-to-refresh container, driven by a Qb_AcPresenter. Each
 * onResume reads an optional mine extra and passes it to the presenter's initData, so the
 * presenter is reloaded every time the screen returns to the front, not once at creation. A child
 * result with code 234 supplies account and real_name, which go to the presenter's setMessage and
 * setPay. Clicks close the screen or call showPopWiondw or showTiXian on the presenter.
 */
package com.galderio.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.Qb_AcPresenter;
import com.galderio.ui.ui.Qb_AcView;

public class Qb_Activity extends BaseActivity<Qb_AcView, Qb_AcPresenter> implements Qb_AcView {

    /**
     * real_name and account hold the values from the latest result with code 234.
     */
    private String real_name;
    private String account;
    private String money;

    @BindView(R.id.top_iv)
    ImageView topIv;
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.center_layout)
    LinearLayout centerLayout;
    @BindView(R.id.cz_tv)
    TextView czTv;
    @BindView(R.id.tx_tv)
    TextView txTv;
    @BindView(R.id.qb_rv)
    RecyclerView qbRv;
    @BindView(R.id.center_card)
    CardView centerCard;
    @BindView(R.id.qb_layout)
    RelativeLayout qbLayout;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    /**
     * Starts as an empty string, so initData receives "" rather than null when the Intent has no
     * mine extra.
     */
    private String mine="";

    @Override
    protected Qb_AcPresenter createPresenter() {
        return new Qb_AcPresenter(this);
    }

    @Override
    public void initData() {
        // Loading is left to onResume rather than initData, so that returning from a child screen
        // also triggers a reload.
        super.initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // hasExtra is checked first so the empty default survives when the key is absent.
        // Assigning getStringExtra directly would give null in that case.
        if (getIntent().hasExtra("mine")){
            mine=getIntent().getStringExtra("mine");
        }
        // Runs on the first resume and on every return, including right after onActivityResult.
        // The presenter's initData is therefore called repeatedly with the same mine value.
        mPresenter.initData(mine);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so only the result code 234 matters. data must then be
        // non-null; a missing account or real_name extra reaches the presenter as null.
        if (resultCode==234){
            real_name=data.getStringExtra("real_name");
            account=data.getStringExtra("account");
            // setMessage takes account first and real_name second, the reverse of the order in
            // which they were read.
            mPresenter.setMessage(account,real_name);
            mPresenter.setPay(account);
        }
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.cz_tv, R.id.tx_tv})
    public void onViewClicked(View view) {
        // Only the three ids listed in @OnClick arrive here, so every case is covered without a
        // default branch.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.cz_tv:
                mPresenter.showPopWiondw();
                break;
            case R.id.tx_tv:
                mPresenter.showTiXian();
                break;
        }
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.qb_activity;
    }

    /**
     * The presenter fills the list, the price label and the refresh container through these
     * getters. They return null after unbind.
     */
    @Override
    public RecyclerView getQbRv() {
        return qbRv;
    }

    @Override
    public TextView getPriceTv() {
        return priceTv;
    }

    @Override
    public SmartRefreshLayout getRefreshFind() {
        return refreshFind;
    }
}
