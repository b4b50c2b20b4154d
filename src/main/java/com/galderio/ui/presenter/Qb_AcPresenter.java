/*
 * Drives a wallet screen: it loads the balance, a paged list of money records and the recharge
 * options, then runs a recharge through Alipay or WeChat Pay and a withdrawal through a popup
 * form. initData must run first, since it creates the adapter that moneyDetail fills and starts
 * the first requests. The recharge popup opens by itself only when mine is empty, and after an
 * Alipay success the options are fetched again, which reopens it in that case. Withdrawal needs
 * cashView to have returned, because showTiXian reads tiXianBean, and setMessage to have stored
 * the account and name that confirm sends.
 */
package com.galderio.ui.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.galderio.app.MyApp;
import com.galderio.app.api.ApiRetrofit;
import com.galderio.bean.MoneyDeailBean;
import com.galderio.bean.PayResult;
import com.galderio.bean.TiXianBean;
import com.galderio.bean.Top_UoingBean;
import com.galderio.bean.WXPayDemo;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.Qb_AcView;
import com.galderio.util.MyLinearLayoutManager;
import com.galderio.util.Tools;
import com.galderio.util.UIhelper;
import com.galderio.view.activity.IDCard_Activity;
import com.galderio.view.activity.Pay_TypeActivity;
import com.galderio.view.adapter.Qb_AcAdapter;
import com.galderio.view.popwindows.Login_Pay_Popwindows;
import com.galderio.view.popwindows.QbPopWindows;
import com.galderio.view.popwindows.TiXianPopWindows;
import com.galderio.view.popwindows.WalkPopWiondow;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Qb_AcPresenter extends BasePresenter<Qb_AcView> {
    /**
     * Created in initData; moneyDetail hands it the shared record list and tells it which rows
     * changed.
     */
    Qb_AcAdapter adapter;
    /**
     * One-based page sent to moneyDetail: pull-to-refresh resets it to 1 and load-more adds one
     * only while hasmore is true.
     */
    private int page = 1;
    /**
     * Copied from the server's hasNext after each page; when false, load-more skips the request
     * but still closes its footer.
     */
    private boolean hasmore = true;
    /**
     * Accumulated records shown by the adapter; created on the first successful reply and emptied
     * again whenever page 1 is loaded.
     */
    private List<MoneyDeailBean.DataBean> data;
    /**
     * create_time values already shown since the last page-1 load; a record whose time is already
     * here is dropped, so two records with the same time appear once.
     */
    private Set<String> setSum = new HashSet<>();
    /**
     * Size of data before the newest page was appended, used as the insert position for the
     * adapter.
     */
    private int start = 0;

    /**
     * Filled by cashView; while it is still null, showTiXian does nothing.
     */
    TiXianBean tiXianBean;
    /**
     * Empty means the recharge popup opens as soon as the recharge options arrive.
     */
    private String mine;
    /**
     * Recharge options from rechargeConfig; getSign returns early while it is null.
     */
    private Top_UoingBean top_uoingBean;
    /**
     * Assigned only when showTiXian opens the withdrawal form, and setPay writes to it.
     */
    TiXianPopWindows tiXianPopWindows;

    /**
     * 提现账号
     */
    private String account;
    /**
     * 提现姓名
     */
    private String real_name;

    public Qb_AcPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void initData(String mine) {
        this.mine = mine;
        getView().getQbRv().setLayoutManager(new MyLinearLayoutManager(mContext));
        adapter = new Qb_AcAdapter();
        getView().getQbRv().setAdapter(adapter);

        // Pull-to-refresh goes back to page 1 and reloads; the header is closed right away here,
        // and moneyDetail closes it again with a delay once the reply arrives.
        getView().getRefreshFind().setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            moneyDetail();
            getView().getRefreshFind().finishRefresh();
        });

        getView().getRefreshFind().setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                page++;
                moneyDetail();
            }
            getView().getRefreshFind().finishLoadMore();
        });
        // The three requests run in parallel, so their replies can come back in any order.
        cashView();
        moneyDetail();
        rechargeConfig();

    }

    /**
     * Fetches the withdrawal info, keeps it for showTiXian and shows the total balance with a yuan
     * sign; a failed reply only toasts the server message.
     */
    public void cashView() {
        UIhelper.showLoadingDialog(mContext);
        HashMap map = new HashMap();
        ApiRetrofit.getInstance().cashView(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        tiXianBean = bean.getData();
                        getView().getPriceTv().setText("¥" + tiXianBean.getBalance().getTotal());
                    } else {
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError);
    }

    /**
     * 充值配置项
     */
    public void rechargeConfig() {
        // Runs without a loading dialog, unlike the other requests, and is called again after each
        // Alipay success.
        HashMap map = new HashMap();
        ApiRetrofit.getInstance().rechargeConfig(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        top_uoingBean = bean.getData();
                        if (Tools.isEmpty(mine)) {
                            showPopWiondw();
                        }
                    }
                }, this::loginError);
    }

    /**
     * The anchor view is the first child of the activity's content view. The number passed back by
     * the popup is the index of the chosen row in top_uoingBean.
     */
    public void showPopWiondw() {
        View rootview = ((ViewGroup) mContext.findViewById(android.R.id.content)).getChildAt(0);
        QbPopWindows qbPopWindows = new QbPopWindows(mContext, rootview, top_uoingBean.getRows());
        qbPopWindows.setShowPhoto(number -> {


            // Stored preference "wdxs" picks the payment route: "1" goes straight to Alipay, "2"
            // straight to WeChat, and anything else opens a second popup showing the chosen row's
            // price whose listener supplies the id.
            String type = Tools.getSharedPreferencesValues(mContext, "wdxs");
            if (type.equals("1")) {
                getSign(1, number);
            } else if (type.equals("2")) {
                getSign(2, number);
            } else {

                Login_Pay_Popwindows login_pay_popwindows = new Login_Pay_Popwindows(mContext, rootview, top_uoingBean.getRows().get(number).getPrice() + "");
                login_pay_popwindows.setTg_listener(id -> getSign(id, number));
            }
        });
    }

    /**
     * id 1 requests an Alipay order string and id 2 a WeChat prepay order, both for the row at
     * index number; -1 means the user chose no type and only shows a toast.
     */
    public void getSign(int id, int number) {
        if (top_uoingBean == null) {

            return;
        }
        if (id == -1) {
            Toast.makeText(mContext, "请选择充值类型", Toast.LENGTH_SHORT).show();
            return;
        }
        UIhelper.showLoadingDialog(mContext);
        Map map = new HashMap();
        map.put("type", "recharge");
        // The server identifies the recharge option by its R_id, not by its position in the list.
        map.put("id", top_uoingBean.getRows().get(number).getR_id());

        if (id == 1) {
            map.put("payType", "alipay");
            // A reply with code 1 carries the order string that payV2 hands to the Alipay SDK.
            ApiRetrofit.getInstance().getAliPaySign(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        UIhelper.stopLoadingDialog();
                        if (bean.getCode() == 1) {
                            if (bean.getCode() == 1) {
                                payV2(bean.getData());
                            }
                        }
                    }, this::loginError);
        } else if (id == 2) {
            map.put("payType", "wechat");
            // A successful reply carries the prepay fields that sendPayRequest copies into a
            // WeChat PayReq.
            ApiRetrofit.getInstance().getPaySign(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        UIhelper.stopLoadingDialog();
                        if (bean.isSuccess()) {
                            if (bean.getCode() == 1) {
                                sendPayRequest(bean.getData());
                            }
                        }
                    }, this::loginError);
        }
    }

    /**
     * 支付宝支付业务
     */
    public void payV2(String sign) {
        // PayTask.payV2 blocks until the user finishes paying, so it runs on its own thread and
        // the result map is posted back through mHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mContext);
            Map<String, String> result = alipay.payV2(sign, true);
            Log.i("msp", result.toString());
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * what-code that marks a message as an Alipay result for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Receives the result map that payV2's worker thread posts and shows the outcome with a toast.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // Reloads the recharge options after a successful payment.
                        rechargeConfig();
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * 发送支付请求
     */
    private void sendPayRequest(WXPayDemo wxPayDemo) {
        // A non-empty "APP_ID" preference wins over MyApp.APP_ID as the id the WeChat API is
        // created and registered with.
        String APPID;
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(mContext, "APP_ID"))) {
            APPID = Tools.getSharedPreferencesValues(mContext, "APP_ID");
        } else {
            APPID = MyApp.APP_ID;
        }

        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, APPID);
        // The app id is registered before sendReq so the request can be passed on.
        wxapi.registerApp(APPID);
        PayReq request = new PayReq();
        request.appId = wxPayDemo.getAppid();
        request.partnerId = wxPayDemo.getPartnerid();
        request.prepayId = wxPayDemo.getPrepayid();
        request.packageValue = wxPayDemo.getPackageX();
        request.nonceStr = wxPayDemo.getNoncestr();
        // The server timestamp is turned into a string because PayReq keeps it as text.
        request.timeStamp = wxPayDemo.getTimestamp() + "";
        request.sign = wxPayDemo.getSign();
        // Hands the request off to WeChat; this class does not see the payment result.
        wxapi.sendReq(request);
    }

    /**
     * Loads one page of money records. Example: page 2 with 10 records already shown, the server
     * returns 10 and one repeats a create_time, so start is 10, 9 are added and rows 10 to 18 are
     * inserted.
     */
    public void moneyDetail() {
        UIhelper.showLoadingDialog(mContext);
        HashMap map = new HashMap();
        map.put("page", page);
        ApiRetrofit.getInstance().moneyDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        hasmore = bean.getData().isHasNext();
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        // Page 1 clears both the list and the seen-time set, so a refresh replaces
                        // the records instead of appending to them.
                        if (page == 1) {
                            data.clear();
                            setSum.clear();
                        }
                        start = data.size();
                        for (MoneyDeailBean.DataBean dataBean : bean.getData().getData()) {
                            // HashSet.add returns false for a time already present, which skips
                            // the duplicate.
                            if (setSum.add(dataBean.getCreate_time())) {
                                data.add(dataBean);
                            }
                        }

                        adapter.setData(data);
                        // Later pages insert only the new range; page 1 redraws the whole list.
                        if (page > 1) {
                            adapter.notifyItemRangeInserted(start, data.size() - start);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // Closes the refresh header with a 1000 ms delay once data has been
                        // applied.
                        getView().getRefreshFind().finishRefresh(1000);
                    } else {
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError);
    }

    /**
     * 提现
     */
    public void confirm(String account, String name, String total) {
        // Checks run in the order amount, name, account, and only the first failure is shown. A
        // non-numeric or empty total counts as no amount.
        double money;
        // Example: "abc" or "" become 0 and "-5" stays negative, so both stop at the amount toast;
        // "10.50" passes and is sent as the original text.
        try {
            money = Double.parseDouble(total);
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (money <= 0) {
            Toast.makeText(mContext, "请输入金额", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Tools.isEmpty(name)) {
            Toast.makeText(mContext, "请输入提现者姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Tools.isEmpty(account)) {
            Toast.makeText(mContext, "请输入提现账号", Toast.LENGTH_SHORT).show();
            return;
        }

        Map map = new HashMap();
        map.put("account", account);
        map.put("real_name", name);
        map.put("money", total);
        ApiRetrofit.getInstance().getCash(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The server message is toasted whether the withdrawal worked or not; only
                    // success closes the screen.
                    UIhelper.ToastMessage(bean.getMsg());
                    if (bean.isSuccess()) {
                        mContext.finish();
                    }
                }, this::loginError);

    }

    /**
     * Stores the account and name that the withdrawal form later passes to confirm; until this
     * runs both are null and confirm stops at the name check.
     */
    public void setMessage(String account, String real_name) {
        this.account = account;
        this.real_name = real_name;
    }

    /**
     * Needs showTiXian to have opened the withdrawal form first, since only that assigns
     * tiXianPopWindows.
     */
    public void setPay(String pay) {
        tiXianPopWindows.setPayType(pay);
    }

    public void showTiXian() {
        if (tiXianBean == null) return;
        View rootview = ((ViewGroup) mContext.findViewById(android.R.id.content)).getChildAt(0);
        // An ID of 0 leads to an identity-check prompt instead of the form; its option 2 opens
        // IDCard_Activity.
        if (tiXianBean.getID() == 0) {
            WalkPopWiondow walkPopWiondow = new WalkPopWiondow(mContext, rootview);
            walkPopWiondow.setConten("请先进行身份认证");
            walkPopWiondow.setTg_listener(number -> {
                if (number == 2) {
                    mContext.startActivity(new Intent(mContext, IDCard_Activity.class));
                }
            });
        } else {
            // The form shows the withdrawable cash and the server tips; entering an amount calls
            // confirm with the stored account and name, and the payment-method link opens
            // Pay_TypeActivity for a result with request code 234.
            tiXianPopWindows = new TiXianPopWindows(mContext, rootview, tiXianBean.getBalance().getCash(), tiXianBean.getTips());

            tiXianPopWindows.setShowPhoto(new TiXianPopWindows.showPhoto() {
                @Override
                public void onclick(String s) {
                    confirm(account, real_name, s);
                }

                @Override
                public void startActivity() {//跳转到选择提现方式
                    mContext.startActivityForResult(new Intent(mContext, Pay_TypeActivity.class), 234);
                }
            });
        }
    }
}
