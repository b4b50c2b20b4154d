/*
 * Performs login. login builds a request from the phone token, device model, app name, a
 * channel/name/version string, an optional device identifier and any cached location, then calls
 * ohterLogin. On success it stores the session values. An account with is_register equal to 1 goes
 * to the sex-selection screen. Otherwise a non-empty chat token leads to connect, which opens
 * MainActivity once RongIM connects, and without a chat token the activity just finishes. Code 405
 * shows a LoginOutWindows popup; other failures toast the server message. The loading dialog stays
 * open through the chat connection and is closed on each branch.
 */
package com.galderio.ui.presenter;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.galderio.MainActivity;
import com.galderio.app.MyApp;
import com.galderio.app.api.ApiRetrofit;
import com.galderio.listener.XieYiListener;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.Login_AcView;
import com.galderio.util.DeviceIdFactory;
import com.galderio.util.RomUtil;
import com.galderio.util.Tools;
import com.galderio.util.UIhelper;
import com.galderio.view.activity.Change_Sex_Activity;
import com.galderio.view.popwindows.LoginOutWindows;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Login_AcPresenter extends BasePresenter<Login_AcView> implements XieYiListener {
    public Login_AcPresenter(BaseActivity context) {
        super(context);
    }

    public void login(String phone_token) {
        Map<String, String> map = new HashMap<>();
        map.put("phone_token", phone_token);
        map.put("model", Build.MODEL);
        map.put("register_name", Tools.getAppName(mContext));
        // For example, channel "c", app name "App" and version name "1.0" give "cAppV1.0", which
        // is then passed through getValidUA.
        map.put("version", Tools.getValidUA(Tools.getChannelName(mContext) + Tools.getAppName(mContext) + "V" + Tools.getAppVersionName(mContext)));
        String UUID = DeviceIdFactory.getInstance(mContext).getDeviceUuid();
        // IMEI is sent only when a device UUID is available, formatted as the ROM name, a plus
        // sign and the UUID.
        if (!Tools.isEmpty(UUID)) {
            map.put("IMEI", RomUtil.getName() + "+" + UUID);
        }

        // Location fields are added only if a longitude is already cached. Unlike
        // LoginAtPresenter.editInfo, login does not wait for one.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext,"Longitude"))) {
            map.put("log",Tools.getSharedPreferencesValues(MyApp.applicationContext,"Longitude"));
            map.put("lat", Tools.getSharedPreferencesValues(MyApp.applicationContext,"Latitude"));
            map.put("place", Tools.getSharedPreferencesValues(MyApp.applicationContext,"District"));
            map.put("city", Tools.getSharedPreferencesValues(MyApp.applicationContext,"City"));
        }
        UIhelper.showLoadingDialog(mContext);
        ApiRetrofit.getInstance().ohterLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "token", bean.getData().getToken());
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "is_pay", bean.getData().getIs_pay());
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "sex", bean.getData().getSex());
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "r_token", bean.getData().getR_token());
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "uuid", bean.getData().getUuid());
                        // register_name and version are stored after success, so later requests
                        // can reuse the same values that were sent at login.
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "register_name", Tools.getValidUA(Tools.getAppName(mContext)));
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "version", Tools.getValidUA(Tools.getChannelName(mContext) + Tools.getAppName(mContext) + "V" + Tools.getAppVersionName(mContext)));
                        // The dialog is closed here because this branch skips the chat connection.
                        if (bean.getData().getIs_register() == 1) {//未选择性别
                            UIhelper.stopLoadingDialog();
                            Intent intent=new Intent(mContext, Change_Sex_Activity.class);
                            mContext.startActivity(intent);
                        } else {
                            Tools.setSharedPreferencesValues(MyApp.applicationContext, "nick_name", bean.getData().getNick_name());
                            // Without a chat token the user is not taken to MainActivity; the
                            // login activity only finishes.
                            if(!Tools.isEmpty(bean.getData().getR_token())){
                                connect(bean.getData().getR_token());
                            }else{
                                UIhelper.stopLoadingDialog();
                                mContext.finish();
                            }
                        }
                    } else if (bean.getCode() == 405) {

                        UIhelper.stopLoadingDialog();
                        // The popup is anchored to the first child of the activity's content
                        // frame, which is the root of the activity's own layout.
                        ViewGroup vg = mContext.findViewById(android.R.id.content);
                        View view = vg.getChildAt(0);
                        new LoginOutWindows(mContext, view, 1).setXieYiListener(this);
                    } else {
                        UIhelper.stopLoadingDialog();
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError);
    }

    @Override
    public void OK(boolean isConfirm) {

    }

    private void connect(String token) {
        // The loading dialog opened in login is still showing while this connects. Each callback
        // below closes it.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            @Override
            public void onTokenIncorrect() {
                Log.v("this", "222222222");
                UIhelper.stopLoadingDialog();
                UIhelper.ToastMessage("聊天服务连接失败");
            }

            @Override
            public void onSuccess(String s) {
                UIhelper.stopLoadingDialog();
                // changNum is reset to 0 before MainActivity starts; the payment success path in
                // Login_Pay_AcPresenter does the same.
                MainActivity.changNum = 0;
                Log.v("this", "this==3333");
                mContext.startActivity(new Intent(mContext, MainActivity.class));
                mContext.finish();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.v("this", "44444444" + errorCode);
                UIhelper.stopLoadingDialog();
                UIhelper.ToastMessage("聊天服务连接失败");
            }
        });
    }
}
