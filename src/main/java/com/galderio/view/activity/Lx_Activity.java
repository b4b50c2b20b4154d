/*
 * Edit screen whose presenter reads and writes a check image, a switch button and an ID text field
 * through the three getters. initData sets dark status-bar text and then calls the presenter's
 * initData. In the title bar, the back icon finishes the activity and the right text asks the
 * presenter to save through editInfo. Tapping id_layout hides the soft keyboard before showId, and
 * the keyboard is hidden again when the activity is destroyed.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.Lx_AcPresenter;
import com.galderio.ui.ui.Lx_AcView;

public class Lx_Activity extends BaseActivity<Lx_AcView, Lx_AcPresenter>implements Lx_AcView {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.check_iv)
    ImageView checkIv;
    @BindView(R.id.sb_default_measure_2)
    SwitchButton sbDefaultMeasure2;
    @BindView(R.id.check_iv1)
    ImageView checkIv1;
    @BindView(R.id.id_layout)
    LinearLayout idLayout;
    @BindView(R.id.id_edt)
    EditText idEdt;


    @Override
    protected Lx_AcPresenter createPresenter() {
        return new Lx_AcPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.lx_activity;
    }
    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor(); //设置状态栏字体颜色
        mPresenter.initData();
    }


    /**
     * The right-hand title text saves; the right-hand title icon and the check images are bound
     * but have no click handler here.
     */
    @OnClick({R.id.activity_title_include_left_iv,R.id.activity_title_include_right_tv, R.id.id_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv: //左侧返回
                finish();
                break;
            case R.id.activity_title_include_right_tv: //右侧保存
                mPresenter.editInfo();
                break;
            case R.id.id_layout:
                // hideSoftInput runs first, so any open soft keyboard is dismissed before the
                // presenter's showId runs.
                hideSoftInput();
                mPresenter.showId();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the soft keyboard is hidden as the screen goes away.
        hideSoftInput();
    }



    @Override
    public ImageView getCheckIv() {
        return checkIv;
    }

    @Override
    public SwitchButton getSbDefaultMeasure2() {
        return sbDefaultMeasure2;
    }

    @Override
    public EditText getIdEdt() {
        return idEdt;
    }
}
