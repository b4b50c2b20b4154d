/*
 * Withdrawal account form. On confirm, both inputs are trimmed and must be non-empty; only then
 * are they returned to the caller and the screen closed.
 */
package com.galderio.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.Pay_TypeAcPresenter;
import com.galderio.ui.ui.Pay_TypeAcView;

/**
 * Collects the Alipay account and the real name for a withdrawal and hands them back to
 * Qb_Activity with result code 234 (extras "account" and "real_name").
 */
public class Pay_TypeActivity extends BaseActivity<Pay_TypeAcView, Pay_TypeAcPresenter> implements Pay_TypeAcView {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.account_edt)
    EditText accountEdt;
    @BindView(R.id.real_name_edt)
    EditText realNameEdt;
    @BindView(R.id.ok_tv)
    TextView okTv;

    @Override
    protected int provideContentViewId() {
        return R.layout.pay_type_activity;
    }

    @Override
    protected Pay_TypeAcPresenter createPresenter() {
        return new Pay_TypeAcPresenter(Pay_TypeActivity.this);
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("支付宝信息");
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.ok_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                // Leaving here sets no result, so the caller gets RESULT_CANCELED with no extras.
                finish();
                break;
            case R.id.ok_tv:
                // Trimming first makes input made only of spaces count as empty.
                String account = accountEdt.getText().toString().trim();
                String real_name = realNameEdt.getText().toString().trim();
                // The account is checked before the name, so with both empty only the account
                // toast shows. The return keeps the screen open so the user can correct it.
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(this, "请输入支付宝账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(real_name)) {
                    Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Qb_Activity tests the result code itself, so it must be 234.
                setResult(234, new Intent().putExtra("account", account).putExtra("real_name", real_name));
                finish();
                break;
        }
    }
}
