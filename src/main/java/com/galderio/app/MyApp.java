/*
 * Application subclass that sets up SDKs and a location fix when the process starts. onCreate
 * stores the application context in a static field, initializes the IM and analytics SDKs, swaps
 * the IM default extension module for MyExtensionModule, starts a single location request and
 * configures the phone-number auth helper. initLocation depends on that static context both for
 * building the client and for the preference writes its listener makes. A usable fix ends up in
 * shared preferences under the keys Latitude, Longitude, District and City.
 */
package com.galderio.app;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.galderio.app.base.BaseApp;
import com.galderio.rongyun.MyExtensionModule;
import com.galderio.util.Tools;
import com.umeng.commonsdk.UMConfigure;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/*
  程序的Application类
 */
public class MyApp extends BaseApp {
    public static String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Static client that each initLocation call replaces; the listener stops whichever client this
     * field holds at the moment it fires.
     */
    public static AMapLocationClient mLocationClient;
    public static AMapLocationClientOption mLocationOption = null;
    public static Context applicationContext;
    public static int notificationId = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before initLocation runs, because initLocation reads this static field to build
        // the client and to save preferences.
        applicationContext = getApplicationContext();

        RongIM.init(this, "YOUR_RONG_APP_KEY");

        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(true);
        registerExtensionPlugin();

        initLocation();
        // The listener only logs token outcomes; nothing is stored, so neither success nor failure
        // changes app state.
        PhoneNumberAuthHelper mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                Log.e("init", "onTokenSuccess: " + s);
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e("init", "onTokenFailed: " + s);
            }
        });

        mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET");


    }


    /**
     * Replaces the first DefaultExtensionModule in the registered list with a new
     * MyExtensionModule. When the list is null or holds no default module, nothing is unregistered
     * or registered, so the custom module is never added on its own.
     */
    private void registerExtensionPlugin() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
            }
        }
    }

    /**
     * Scans the running processes for the entry whose pid equals this process's pid and returns
     * its name, or null when no entry matches.
     */
    public static String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {

            if (appProcess.pid == pid) {

                return appProcess.processName;
            }
        }
        return null;

    }


    /**
     * Creates a new client and option object on each call, replacing the static references, and
     * starts a high-accuracy single-shot request that also returns address data.
     * applicationContext must already be set.
     */
    public static void initLocation() {

        //初始化client
        mLocationClient = new AMapLocationClient(applicationContext);
        mLocationClient.setLocationListener(location -> {
            if (null != location) {

                if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    location.getLocationType();
                    location.getLatitude();
                    location.getLongitude();
                    location.getAccuracy();
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(location.getTime());
                    df.format(date);
                    // 定位信息
                    location.getAddress();
                    // 国家信息
                    location.getCountry();
                    // 省信息
                    location.getProvince();
                    // 城市信息
                    location.getCity();
                    // 城区信息
                    location.getDistrict();
                    // 街道信息
                    location.getRoad();
                    // 城市编码
                    location.getCityCode();
                    // 地区编码
                    location.getAdCode();

                    // A latitude of exactly 0 counts as no fix, so nothing is saved and the client
                    // is not stopped. Otherwise, for province "广东省" and city "深圳市", District
                    // becomes "广东省深圳市" and City becomes "深圳".
                    if (location.getLatitude() != 0) {
                        Tools.setSharedPreferencesValues(applicationContext, "Latitude", location.getLatitude() + "");
                        Tools.setSharedPreferencesValues(applicationContext, "Longitude", location.getLongitude() + "");
                        Tools.setSharedPreferencesValues(applicationContext, "District", location.getProvince() + location.getCity());
                        // String.replace removes every 市 in the city name, not only a trailing
                        // one.
                        Tools.setSharedPreferencesValues(applicationContext, "City", location.getCity().replace("市", ""));

                        Log.v("this", "District==" + location.getLatitude() + "District==" + location.getProvince() + location.getCity());

                        mLocationClient.stopLocation();
                    }


                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        });

        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();

        // 设置定高精度定位模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        // 设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        mLocationOption.setWifiActiveScan(false);
        mLocationOption.setMockEnable(false);

        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }
}
