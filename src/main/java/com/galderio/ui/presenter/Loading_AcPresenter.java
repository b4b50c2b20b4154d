/*
 * Runs the launch screen: the consent popup, cached startup settings, one-tap phone-number login,
 * and the hand-off to chat login or phone login. initData reads the stored consent flag and either
 * calls startInit, which calls start(0), or shows the popup, whose agree path calls start(1).
 * start fetches default settings into shared preferences. Mode 1 then opens phone login; mode 0
 * queues a runnable through PollingUtil that connects RongIM for a logged-in user or opens phone
 * login. initOther must run before oneKeyLogin so the token listener exists. A token from the auth
 * SDK flows into login, which stores credentials and then opens sex selection or connects RongIM.
 * Each exit to phone login or sex selection, and RongIM success, first ends polling with the
 * shared runnable.
 */
package com.galderio.ui.presenter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.galderio.MainActivity;
import com.galderio.app.MyApp;
import com.galderio.app.api.ApiRetrofit;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.Loading_AcView;
import com.galderio.util.DeviceIdFactory;
import com.galderio.util.PollingUtil;
import com.galderio.util.RomUtil;
import com.galderio.util.Tools;
import com.galderio.util.UIhelper;
import com.galderio.view.activity.Change_Sex_Activity;
import com.galderio.view.activity.Login_Activity;
import com.galderio.view.activity.Phone_Login_Activity;
import com.galderio.view.popwindows.XiYiPopWindows;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Loading_AcPresenter extends BasePresenter<Loading_AcView> {
    PhoneNumberAuthHelper mAlicomAuthHelper;
    TokenResultListener mTokenResultListener;
    private String phone_token;
    /**
     * Copy of the stored consent flag, read once in initData.
     */
    private boolean isChecked = false;
    /**
     * Created without an explicit Looper, so it binds to the thread that builds this presenter.
     * showPop sends message 12314 through it, and only that value shows the toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 12314) {
                Toast.makeText(mContext, "请同意个人信息保护声明", Toast.LENGTH_SHORT).show();
            }
        }
    };
    private ProgressDialog mProgressDialog;

    public Loading_AcPresenter(BaseActivity baseActivity) {
        super(baseActivity);

    }

    /**
     * Set true in initData, and set false when a token fails or a login response arrives.
     */
    private boolean sdkAvailable = false;

    public void initData() {
        sdkAvailable = true;
        // The "ok" key under "frist" is written only by the popup's agree path, so it defaults to
        // false until the user has agreed once.
        isChecked = mContext.getSharedPreferences("frist", Context.MODE_PRIVATE).getBoolean("ok", false);

        Log.v("this", isChecked + "isChecked");
        if (isChecked == true) {
            startInit();
        } else {
            showPop();
        }


    }

    public void startInit() {
        // Posting to the login layout delays the work until the layout's message queue runs it.
        // start(0) is called whether or not the app-id fetch runs.
        getView().getLoginLayout().post(() -> {
            if (Login_Activity.isLogin(mContext)) {
                if (Objects.equals(Tools.getSharedPreferencesValues(mContext, "start_login"), "0")) {
                    weiChatAppId();
                }
            }
            start(0);
        });
    }

    void showPop() {
        getView().getLoginLayout().post(() -> {
            // The popup is built inside a post on the same layout it is anchored to.
            new XiYiPopWindows(mContext, getView().getLoginLayout()).setXieYiListener(agree -> {
                if (agree) {
                    // commit writes synchronously, so the flag is stored before this activity
                    // finishes and the next launch skips the popup. start(1) stores the settings
                    // and then opens phone login.
                    mContext.getSharedPreferences("frist", Context.MODE_PRIVATE).edit().putBoolean("ok", true).commit();
                    start(1);
                } else {
                    // A refusal only queues the toast message. Nothing is stored and no screen
                    // opens here.
                    mHander.obtainMessage(12314).sendToTarget();
                }

            });
        });

    }

    public void initOther() {
        // Both callbacks parse the SDK's JSON string into TokenRet and branch on its code. A parse
        // failure is printed and then ignored.
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    TokenRet tokenRet = JSON.parseObject(s, TokenRet.class);
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.v("this", "唤起授权页成功：" + s);
                    }

                    // Only this code carries a token, and it goes straight into login. Codes other
                    // than the two checked here do nothing.
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.v("this", "获取token成功：" + s);
                        phone_token = tokenRet.getToken();
                        login(phone_token);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // Closes the spinner and the auth page before choosing where to go, so neither
                // stays on screen behind the next activity.
                sdkAvailable = false;
                hideLoadingDialog();
                Log.v("this", "获取token失败：" + s);
                mAlicomAuthHelper.quitLoginPage();
                try {
                    TokenRet tokenRet = JSON.parseObject(s, TokenRet.class);
                    if ("700000".equals(tokenRet.getCode())) {
                        // Ends the whole process, not just this activity.
                        System.exit(0);
                    } else {
                        // bean stays null until start has succeeded once. Without it, start(1)
                        // first fetches and caches the settings and then opens phone login. With
                        // it, the code goes to phone login directly.
                        if (bean == null) {
                            start(1);
                        } else {
                            if (pollingUtil != null) {
                                pollingUtil.endPolling(runnable);
                            }
                            Intent intent = new Intent(mContext, Phone_Login_Activity.class);
                            mContext.startActivity(intent);
                            mContext.finish();
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        };

        // Registers the listener with the SDK helper. It must run before oneKeyLogin, which passes
        // mTokenResultListener again and would otherwise pass null.
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(mContext, mTokenResultListener);
    }

    private void oneKeyLogin() {
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(mContext, mTokenResultListener);

        configLoginTokenPort();
        // The 5000 timeout is passed unchanged into getLoginToken and on to the SDK.
        getLoginToken(5000);
    }

    /**
     * 获取登录Token.
     *
     * @param timeout
     */
    public void getLoginToken(int timeout) {
        // The request runs first and the spinner is shown after it. onTokenFailed and login's
        // response hide the spinner.
        mAlicomAuthHelper.getLoginToken(mContext, timeout);
        // 显示正在唤起弹窗
        showLoadingDialog("正在唤起授权页");
    }

    public void showLoadingDialog(String message) {
        // One ProgressDialog is created lazily and reused, and only its message changes on later
        // calls.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    /**
     * Safe to call before any dialog exists, because a null dialog is skipped.
     */
    public void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    private void configLoginTokenPort() {
        // Registers a custom view under the key "switch_acc_tv". Its click handler just closes the
        // auth page, which leaves this screen in front.
        AuthRegisterViewConfig registerViewConfig = new AuthRegisterViewConfig.Builder()
                .setRootViewId(0)
                .setCustomInterface(context -> {
                    mAlicomAuthHelper.quitLoginPage();
                }).build();
        mAlicomAuthHelper.addAuthRegistViewConfig("switch_acc_tv", registerViewConfig);
        // Android 8.0 使用单独的屏幕方向
        int screenOrientation;
        // The check is for API 26 exactly. Every other version gets sensor portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }

        // The privacy checkbox is hidden and starts unchecked. The two agreement pages load from
        // the app's bundled asset HTML files.
        mAlicomAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《个人信息保护声明》", "file:///android_asset/" + "user_protocol.html") //用户协议和隐私协议的名称
                .setAppPrivacyTwo("《隐私声明》", "file:///android_asset/" + "privacy.html")
                //用户协议和隐私协议对应的网址
                .setAppPrivacyColor(Color.parseColor("#D5D5D5"), Color.parseColor("#726CDF"))//协议字体的颜色
                .setPrivacyState(false)  //协议复选框默认的勾选状态
                .setCheckboxHidden(true) //隐藏协议复选框
                .setStatusBarColor(Color.TRANSPARENT) //状态栏颜色
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setLightColor(false) //状态栏字体是否高亮
                .setNavHidden(true)//授权页导航栏是否隐藏
                .setLogoImgPath("ic_launcher")//图标
                .setSloganTextColor(Color.parseColor("#ffffff"))//slogan字体颜色
                .setNumberColor(Color.parseColor("#ffffff"))//号码栏字体颜色
                .setSwitchAccTextColor(Color.parseColor("#ffffff"))//切换到其他账户的字体颜色
                .setLogBtnTextColor(Color.parseColor("#101010"))//登录按钮的字体颜色
                .setLogBtnBackgroundPath("boder_all_circular_home_white_16")//登录按钮背景
                .setPageBackgroundPath("bj")
                // 页面切换动画
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                // 供应商前缀
                .setVendorPrivacyPrefix("《")
                // 供应商后缀
                .setVendorPrivacySuffix("》")
                .setScreenOrientation(screenOrientation)
                .create());
    }

    public void startActivity() {
        // Chooses with the same rule as the polling runnable in start: a logged-in user whose
        // stored start_login equals "0" connects RongIM with the stored r_token, and anyone else
        // goes to phone login.
        if (Login_Activity.isLogin(mContext)
                && Objects.equals(Tools.getSharedPreferencesValues(mContext, "start_login"), "0")) {
            //登录成功的情况下,初始化融云
            connect(Tools.getSharedPreferencesValues(mContext, "r_token"));
        } else {
            // pollingUtil is null until start(0) succeeds, so the guard avoids calling endPolling
            // before any polling exists.
            if (pollingUtil != null) {
                pollingUtil.endPolling(runnable);
            }
            Intent intent = new Intent(mContext, Phone_Login_Activity.class);
            mContext.startActivity(intent);
            mContext.finish();
        }
    }

    //    连接融云
    final void connect(String token) {
        // onSuccess opens the main screen. An incorrect token or an error is shown, and phone login opens.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.v("this", "222222222");
                UIhelper.stopLoadingDialog();
                UIhelper.ToastMessage("聊天服务连接失败");
                mContext.startActivity(new Intent(mContext, Phone_Login_Activity.class));
                mContext.finish();
            }

            @Override
            public void onSuccess(String userid) {
                UIhelper.stopLoadingDialog();
                // Resets MainActivity's static counter before MainActivity opens, then ends
                // polling like the other exits.
                MainActivity.changNum = 0;
                Log.v("this", "this==3333");
                if (pollingUtil != null) {
                    pollingUtil.endPolling(runnable);
                }
                mContext.startActivity(new Intent(mContext, MainActivity.class));
                mContext.finish();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.v("this", "44444444" + errorCode);
                UIhelper.stopLoadingDialog();
                UIhelper.ToastMessage("聊天服务连接失败");
                mContext.startActivity(new Intent(mContext, Phone_Login_Activity.class));
                mContext.finish();
            }
        });
    }


    /**
     * 将基本数据类型，POJO，数组等等类型的对象转化为json字符串
     *
     * @param clz
     * @param <T>
     * @return
     */
    public static <T> String beanToString(T clz) {
        // getClass is called on the argument, so a null argument throws NullPointerException. A
        // boxed Integer or Long becomes its decimal text (Long 42 gives "42"), a String is
        // returned unchanged, and anything else is serialized by fastjson.
        Class<?> classType = clz.getClass();
        if (((classType == int.class) || (classType == Integer.class)) ||
                ((classType == long.class) || (classType == Long.class))) {
            //int  long 处理方式
            return clz + "";
        } else if (classType == String.class) {
            //String 处理方式
            return (String) clz;
        } else {
            //POJO,数组，等等类型处理方式
            return JSON.toJSONString(clz);
        }
    }

    /**
     * Sends an empty parameter map. On success it stores the returned appid under the preference
     * key "APP_ID". A failed response is silently dropped, and errors go to loginError.
     */
    private void weiChatAppId() {
        Map<String, Object> objectMap = new HashMap<>();
        ApiRetrofit.getInstance().getAppIdBean(objectMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        Tools.setSharedPreferencesValues(mContext, "APP_ID", bean.getData().getAppid());
                    }
                }, this::loginError);

    }

    /**
     * JSON text of the last successful start response, and null before that. onTokenFailed uses it
     * to choose its route.
     */
    String bean;
    PollingUtil pollingUtil;
    /**
     * The same runnable is passed to every endPolling call, so any exit can stop the polling that
     * start(0) began.
     */
    Runnable runnable;

    private void start(int i) {
        Map<String, Object> objectMap = new HashMap<>();
        // The default-settings request also sends an empty map. The loading dialog is stopped as
        // soon as any response arrives.
        ApiRetrofit.getInstance().getDefault_headers(objectMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        this.bean = beanToString(bean.getData());
                        // Every field is written through the application context, so the values
                        // stay available after this activity finishes.
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "bean", this.bean);
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "wdxs", bean.getData().getWdxs() + "");
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "is_show_mkf", bean.getData().getIs_show_mkf());
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "versionCode", bean.getData().getVersion().getVersionCode());
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "detail", bean.getData().getVersion().getDetail());
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "force", bean.getData().getVersion().getForce());
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "nex_page_show_mkf", bean.getData().getNex_page_show_mkf());

                        // Mode 1 comes from the consent popup or a token failure, and skips the
                        // login check.
                        if (i == 1) {
                            if (pollingUtil != null) {
                                pollingUtil.endPolling(runnable);
                            }
                            Intent intent = new Intent(mContext, Phone_Login_Activity.class);
                            mContext.startActivity(intent);
                            mContext.finish();
                        } else {
                            // The polling handler is bound to the main looper, so the runnable's
                            // activity starts and finishes run on the UI thread.
                            pollingUtil = new PollingUtil(new Handler(Looper.getMainLooper()));
                            runnable = new Runnable() {
                                @Override
                                public void run() {
                                    // Ending its own polling first means the runnable does its
                                    // work once per start even if PollingUtil would repeat it.
                                    pollingUtil.endPolling(this);
                                    if (Login_Activity.isLogin(mContext)
                                            && Objects.equals(Tools.getSharedPreferencesValues(mContext, "start_login"), "0")) {
                                        //登录成功的情况下,初始化融云
                                        connect(Tools.getSharedPreferencesValues(mContext, "r_token"));
                                    } else {
                                        pollingUtil.endPolling(this);
                                        Intent intent = new Intent(mContext, Phone_Login_Activity.class);
                                        mContext.startActivity(intent);
                                        mContext.finish();
                                    }
                                }
                            };
                            // Passes a 500L value and false to startPolling, and the runnable
                            // defined above does the work.
                            pollingUtil.startPolling(runnable, 500L, false);
                        }
                    } else {
                        // A failed settings response only shows the server message. No screen
                        // opens, so the user stays on this screen.
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError);
    }

    public void login(String phone_token) {
        Map<String, Object> objectMap = new HashMap<>();
        // phone_token is the token from the auth SDK's success callback.
        objectMap.put("phone_token", phone_token);
        objectMap.put("model", Build.MODEL);
        objectMap.put("channel", Tools.getValidUA(Tools.getChannelName(mContext)));
        objectMap.put("register_name", Tools.getAppName(mContext));
        // For example, channel "c", app name "A" and version name "1.0" build "cAV1.0", and
        // getValidUA is applied to the result. The same string is stored later under "version".
        objectMap.put("version", Tools.getValidUA(Tools.getChannelName(mContext) + Tools.getAppName(mContext) + "V" + Tools.getAppVersionName(mContext)));
        String deviceUuid = DeviceIdFactory.getInstance(mContext).getDeviceUuid();
        // The IMEI field is sent only when a device UUID is available, in the form ROM name, then
        // "+", then the UUID.
        if (!Tools.isEmpty(deviceUuid)) {
            objectMap.put("IMEI", RomUtil.getName() + "+" + deviceUuid);
        }
        // Location is sent only if a longitude was stored. Latitude, district and city are then
        // read and sent without their own checks.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "Longitude"))) {
            objectMap.put("log", Tools.getSharedPreferencesValues(MyApp.applicationContext, "Longitude"));
            objectMap.put("lat", Tools.getSharedPreferencesValues(MyApp.applicationContext, "Latitude"));
            objectMap.put("place", Tools.getSharedPreferencesValues(MyApp.applicationContext, "District"));
            objectMap.put("city", Tools.getSharedPreferencesValues(MyApp.applicationContext, "City"));
        }
        UIhelper.showLoadingDialog(mContext);
        ApiRetrofit.getInstance().ohterLogin(objectMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Clears the flag and hides the token spinner for any response, success or
                    // not. The separate UIhelper dialog is stopped in each branch below.
                    sdkAvailable = false;
                    hideLoadingDialog();
                    if (bean.isSuccess()) {
                        // Credentials are stored before branching, so both the new-user path and
                        // the existing-user path find token and r_token in preferences.
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "token", bean.getData().getToken());
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "is_pay", bean.getData().getIs_pay());
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "sex", bean.getData().getSex());
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "r_token", bean.getData().getR_token());
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "uuid", bean.getData().getUuid());
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "register_name", Tools.getValidUA(Tools.getAppName(mContext)));
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "version", Tools.getValidUA(Tools.getChannelName(mContext) + Tools.getAppName(mContext) + "V" + Tools.getAppVersionName(mContext)));


                        // When is_register equals 1, polling is ended and the user goes to
                        // Change_Sex_Activity instead of the chat connection.
                        if (bean.getData().getIs_register() == 1) {
                            UIhelper.stopLoadingDialog();
                            if (pollingUtil != null) {
                                pollingUtil.endPolling(runnable);
                            }
                            Intent intent = new Intent(mContext, Change_Sex_Activity.class);
                            mContext.startActivity(intent);
                            mContext.finish();
                        } else {
                            Tools.setSharedPreferencesValues(MyApp.applicationContext, "nick_name", bean.getData().getNick_name());
                            // With an empty r_token, only the dialog is stopped, so the user stays
                            // on this screen with credentials saved.
                            if (!Tools.isEmpty(bean.getData().getR_token())) {
                                connect(bean.getData().getR_token());
                            } else {
                                UIhelper.stopLoadingDialog();
                            }

                        }
                    } else if (bean.getCode() == 405) {
                        // A 405 response is handled the same way as any other failure: the dialog
                        // stops and the server message is shown.
                        UIhelper.stopLoadingDialog();
                        UIhelper.ToastMessage(bean.getMsg());
                    } else {
                        UIhelper.stopLoadingDialog();
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError);
    }
}
