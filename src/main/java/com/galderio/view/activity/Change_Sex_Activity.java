/*
 * Lets the user pick one of two sex options and go on to the next screen. Tapping either option
 * icon records a code in sex and shows only that option's check mark. Tapping next starts
 * Complete_Activity with the current code in the sex extra.
 */
package com.galderio.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.Change_Sex_AcPresenter;
import com.galderio.ui.ui.Change_Sex_AcView;

public class Change_Sex_Activity extends BaseActivity<Change_Sex_AcView, Change_Sex_AcPresenter>
        implements Change_Sex_AcView {

    @BindView(R.id.login_layout)
    ConstraintLayout loginLayout;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.nam_iv)
    ImageView namIv;
    @BindView(R.id.nan_chenck_iv)
    ImageView nanChenckIv;
    @BindView(R.id.nv_iv)
    ImageView nvIv;
    @BindView(R.id.nv_chenck_iv)
    ImageView nvChenckIv;

    /**
     * Code sent on: 1 for the nam_iv option and 2 for the nv_iv option. It starts at 1, so tapping
     * next without choosing sends 1.
     */
    private int sex = 1;

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
    }

    @Override
    protected Change_Sex_AcPresenter createPresenter() {
        return new Change_Sex_AcPresenter(this);
    }

    @OnClick({R.id.nam_iv, R.id.next_tv, R.id.nv_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nam_iv:
                sex = 1;
                nanChenckIv.setVisibility(View.VISIBLE);
                nvChenckIv.setVisibility(View.GONE);
                break;
            case R.id.next_tv:
                // The activity is not finished, so going back returns here with the last choice
                // still set.
                startActivity(new Intent(this, Complete_Activity.class).putExtra("sex", sex));
                break;
            case R.id.nv_iv:
                sex = 2;
                nanChenckIv.setVisibility(View.GONE);
                nvChenckIv.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.change_sex_activity;
    }

}
