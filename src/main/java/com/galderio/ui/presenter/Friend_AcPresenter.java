/*
 * Loads invite details once, when initData calls inviteView, and fills the view with the tips
 * text, the code image, the count and the rebate. The request is sent with an empty parameter map.
 * A loading dialog runs until a response arrives; errors go to loginError.
 */
package com.galderio.ui.presenter;

import com.galderio.app.api.ApiRetrofit;
import com.galderio.bean.YaoQinBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.Friend_AcView;
import com.galderio.util.ImageLoaderUtil;
import com.galderio.util.UIhelper;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Friend_AcPresenter extends BasePresenter<Friend_AcView> {

    public Friend_AcPresenter(BaseActivity context) {
        super(context);
    }

    public void initData() {
        inviteView();
    }

    /**
     * The most recent successful invite response; null until one arrives.
     */
    YaoQinBean yaoQinBean;

    public void inviteView() {
        UIhelper.showLoadingDialog(mContext);
        HashMap<String, Object> greemap = new HashMap<>();
        ApiRetrofit.getInstance().inviteView(greemap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    UIhelper.stopLoadingDialog();
                    if (info.isSuccess()) {
                        yaoQinBean = info.getData();
                        getView().getTips_tv().setText(yaoQinBean.getTips());
                        // The code image is loaded into the EwmIv view with a corner radius of 1.
                        ImageLoaderUtil.getInstance().loadRoundImage(mContext, yaoQinBean.getCode(), getView().getEwmIv(), 1);
                        getView().getPersonNumTv().setText(yaoQinBean.getSum() + "");
                        // The rebate is shown followed by the 元 suffix; the count and the rebate
                        // are turned into text by string concatenation.
                        getView().getPriceTv().setText(yaoQinBean.getRebate() + "元");
                    } else {
                        UIhelper.ToastMessage(info.getMsg());
                    }
                }, this::loginError);
    }
}
