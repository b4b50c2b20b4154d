/*
 * Handles account deletion from the settings screen: showLogOut opens a popup that either asks for
 * a verification code or submits the entered code to cancel the account. The popup reports "2" for
 * the code request, and any other value is taken as the code. On successful cancellation the
 * stored pay flag and tokens are reset, RongIM logs out and the app restarts at Loading_Activity
 * with a logout extra.
 */
package com.galderio.ui.presenter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.galderio.app.api.ApiRetrofit;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.SettingAcView;
import com.galderio.util.Tools;
import com.galderio.util.UIhelper;
import com.galderio.view.activity.Loading_Activity;
import com.galderio.view.popwindows.SetLogPopWiondow;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingAcPresenter extends BasePresenter<SettingAcView>{
    public SettingAcPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void showLogOut(){
        View rootview = ((ViewGroup) mContext.findViewById(android.R.id.content)).getChildAt(0);
        SetLogPopWiondow wiondow=new SetLogPopWiondow(mContext,rootview);

        wiondow.setTg_listener(num -> {
            if (num.equals("2")){//获取验证码
                getCode();
            }else {//注销
                getCancellation(num);

            }
        });
    }
    /**
     * Only a failed reply is shown; on success nothing is displayed here.
     */
    public void getCode(){
        UIhelper.showLoadingDialog(mContext);
        HashMap map=new HashMap();
        ApiRetrofit.getInstance().getCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (!bean.isSuccess()){
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                },this::loginError);
    }

    /**
     * 注销
     */
    private void getCancellation(String s) {
        UIhelper.showLoadingDialog(mContext);
        Map map=new HashMap();
        map.put("code",s);
        ApiRetrofit.getInstance().cancellation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()){
                        // Resets the stored pay flag to "-1" and empties both tokens before
                        // leaving.
                        Tools.setSharedPreferencesValues(mContext,"is_pay","-1");
                        Tools.setSharedPreferencesValues(mContext,"token", "");
                        Tools.setSharedPreferencesValues(mContext,"r_token", "");
                        RongIM.getInstance().logout();

                        mContext.startActivity(new Intent(mContext, Loading_Activity.class).putExtra("logout","logout"));
                        // Finishes this screen so going back does not return to it.
                        mContext.finish();
                    }else {
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                },this::loginError);
    }



}
