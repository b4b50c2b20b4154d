/*
 * Handles login by phone number and verification code. getCode asks the server to send a code and
 * starts a one-second countdown on the resend button. login sends the phone, code, device details
 * and any saved location. A successful login stores the session values in shared preferences,
 * sends new registrations to the sex-selection screen, and routes returning users through a
 * chat-server connect before MainActivity opens. A 405 reply shows the disabled-account popup,
 * whose answer comes back through OK and sends an activation request; the countdown state in time,
 * pollingUtil and runnable is set up by changeTime and ended by endTime.
 */
package com.galderio.ui.presenter;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galderio.MainActivity;
import com.galderio.app.MyApp;
import com.galderio.app.api.ApiRetrofit;
import com.galderio.listener.XieYiListener;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.Phone_Login_AcView;
import com.galderio.util.DeviceIdFactory;
import com.galderio.util.PollingUtil;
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

/**
 * 输入手机号 Presenter
 *
 */

public class Phone_Login_AcPresenter extends BasePresenter<Phone_Login_AcView> implements XieYiListener {
    /**
     * Seconds left on the resend countdown; endTime lowers it once per tick and puts it back to 60
     * when it reaches 0.
     */
    private int time = 60;
    /**
     * Kept as fields so that endTime can stop the same runnable that changeTime started.
     */
    private PollingUtil pollingUtil;
    private Runnable runnable;

