/*
 * SMS sign-in screen built on the Phone_Login_AcView contract. BaseActivity builds the presenter
 * with this activity as its view. Clicks on the code and login views call into the presenter,
 * which works through the three getters below rather than through values passed to it.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.Phone_Login_AcPresenter;
import com.galderio.ui.ui.Phone_Login_AcView;

/**
 * SMS sign-in: phone number and code. get_code_tv asks for a code, login_tv signs in; the
 * presenter reads the inputs through the getters.
 */
public class Phone_Login_Activity extends BaseActivity<Phone_Login_AcView, Phone_Login_AcPresenter> implements Phone_Login_AcView {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.phone_edt)
    EditText phoneEdt;
    @BindView(R.id.code_edt)
    EditText codeEdt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.login_tv)
    TextView loginTv;

    @Override
    protected int provideContentViewId() {
        return R.layout.phone_login_activity;
    }

    @Override
    protected Phone_Login_AcPresenter createPresenter() {
        return new Phone_Login_AcPresenter(Phone_Login_Activity.this);
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        // The title is the only view this screen sets itself; the input fields are left to the
        // presenter.
        activityTitleIncludeCenterTv.setText("手机号登录");
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.get_code_tv, R.id.login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.get_code_tv:
                // The presenter receives no arguments and reads the phone number through
                // getPhoneEdt.
                mPresenter.getCode();
                break;
            case R.id.login_tv:
                // The login step also reads its inputs through the getters, so it sees whatever
                // the fields hold at the moment of the click.
                mPresenter.login();
                break;
        }
    }

    @Override
    public EditText getPhoneEdt() {
        return phoneEdt;
    }

    @Override
    public EditText getCodeEdt() {
        return codeEdt;
    }

    /**
     * The code view is exposed along with the inputs, so the presenter can change it as well as
     * read from it.
     */
    @Override
    public TextView getGetCodeTv() {
        return getCodeTv;
    }
}
