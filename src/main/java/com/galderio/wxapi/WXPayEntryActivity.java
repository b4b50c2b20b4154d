package com.galderio.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.galderio.app.MyApp;
import com.galderio.util.Tools;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands a payment's result to this activity. A successful payment (errCode 0) posts "Main"
 * on the EventBus, which Login_Pay_Activity answers; then the activity finishes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored APP_ID wins over MyApp.APP_ID, as in the presenters that send the pay request.
        String appId = Tools.getSharedPreferencesValues(this, "APP_ID");
        IWXAPI api = WXAPIFactory.createWXAPI(this, Tools.isEmpty(appId) ? MyApp.APP_ID : appId);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == 0) {
            EventBus.getDefault().post("Main");
        }
        finish();
    }
}
