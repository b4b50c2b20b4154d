/*
 * Profile screen built on the OtherUserInfo_AcView contract. BaseActivity inflates the layout and
 * creates the presenter, initData passes the user id on, and the presenter then fills the views it
 * reads through the getters. Every bound click lands in onViewClicked, which closes the screen or
 * forwards to a presenter action.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.OtherUserInfo_AcPresenter;
import com.galderio.ui.ui.OtherUserInfo_AcView;
import com.stx.xhb.xbanner.XBanner;

/**
 * Another user's profile, for the id in the "user_id" extra. The presenter fills the views through
 * the getters; the title's right icon opens the "more" popup, lx_tv unlocks the contact and sl_tv
 * opens the chat.
 */
public class OtherUserInfo_Activity extends BaseActivity<OtherUserInfo_AcView, OtherUserInfo_AcPresenter> implements OtherUserInfo_AcView {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    /**
     * This field is an XBanner, not a RecyclerView; getOtherRecycler passes that banner to the
     * presenter.
     */
    @BindView(R.id.other_recycler)
    XBanner otherRecycler;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.true_iv)
    ImageView trueIv;
    @BindView(R.id.age_layout)
    LinearLayout ageLayout;
    @BindView(R.id.age_tv)
    TextView ageTv;
    @BindView(R.id.juli_tv)
    TextView juliTv;
    @BindView(R.id.online_tv)
    TextView onlineTv;
    @BindView(R.id.sign_tv)
    TextView signTv;
    @BindView(R.id.lx_layout)
    LinearLayout lxLayout;
    @BindView(R.id.lx_tv)
    TextView lxTv;
    @BindView(R.id.interest_rv)
    RecyclerView interestRv;
    @BindView(R.id.dt_rv)
    RecyclerView dtRv;
    @BindView(R.id.sl_tv)
    TextView slTv;

    @Override
    protected int provideContentViewId() {
        return R.layout.other_userinfo_activity;
    }

    @Override
    protected OtherUserInfo_AcPresenter createPresenter() {
        return new OtherUserInfo_AcPresenter(OtherUserInfo_Activity.this);
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("个人资料");
        // The id goes on as read, so a missing extra reaches the presenter as null.
        String user_id = getIntent().getStringExtra("user_id");
        mPresenter.initData(user_id);
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_iv, R.id.lx_tv, R.id.sl_tv})
    public void onViewClicked(View view) {
        // The cases match the four ids in @OnClick above, and the generated binding sends only
        // those views here.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_iv:
                mPresenter.more();
                break;
            case R.id.lx_tv:
                mPresenter.Lx();
                break;
            case R.id.sl_tv:
                mPresenter.Sl();
                break;
        }
    }

    /**
     * The getters give the presenter the bound views; they return null once the binding has been
     * unbound.
     */
    @Override
    public RecyclerView getDtRv() {
        return dtRv;
    }

    @Override
    public RecyclerView getInterestRv() {
        return interestRv;
    }

    @Override
    public XBanner getOtherRecycler() {
        return otherRecycler;
    }

    @Override
    public ImageView getTrueIv() {
        return trueIv;
    }

    @Override
    public TextView getNameTv() {
        return nameTv;
    }

    @Override
    public TextView getAgeTv() {
        return ageTv;
    }

    @Override
    public LinearLayout getAgeLayout() {
        return ageLayout;
    }

    @Override
    public TextView getJuliTv() {
        return juliTv;
    }

    @Override
    public TextView getSignTv() {
        return signTv;
    }

    @Override
    public TextView getOnlineTv() {
        return onlineTv;
    }

    @Override
    public LinearLayout getlxLayout() {
        return lxLayout;
    }
}
