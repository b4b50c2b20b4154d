/*
 * Lets the user pick one interest tag from a two-column grid and either return it to the caller or
 * save it to the profile. Selection state lives in the static check list, one Boolean per entry of
 * interest at the same index, filled by initData and read by end and editInfo. The adapter reports
 * clicks through Onclick, which only redraws. editInfo saves the tag on the server and, in the
 * registration flow, continues to the pay screen, to the IM connection via connect, or to
 * True_Activity, depending on sex and a stored flag.
 */
package com.galderio.ui.presenter;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.galderio.MainActivity;
import com.galderio.app.MyApp;
import com.galderio.app.api.ApiRetrofit;
import com.galderio.bean.SelfInfoBean;
import com.galderio.bean.TagBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.Interest_AcView;
import com.galderio.util.Tools;
import com.galderio.util.UIhelper;
import com.galderio.view.activity.Login_Pay_Activity;
import com.galderio.view.activity.True_Activity;
import com.galderio.view.adapter.InterestAcAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Interest_AcPresenter extends BasePresenter<Interest_AcView> implements InterestAcAdapter.InterestLister {

    InterestAcAdapter acAdapter;
    private List<TagBean.InterestBean> interest;
    private int sex;
    /**
     * Static, so one list is shared by the class; initData clears and refills it to match
     * interest.
     */
    public static List<Boolean> check=new ArrayList<>();
    public Interest_AcPresenter(BaseActivity mContext) {
        super(mContext);
    }


    /**
     * tag is the current tag or null; example: interest ids 3, 7, 9 with tag id 7 give check =
     * false, true, false, and a null tag gives all false.
     */
    public void initData(List<TagBean.InterestBean> interest, int sex,SelfInfoBean.TagBean tag) {
        this.interest = interest;
        this.sex = sex;
        getView().getLabRv().setLayoutManager(new GridLayoutManager(mContext, 2));
        acAdapter = new InterestAcAdapter();
        getView().getLabRv().setAdapter(acAdapter);
        check.clear();
        // pre-select the user's current tag
        for (TagBean.InterestBean bean:interest){
            if (tag==null){
                check.add(false);
            }else if (tag.getId()==bean.getId()){
                check.add(true);
            }else {
                check.add(false);
            }
        }
        acAdapter.setInterest(interest);
        acAdapter.notifyDataSetChanged();
        acAdapter.setInterestLister(this);
    }

    /**
     * If several flags are set, the last checked index wins, because the loop keeps overwriting
     * tag and tag_id.
     */
    public void end() {
        String tag = "";
        String tag_id = "";
        for (int i = 0; i < check.size(); i++) {
            if (check.get(i)) {
                tag = "" + interest.get(i).getName();
                tag_id = "" + interest.get(i).getId();
            }
        }
        // With no flag set, tag stays empty, so the user is asked to choose and the screen stays
        // open.
        if (tag.length() < 1) {
            Toast.makeText(mContext, "请选择兴趣", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("t_id", tag_id);
        intent.putExtra("tag", tag);
        // Result code 2345 with extras t_id and tag goes back to the activity that started this
        // one.
        mContext.setResult(2345, intent);
        mContext.finish();
    }

    public void editInfo(String isEdit) {
        Map map = new HashMap();

        // Same last-checked-wins rule as end; only the id is sent.
        String tag_id = "";
        for (int i = 0; i < check.size(); i++) {
            if (check.get(i)) {
                tag_id = "" + interest.get(i).getId();
            }
        }
        if (tag_id.length() < 1) {
            Toast.makeText(mContext, "请选择兴趣", Toast.LENGTH_SHORT).show();
            return;
        }

        map.put("t_id", tag_id);

        UIhelper.showLoadingDialog(mContext);

        ApiRetrofit.getInstance().editInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        // empty isEdit means the registration flow continues
                        if (Tools.isEmpty(isEdit)) {
                            // sex 1 goes to Login_Pay_Activity when is_show_mkf is "1" and
                            // otherwise straight to connect; any other sex value opens
                            // True_Activity carrying sex.
                            if (sex == 1) {
                                if (!Tools.isEmpty(Tools.getSharedPreferencesValues(mContext, "is_show_mkf")) && Objects.equals(Tools.getSharedPreferencesValues(mContext, "is_show_mkf"), "1")) {
                                    mContext.startActivity(new Intent(mContext, Login_Pay_Activity.class));
                                    // start_login is set to "0" on this path and again in
                                    // connect's onSuccess.
                                    Tools.setSharedPreferencesValues(MyApp.applicationContext, "start_login", "0");
                                } else {
                                    connect();
                                }
                            } else {
                                mContext.startActivity(new Intent(mContext, True_Activity.class).putExtra("sex", sex));
                            }
                        } else {
                            // A non-empty isEdit means profile editing, so saving just closes the
                            // screen.
                            mContext.finish();

                        }
                    } else {
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError);

    }
    /**
     * Connects to the IM server with the stored r_token. Only onSuccess moves on to
     * MainActivity, while the other callbacks close the dialog, say so and leave this screen open.
     */
    public void connect() {
        RongIM.connect(Tools.getSharedPreferencesValues(MyApp.applicationContext, "r_token"), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.v("this", "222222222");
                UIhelper.stopLoadingDialog();
                UIhelper.ToastMessage("聊天服务连接失败");
            }

            @Override
            public void onSuccess(String s) {
                UIhelper.stopLoadingDialog();
                MainActivity.changNum = 0;
                Log.v("this", "this==3333");
                // Clears start_login as the pay path does, then replaces this screen with
                // MainActivity.
                Tools.setSharedPreferencesValues(MyApp.applicationContext, "start_login", "0");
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

    /**
     * Adapter callback; it only redraws all rows, so any change to check must already have been
     * made before it is called.
     */
    @Override
    public void Onclick() {
        acAdapter.notifyDataSetChanged();
    }
}
