/*
 * Handles the paid join step. initData loads the join price and member count into the view and
 * keeps the response in pay_bean. showPayPopwindows takes the payment method from the wdxs
 * preference, or asks the user through a popup, then getSign requests a signed "join" order from
 * the server. For Alipay, payV2 runs the SDK on a worker thread and hands the result to mHandler.
 * mHandler marks the user as paid and opens MainActivity on success. For WeChat, sendPayRequest
 * builds a PayReq from the server's fields and sends it through IWXAPI.
 */
package com.galderio.ui.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.galderio.MainActivity;
import com.galderio.app.MyApp;
import com.galderio.app.api.ApiRetrofit;
import com.galderio.bean.Login_Pay_Bean;
import com.galderio.bean.PayResult;
import com.galderio.bean.WXPayDemo;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.Login_Pay_AcView;
import com.galderio.util.Tools;
import com.galderio.view.popwindows.Login_Pay_Popwindows;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Login_Pay_AcPresenter extends BasePresenter<Login_Pay_AcView> {
    public Login_Pay_AcPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Set only by a successful getJoinView response; the popup reads the join price from it.
     */
    private Login_Pay_Bean pay_bean;

    public void initData() {
        getJoinView();
    }

    private void getJoinView() {
        HashMap<String, String> hashMap = new HashMap<>();
        ApiRetrofit.getInstance().getJoinView(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        pay_bean = bean.getData();
                        // The button text is the price appended to a fixed prefix, and the count
                        // line wraps reg_num in fixed text.
                        getView().getJoinTv().setText("立即付费" + bean.getData().getJoin_price());
                        getView().getPersonNumTv().setText("目前已经有" + bean.getData().getReg_num() + "人加入");
                    }
                }, this::loginError);
    }

    public void showPayPopwindows() {
        String wdxs=Tools.getSharedPreferencesValues(mContext,"wdxs");
        // A stored wdxs of "1" goes straight to Alipay and "2" to WeChat; any other value lets the
        // user choose in the popup.
        if (wdxs.equals("1")) {
            getSign(1);
        }else if(wdxs.equals("2")){
            getSign(2);
        }else {
            // The popup is anchored to the login pay layout and shows the join price. Its listener
            // passes the chosen way, 1 or 2, to getSign.
            new Login_Pay_Popwindows(mContext, getView().getLoginPayLayout(), pay_bean.getJoin_price()).setTg_listener(temPayWay -> getSign(temPayWay));
        }
    }

    /**
     * temPayWay 1 means Alipay and 2 means WeChat. Any other value sends no request.
     */
    private void getSign(int temPayWay) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "join");
        if (temPayWay == 1) {
            map.put("payType", "alipay");
            ApiRetrofit.getInstance().getAliPaySign(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        // The returned order string is passed to the SDK only when the response
                        // code is 1.
                        if (bean.getCode() == 1&&bean.getCode()==1) {
                            payV2(bean.getData());
                        }
                    }, this::loginError);

        } else if (temPayWay == 2) {
            map.put("payType", "wechat");
            ApiRetrofit.getInstance().getPaySign(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        if (bean.isSuccess()&&bean.getCode()==1) {
                            // data carries the WeChat order fields that sendPayRequest copies into
                            // PayReq.
                            sendPayRequest(bean.getData());
                        }
                    }, this::loginError);
        }


    }

    public void payV2(String info) {
        // PayTask.payV2 blocks until the payment finishes, so it runs on its own thread. The
        // result map is returned to the UI side through a Message.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mContext);
            Map<String, String> result = alipay.payV2(info, true);
            Log.i("msp", result.toString());

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * A Handler built with no arguments is bound to the looper of the thread that creates the
     * presenter, so handleMessage runs there rather than on the pay thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only resultStatus decides success here; resultInfo is read but not used.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // Success marks is_pay as the string "1" in SharedPreferences and opens
                        // MainActivity after resetting changNum. The current activity is not
                        // finished.
                        MainActivity.changNum = 0;
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "is_pay", "1");
                        mContext.startActivity(new Intent(mContext, MainActivity.class));
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void sendPayRequest(WXPayDemo data) {
        String idStr;
        // A non-empty APP_ID preference overrides MyApp.APP_ID for creating and registering the
        // WeChat API.
        if (!Tools.isEmpty( Tools.getSharedPreferencesValues(mContext, "APP_ID"))){
            idStr= Tools.getSharedPreferencesValues(mContext, "APP_ID");
        }else {
            idStr=MyApp.APP_ID;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(mContext,idStr );
        api.registerApp(idStr);
        PayReq req = new PayReq();
        // appId in the request comes from the server response, not from idStr.
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageX();
        req.nonceStr = data.getNoncestr();
        // The numeric timestamp is converted to the string form that PayReq expects.
        req.timeStamp = data.getTimestamp() + "";
        req.sign = data.getSign();
        api.sendReq(req);
    }

}
