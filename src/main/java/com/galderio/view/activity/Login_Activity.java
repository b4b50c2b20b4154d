/*
 * Shows the login screen and starts a one-tap phone-number login. initData restores the agreement
 * checkbox from shared preferences, asks for storage write permission on Android 6.0 and later,
 * and then starts the auth SDK, whose listener stores the returned token in phone_token. Every
 * bound click is gated by the agreement checkbox: the login button hands phone_token to the
 * presenter, and code_tv opens Phone_Login_Activity. The static checkLogin and isLogin both test
 * for a non-empty "token" preference, and pressing back logs out of RongIM and ends the process.
 */
package com.galderio.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.galderio.MainActivity;
import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.Login_AcPresenter;
import com.galderio.ui.ui.Login_AcView;
import com.galderio.util.Tools;

import io.rong.imkit.RongIM;

import java.util.Objects;

public class Login_Activity extends BaseActivity<Login_AcView,Login_AcPresenter> implements Login_AcView {

    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.phone_xy_tv)
    TextView phoneXyTv;
    @BindView(R.id.user_tv)
    TextView userTv;
    @BindView(R.id.xieyi_layout)
    LinearLayout xieyiLayout;
    @BindView(R.id.yinsi_tv)
    TextView yinsiTv;
    @BindView(R.id.login_layout)
    ConstraintLayout loginLayout;
    @BindView(R.id.code_tv)
    TextView code_tv;
    @BindView(R.id.eva_pop_check)
    CheckBox evaPopCheck;

    private String phone_token; //登录token



    @Override
    public void initData() {
        super.initData();
        // Underline is added to the paint's existing flags.
        code_tv.getPaint().setFlags(code_tv.getPaint().getFlags() | Paint. UNDERLINE_TEXT_FLAG );

        // Objects.equals tolerates a missing (null) value, so only the exact string "1" checks the
        // box; null or "0" leaves the layout's default state.
        if (Objects.equals(Tools.getSharedPreferencesValues(this,"check"),"1")){
            evaPopCheck.setChecked(true);
        }
        // Checking saves "1" and unchecking "0", so the box starts as it was left.
        evaPopCheck.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){
                Tools.setSharedPreferencesValues(this,"check","1");
            } else {
                Tools.setSharedPreferencesValues(this,"check","0");
            }
        });

        // Runtime permissions start at API 23 (M); below that no request is made.
        // requestPermissions returns at once, so the SDK setup below does not wait for the user's
        // answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                String[] permiss = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(permiss, 10001);
            }
        }
        initLoginSDK();
    }

    /**
     * Helper created in initLoginSDK with mTokenListener attached; it delivers the login token
     * through that listener.
     */
    PhoneNumberAuthHelper mAlicomAuthHelper;


    /**
     * 初始化SDK
     */
    private void initLoginSDK() {
        // The listener is built before getInstance so the helper is created with it. On success
        // the JSON result is parsed into TokenRet and only its token is kept; a failure leaves
        // phone_token as it was.
        mTokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                TokenRet tokenRet = JSON.parseObject(s, TokenRet.class);
                phone_token = tokenRet.getToken();

            }

            @Override
            public void onTokenFailed(String s) {
                   }
        };
        String info = "YOUR_AUTH_SDK_SECRET";
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenListener);
        mAlicomAuthHelper.setAuthSDKInfo(info);
        // The environment check is issued before the token request, and getLoginToken is given
        // 5000 ms. The token arrives later through mTokenListener, so phone_token stays null until
        // onTokenSuccess runs.
        mAlicomAuthHelper.checkEnvAvailable(1);
        mAlicomAuthHelper.getLoginToken(this, 5000);



    }

    /**
     * With no stored "token" (empty per Tools.isEmpty) it sets changNum to 3, opens MainActivity
     * and returns false. Otherwise it returns true with no side effect. changNum is assigned
     * before startActivity so the value is in place when the launch happens.
     */
    public static boolean checkLogin(Context context) {
        if (Tools.isEmpty(Tools.getSharedPreferencesValues(context, "token"))){
            MainActivity.changNum=3;
            context.startActivity(new Intent(context, MainActivity.class));
            return false;
        }
        return true;
    }
    /**
     * Same test as checkLogin, without navigation or changing changNum.
     */
    public static boolean isLogin(Context context){
        return !Tools.isEmpty(Tools.getSharedPreferencesValues(context, "token"));
    }

    @Override
    protected Login_AcPresenter createPresenter() {
        return new Login_AcPresenter(this);
    }

    TokenResultListener mTokenListener;
    @Override
    protected int provideContentViewId() {
        return R.layout.login_activity;
    }

    @OnClick({R.id.login_tv,R.id.xieyi_layout,R.id.code_tv})
    public void onViewClicked(View view) {
        // The agreement check comes before the switch, so while the box is unchecked every bound
        // click, xieyi_layout included, only shows the toast.
        if (!evaPopCheck.isChecked()){
            Toast.makeText(this,"请同意用户协议与隐私条款",Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.code_tv:
                startActivity(new Intent(this,Phone_Login_Activity.class));
                break;
            case R.id.login_tv: //登录
                // If the SDK has not yet answered, phone_token is still null here and is passed on
                // as null.
                mPresenter.login(phone_token);
                break;
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back logs out of RongIM and then calls System.exit(0), which ends the whole process
        // instead of finishing only this activity. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RongIM.getInstance().logout();
            System.exit(0);
           return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
