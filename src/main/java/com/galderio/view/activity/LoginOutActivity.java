/*
 * Shows an account-cancellation screen that collects a code and passes both actions to
 * LoginOutAcPresenter. The presenter reads the typed code through getCodeEdt, and taps on get-code
 * and logout call into it through onViewClicked. initData sets the title and underlines the
 * get-code text. BaseActivity drives createPresenter, provideContentViewId and initData.
 */
package com.galderio.view.activity;

import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.LoginOutAcPresenter;
import com.galderio.ui.ui.LoginOutAcView;

public class LoginOutActivity extends BaseActivity<LoginOutAcView, LoginOutAcPresenter>implements LoginOutAcView {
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
    @BindView(R.id.code_edt)
    EditText codeEdt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.code_layout)
    RelativeLayout codeLayout;
    @BindView(R.id.logout_tv)
    TextView logoutTv;

    @Override
    protected int provideContentViewId() {
        // The layout must define all ten bound ids, because the binding requires each one.
        return R.layout.loginoutactivity;
    }

    @Override
    protected LoginOutAcPresenter createPresenter() {
        // The presenter keeps this activity so it can call back into getCodeEdt.
        return new LoginOutAcPresenter(LoginOutActivity.this);
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        // The center title gets a fixed literal.
        activityTitleIncludeCenterTv.setText("注销");
        // ORing in the underline bit keeps the paint's existing flags, such as anti-aliasing.
        // Writing only the underline flag would clear them.
        getCodeTv.getPaint().setFlags(getCodeTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public EditText getCodeEdt() {
        return codeEdt;
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.logout_tv,R.id.get_code_tv})
    public void onViewClicked(View view) {
        // Three ids share one handler; any other id does nothing.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.logout_tv:
                // The logout button asks the presenter to perform the cancellation.
                mPresenter.getCancellation();
                break;
            case R.id.get_code_tv:
                // The underlined text asks the presenter to request a code.
                mPresenter.getCode();
                break;
        }
    }
}
