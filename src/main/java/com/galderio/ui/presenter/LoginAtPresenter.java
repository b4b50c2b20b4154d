/*
 * Runs login-time setup: it requests storage, camera and location permissions, and fetches the
 * current user's profile. Once the main content view has been laid out, it checks the permissions.
 * If coarse location is granted, it starts location and, for a logged-in user, uploads the cached
 * position through editInfo. editInfo waits until a longitude value exists in SharedPreferences,
 * then sends it. mySelfBean loads the profile, keeps it in selfInfoBean and copies selected flags
 * into SharedPreferences. Errors from both network calls go to loginError from BasePresenter.
 */
package com.galderio.ui.presenter;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.galderio.app.MyApp;
import com.galderio.app.api.ApiRetrofit;
import com.galderio.bean.SelfInfoBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.ILoginAtView;
import com.galderio.util.Tools;
import com.galderio.util.UIhelper;
import com.galderio.view.activity.Login_Activity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginAtPresenter extends BasePresenter<ILoginAtView> {
    public LoginAtPresenter(BaseActivity context) {
        super(context);
    }
    /**
     * Holds the profile from the last successful mySelfBean call. It stays null until that
     * response arrives.
     */
    SelfInfoBean selfInfoBean;

    public void startXXPermissions() {
        // Posting to the view defers the check until the content view is attached, so the request
        // runs after layout rather than during construction.
        getView().getMain_content().post(() -> {
          // The request is made only when at least one of the listed permissions is missing. If
          // all of them are already held, nothing here runs.
          if (!XXPermissions.hasPermission(mContext, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION")) {

            XXPermissions.with(mContext)
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .permission("android.permission.CAMERA")
                    .permission("android.permission.READ_EXTERNAL_STORAGE")
                    .permission("android.permission.ACCESS_COARSE_LOCATION")
                    .request(new OnPermission() {

                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            // Location setup depends only on coarse location being among the
                            // granted permissions; the all flag is not consulted.
                            if (granted.contains("android.permission.ACCESS_COARSE_LOCATION")){
                                MyApp.initLocation();
                                // The upload is skipped for a user who is not logged in, though
                                // location is still initialised.
                                if (Login_Activity.isLogin(mContext)) {
                                    editInfo();
                                }
                            }
                        }

                        // A denial is ignored, so location is never started in that case.
                        @Override
                        public void noPermission(List<String> denied, boolean quick) {

                        }
                    });
           }
        });
    }

    public void editInfo() {
        Map<String,String>map=new HashMap<>();

        // Location not available yet: retry in one second
        if (Tools.isEmpty( Tools.getSharedPreferencesValues(MyApp.applicationContext,"Longitude"))) {
            // The wait happens on a separate thread so the UI thread is not blocked. Each retry
            // starts a new thread, and this repeats every second until a longitude is cached.
            new Thread(() -> {
                try {
                    Thread.sleep(1000);
                    // editInfo is re-entered on the UI thread because it shows a loading dialog.
                    mContext.runOnUiThread(this::editInfo);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
            return;
        }else {
            // The server field names are log, lat, place and city. They map to the cached
            // Longitude, Latitude, District and City values.
            map.put("log",Tools.getSharedPreferencesValues(MyApp.applicationContext,"Longitude"));
            map.put("lat", Tools.getSharedPreferencesValues(MyApp.applicationContext,"Latitude"));
            map.put("place", Tools.getSharedPreferencesValues(MyApp.applicationContext,"District"));
            map.put("city", Tools.getSharedPreferencesValues(MyApp.applicationContext,"City"));
        }
        UIhelper.showLoadingDialog(mContext);
        ApiRetrofit.getInstance().editInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    // A successful update shows nothing. Only a failure surfaces the server
                    // message as a toast.
                    if (!bean.isSuccess()) {
                        UIhelper.ToastMessage(bean.getMsg());
                    }

                }, this::loginError);
    }

    public void mySelfBean() {
        UIhelper.showLoadingDialog(mContext);
        // The profile request carries no explicit parameters.
        HashMap<String, String> hashMap = new HashMap<>();
        ApiRetrofit.getInstance().mySelfBean(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        selfInfoBean= bean.getData();
                        // t_id is concatenated with an empty string so it is stored as a string
                        // value.
                        Tools.setSharedPreferencesValues(mContext, "tag_id",selfInfoBean.getT_id() + "");
                        Tools.setSharedPreferencesValues(mContext, "is_real", selfInfoBean.getIs_real());
                        Tools.setSharedPreferencesValues(mContext, "sex", selfInfoBean.getSex());
                        Tools.setSharedPreferencesValues(mContext, "is_pay", selfInfoBean.getIs_pay());
                    } else {
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError);
    }
}
