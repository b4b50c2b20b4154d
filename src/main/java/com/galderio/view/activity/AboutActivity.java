/*
 * Shows an about screen: once the base activity calls initData, it sets a fixed Chinese title and
 * fills the version text from the app's version name. A tap on the title bar's left icon closes
 * the screen. The generated binding class injects the views, and createPresenter supplies the
 * presenter.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.AboutAcPresenter;
import com.galderio.ui.ui.AboutAcView;
import com.galderio.util.Tools;

public class AboutActivity extends BaseActivity<AboutAcView, AboutAcPresenter> implements AboutAcView {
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
    @BindView(R.id.app_icon)
    ImageView appIcon;
    @BindView(R.id.versionCode_tv)
    TextView versionCodeTv;

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("关于我们");
        // Prefixes the version name with a V, so a version name of 2.1.0 shows as V2.1.0.
        versionCodeTv.setText("V" + Tools.getAppVersionName(this));
    }

    @Override
    protected AboutAcPresenter createPresenter() {
        return new AboutAcPresenter(this);
    }


    /**
     * Only the left title icon is wired to this handler, so the switch has a single case.
     */
    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.aboutavtivity;
    }
}
