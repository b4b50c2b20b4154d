/*
 * Shows an entry screen backed by Loading_AcPresenter, which BaseActivity creates and which starts
 * its own work from initData. A tap on the join button asks the presenter to open the next screen.
 * The presenter can read the login layout through getLoginLayout. The back key is intercepted to
 * end the process instead of just closing this screen.
 */
package com.galderio.view.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.Loading_AcPresenter;
import com.galderio.ui.ui.Loading_AcView;

import io.rong.imkit.RongIM;

public class Loading_Activity extends BaseActivity<Loading_AcView, Loading_AcPresenter> implements Loading_AcView {
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.join_tv)
    TextView joinTv;
    @BindView(R.id.login_layout)
    ConstraintLayout loginLayout;


    @Override
    protected int provideContentViewId() {
        return R.layout.loading_activity;
    }

    @Override
    protected Loading_AcPresenter createPresenter() {
        // The presenter holds this activity as its Loading_AcView.
        return new Loading_AcPresenter(Loading_Activity.this);
    }

    @Override
    public void initData() {
        super.initData();
        // Presenter start-up runs after the base setup, so the bound views already exist when it
        // asks for them.
        mPresenter.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick(R.id.join_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.join_tv:
                mPresenter.startActivity();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key ends the process, and returning true marks the event as consumed. Every
        // other key keeps the default behaviour.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                System.exit(0);
                RongIM.getInstance().logout();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public ConstraintLayout getLoginLayout() {
        return loginLayout;
    }
}