    public Phone_Login_AcPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * 登录
     */
    public void login() {
        String phone = getView().getPhoneEdt().getText().toString().trim();
        // Phone and code are trimmed and checked in that order; the first empty one shows a toast
        // and stops the login.
        if (Tools.isEmpty(phone)) {
            Toast.makeText(mContext, "电话不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String code = getView().getCodeEdt().getText().toString().trim();
        if (Tools.isEmpty(code)) {
            Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }


        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("phone", phone);
        map.put("model", Build.MODEL);
        // Both channel and version pass through getValidUA; version joins the channel name, app
        // name, "V" and the version name into one string.
        map.put("channel", Tools.getValidUA(Tools.getChannelName(mContext)));
        map.put("register_name", Tools.getAppName(mContext));
        map.put("version", Tools.getValidUA(Tools.getChannelName(mContext) + Tools.getAppName(mContext) + "V" + Tools.getAppVersionName(mContext)));
        String uuid = DeviceIdFactory.getInstance(mContext).getDeviceUuid();
        // The device id is sent only when one is available, prefixed by the ROM name and a plus
        // sign.
        if (!Tools.isEmpty(uuid)) {
            map.put("IMEI", RomUtil.getName() + "+" + uuid);
        }


        // Location fields are sent only when a longitude is stored; latitude, district and city
        // are then sent as read.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "Longitude"))) {
            map.put("log", Tools.getSharedPreferencesValues(MyApp.applicationContext, "Longitude"));
            map.put("lat", Tools.getSharedPreferencesValues(MyApp.applicationContext, "Latitude"));
            map.put("place", Tools.getSharedPreferencesValues(MyApp.applicationContext, "District"));
            map.put("city", Tools.getSharedPreferencesValues(MyApp.applicationContext, "City"));
        }

        // On the success path the dialog stays up until a branch below stops it, including while
        // the chat connect runs.
        UIhelper.showLoadingDialog(mContext);
        ApiRetrofit.getInstance().login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            if (bean.isSuccess()) {
                                // start_login is written as "0" on every successful login and
                                // overwritten with "1" only for a new registration.
                                Tools.setSharedPreferencesValues(MyApp.applicationContext, "start_login", "0");
                                Tools.setSharedPreferencesValues(MyApp.applicationContext, "token", bean.getData().getToken());
                                Tools.setSharedPreferencesValues(MyApp.applicationContext, "is_pay", bean.getData().getIs_pay());
                                Tools.setSharedPreferencesValues(MyApp.applicationContext, "sex", bean.getData().getSex());
                                Tools.setSharedPreferencesValues(MyApp.applicationContext, "r_token", bean.getData().getR_token());
                                Tools.setSharedPreferencesValues(MyApp.applicationContext, "uuid", bean.getData().getUuid());
                                Tools.setSharedPreferencesValues(MyApp.applicationContext, "register_name", Tools.getValidUA(Tools.getAppName(mContext)));
                                Tools.setSharedPreferencesValues(MyApp.applicationContext, "version", Tools.getValidUA(Tools.getChannelName(mContext) + Tools.getAppName(mContext) + "V" + Tools.getAppVersionName(mContext)));
                                // is_register equal to 1 sends the user on to choose a sex; any
                                // other value is treated as an existing account.
                                if (bean.getData().getIs_register() == 1) {
                                    Tools.setSharedPreferencesValues(MyApp.applicationContext, "start_login", "1");
                                    UIhelper.stopLoadingDialog();
                                    final Intent intent = new Intent(mContext, Change_Sex_Activity.class);
                                    mContext.startActivity(intent);
                                } else {
                                    Tools.setSharedPreferencesValues(MyApp.applicationContext, "nick_name", bean.getData().getNick_name());
                                    // A chat token leads to connect, which opens MainActivity on
                                    // success; without a token this screen just closes.
                                    if (!Tools.isEmpty(bean.getData().getR_token())) {
                                        connect(bean.getData().getR_token());
                                    } else {
                                        UIhelper.stopLoadingDialog();
                                        mContext.finish();
                                    }

                                }


                            } else if (bean.getCode() == 405) {
                                UIhelper.stopLoadingDialog();
                                //账号禁用
                                View view = ((ViewGroup) mContext.findViewById(android.R.id.content)).getChildAt(0);
                                // 405 marks a disabled account; the popup's answer returns through
                                // OK on this presenter.
                                LoginOutWindows popWiondow = new LoginOutWindows(mContext, view, 1);
                                popWiondow.setXieYiListener(this);
                            } else {
                                UIhelper.stopLoadingDialog();
                                UIhelper.ToastMessage(bean.getMsg());
                            }
                        }
                        , throwable -> {
                            loginError(throwable);
                        });

    }

    /**
     * 连接融云服务器
     */
    private void connect(String token) {
        // Every callback stops the loading dialog, but only onSuccess leaves this screen.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            /**
             * Token 错误
             */
            @Override
            public void onTokenIncorrect() {
                Log.v("this", "222222222");
                UIhelper.stopLoadingDialog();
                UIhelper.ToastMessage("聊天服务连接失败");
            }


            /**
             * 连接融云成功
             *
             * @param userId 当前用户的 userId
             */
            @Override
            public void onSuccess(String userId) {
                UIhelper.stopLoadingDialog();
                // The static changNum on MainActivity is reset to 0 before MainActivity is
                // started.
                MainActivity.changNum = 0;
                Log.v("this", "this==3333");
                mContext.startActivity(new Intent(mContext, MainActivity.class));
                mContext.finish();

            }

            /**
             * 连接融云失败
             *
             * @param errorCode 错误码
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.v("this", "44444444" + errorCode);
                UIhelper.stopLoadingDialog();
                UIhelper.ToastMessage("聊天服务连接失败");

            }

        });
    }

    /**
     * 获取验证码
     */
    public void getCode() {
        String phone = getView().getPhoneEdt().getText().toString().trim();
        if (Tools.isEmpty(phone)) {
            Toast.makeText(mContext, "电话不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        UIhelper.showLoadingDialog(mContext);

        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        ApiRetrofit.getInstance().getCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            UIhelper.stopLoadingDialog();
                            if (bean.isSuccess()) {
                                // The button is disabled only after the server accepts the
                                // request, and endTime enables it again.
                                changeTime();
                                getView().getGetCodeTv().setEnabled(false);
                                Toast.makeText(mContext, "发送成功", Toast.LENGTH_SHORT).show();
                            } else {
                                UIhelper.ToastMessage(bean.getMsg());
                            }
                        }
                        , throwable -> loginError(throwable));
    }


    /**
     * 定时器
     */
    private void changeTime() {
        // Ticks are posted on the main looper so that endTime can update views directly.
        pollingUtil = new PollingUtil(new Handler(Looper.getMainLooper()));
        runnable = () -> endTime();
        // Runs endTime every 1000 ms until endTime calls endPolling.
        pollingUtil.startPolling(runnable, 1000, true);
    }



    /**
     * 结束
     */
    private void endTime() {
        // The label counts 60, 59 and so on down to 1; the next tick finds time at 0, restores the
        // button and resets time to 60 for the next request.
        if (time == 0) {
            time = 60;
            getView().getGetCodeTv().setSelected(false);
            getView().getGetCodeTv().setEnabled(true);
            getView().getGetCodeTv().setText("重新发送");
            pollingUtil.endPolling(runnable);
        } else {
            getView().getGetCodeTv().setText(time + "秒后重发");
            time--;
        }
    }

    @Override
    public void OK(boolean is) {
        // Only a confirmed choice sends activation for the phone currently in the field; false
        // does nothing.
        if (is) {
            UIhelper.showLoadingDialog(mContext);
            Map<String, String> map = new HashMap<>();
            map.put("phone", getView().getPhoneEdt().getText().toString().trim());
            ApiRetrofit.getInstance().activation(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                                UIhelper.stopLoadingDialog();
                                if (bean.isSuccess()) {
                                    // Activation does not log the user in; the login has to be
                                    // submitted again.
                                    UIhelper.ToastMessage("激活成功请重新登录");
                                } else {
                                    UIhelper.ToastMessage(bean.getMsg());
                                }
                            }
                            , throwable -> {
                                loginError(throwable);
                            });
        }
    }
}
