/*
 * Handles account cancellation: getCode asks the server to send a verification code, and
 * getCancellation submits the code the user typed. When cancellation succeeds, it clears the
 * stored session values, logs out of RongIM, opens the login screen and finishes the current
 * activity. Both calls show a loading dialog, toast the server message on failure and send errors
 * to loginError.
 */
package com.galderio.ui.presenter;

import android.content.Intent;
import android.widget.Toast;

import com.galderio.app.MyApp;
import com.galderio.app.api.ApiRetrofit;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.LoginOutAcView;
import com.galderio.util.Tools;
import com.galderio.util.UIhelper;
import com.galderio.view.activity.Login_Activity;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginOutAcPresenter extends BasePresenter<LoginOutAcView> {
    public LoginOutAcPresenter(BaseActivity context) {
        super(context);
    }

    public void getCode () {
        UIhelper.showLoadingDialog(mContext);
        // The code request is sent with an empty parameter map.
        HashMap<String, String> hashMap = new HashMap<>();
        ApiRetrofit.getInstance().getCode(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (!bean.isSuccess()) {
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError);


    }

    public void getCancellation() {
        // Input that is empty after trimming stops here with a toast, and no request or loading
        // dialog is started.
        if (Tools.isEmpty(getView().getCodeEdt().getText().toString().trim())) {
            Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        UIhelper.showLoadingDialog(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("code", getView().getCodeEdt().getText().toString().trim());
        ApiRetrofit.getInstance().cancellation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        // These keys mirror the values Login_AcPresenter stores on login. token,
                        // is_pay, r_token and uuid are blanked, and sex is reset to the integer
                        // -1.
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "token", "");
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "is_pay", "");
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "sex", -1);
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "r_token", "");
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "uuid", "");
                        // Logging out of the chat client before opening the login screen ends the
                        // chat session along with the stored tokens.
                        RongIM.getInstance().logout();
                        mContext.startActivity(new Intent(mContext, Login_Activity.class));
                        mContext.finish();
                    } else {
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError);
    }


}
