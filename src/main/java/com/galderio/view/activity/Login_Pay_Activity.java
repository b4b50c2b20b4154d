/*
 * Shows the pay-to-join screen. initData sets dark status-bar text and then lets the presenter
 * fill in the screen through the getters for the member-count text, the main layout and the join
 * button. The join button asks the presenter for the payment popup, and the back icon finishes the
 * activity. A payment result arrives as a String posted on EventBus. Only "Main" counts as
 * success: it records "is_pay" as "1" and opens MainActivity with changNum set to 0.
 */
package com.galderio.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.MainActivity;
import com.galderio.R;
import com.galderio.app.MyApp;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.Login_Pay_AcPresenter;
import com.galderio.ui.ui.Login_Pay_AcView;
import com.galderio.util.Tools;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Login_Pay_Activity extends BaseActivity<Login_Pay_AcView,Login_Pay_AcPresenter> implements Login_Pay_AcView {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.person_num_tv)
    TextView personNumTv;
    @BindView(R.id.join_tv)
    TextView joinTv;
    @BindView(R.id.xieyi_tv)
    TextView xieyiTv;
    @BindView(R.id.login_pay_bot_layout)
    LinearLayout loginPayBotLayout;
    @BindView(R.id.login_pay_layout)
    ConstraintLayout loginPayLayout;

    @Override
    protected Login_Pay_AcPresenter createPresenter() {
        return new Login_Pay_AcPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor(); //设置状态栏字体颜色
        // Presenter setup runs after the status-bar change, as the last step of initData.
        mPresenter.initData();

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.login_pay_activity;
    }

    @OnClick({R.id.activity_title_include_left_iv,R.id.join_tv,R.id.xieyi_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv: //左侧按钮回退
                finish();
                break;
            case R.id.join_tv: //加入相遇
                mPresenter.showPayPopwindows();
                break;
        }
    }


    /**
     * 接受EventBus的post来更新界面(PAY)
     *
     * @param  s 信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String s){
        // Any other string is ignored. equals is called on s, so a null post would throw. Delivery
        // on the main thread lets the toast and startActivity run directly. changNum is set before
        // the launch, and this activity stays on the back stack.
        if (s.equals("Main")){
            Toast.makeText(this,"支付成功！",Toast.LENGTH_SHORT).show();
            MainActivity.changNum=0;
            Tools.setSharedPreferencesValues(MyApp.applicationContext, "is_pay", "1");
            startActivity(new Intent(Login_Pay_Activity.this,MainActivity.class));
        }
    }

    @Override
    public TextView getPersonNumTv() {
        return personNumTv;
    }

    @Override
    public ConstraintLayout getLoginPayLayout() {
        return loginPayLayout;
    }

    @Override
    public TextView getJoinTv() {
        return joinTv;
    }
}
