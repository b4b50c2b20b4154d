/*
 * Drives the profile tab. mySelfBean loads the user's profile, stores some of its fields in shared
 * preferences and fills the header views; getTag fetches the tag list and opens the interest
 * screen; startLT opens a private chat with a service account read from stored JSON. getTag reads
 * the "sex" preference that mySelfBean writes and needs selfInfoBean to be loaded. Before a
 * profile load has succeeded, it requests with sex 1 and then returns without navigating.
 */
package com.galderio.ui.presenter;

import android.content.Intent;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.galderio.R;
import com.galderio.app.MyApp;
import com.galderio.app.api.ApiRetrofit;
import com.galderio.bean.SelfInfoBean;
import com.galderio.bean.StartBean;
import com.galderio.bean.TagBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.MineFrView;
import com.galderio.util.GsonHelper;
import com.galderio.util.ImageLoaderUtil;
import com.galderio.util.Tools;
import com.galderio.util.UIhelper;
import com.galderio.view.activity.Interest_Activity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineFrPresenter extends BasePresenter<MineFrView> {
    /**
     * Last loaded profile; getTag reads its current tags.
     */
    SelfInfoBean selfInfoBean;
    StartBean startBean;
    TagBean tagBean;

    public MineFrPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void initData() {
        mySelfBean();
    }

    /**
     * No loading dialog is shown here, but the result handler still calls stopLoadingDialog.
     */
    public void mySelfBean() {
        HashMap map = new HashMap<>();

        ApiRetrofit.getInstance().mySelfBean(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        selfInfoBean = bean.getData();
                        // These values are cached in preferences; tag_id is stored as a string by
                        // appending "".
                        Tools.setSharedPreferencesValues(mContext, "tag_id", selfInfoBean.getT_id() + "");
                        Tools.setSharedPreferencesValues(mContext, "is_real", selfInfoBean.getIs_real());
                        Tools.setSharedPreferencesValues(mContext, "sex", selfInfoBean.getSex());
                        Tools.setSharedPreferencesValues(mContext, "is_pay", selfInfoBean.getIs_pay());
                        ImageLoaderUtil.getInstance().loadCircleImage(mContext, selfInfoBean.getHeader_img(), getView().getHeadIv());
                        getView().getNameTv().setText(selfInfoBean.getNick_name());
                        getView().getAgeTv().setText(selfInfoBean.getAge());
                        // Any sex value other than 1 shows the nv1 icon, including 0.
                        if (selfInfoBean.getSex()!=1){
                            getView().getSex_iv().setImageResource(R.mipmap.nv1);
                        }else {
                            getView().getSex_iv().setImageResource(R.mipmap.nan1);

                        }
                        // is_real 2 shows trueIv and hides the other two views. The next block
                        // then sets trueTv and true_v again by sex, so their final state depends
                        // on sex alone; for example, sex 2 with is_real 2 ends with all three
                        // visible.
                        if (selfInfoBean.getIs_real() == 2) {
                            getView().getTrueTv().setVisibility(View.GONE);
                            getView().getTrue_v().setVisibility(View.GONE);
                            getView().getTrueIv().setVisibility(View.VISIBLE);
                        } else {
                            getView().getTrueTv().setVisibility(View.VISIBLE);
                            getView().getTrue_v().setVisibility(View.VISIBLE);
                            getView().getTrueIv().setVisibility(View.GONE);
                        }
                        if (selfInfoBean.getSex()==1){
                            getView().getTrue_v().setVisibility(View.GONE);
                            getView().getTrueTv().setVisibility(View.GONE);
                        }else {
                            getView().getTrue_v().setVisibility(View.VISIBLE);
                            getView().getTrueTv().setVisibility(View.VISIBLE);
                        }
                        getView().getLookTv().setText(selfInfoBean.getViews_num() + "");
                        // The money value is shown as received, prefixed with the yuan sign and no
                        // other formatting.
                        getView().getPriceTv().setText("¥" + selfInfoBean.getMoney());
                    } else {
                        // 失败处理
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError);
    }

    /**
     * Parses the "bean" preference as a StartBean; if parsing yields null or there is no service
     * entry, nothing happens. The service id, as a string, becomes the chat target and its nick
     * name the chat title.
     */
    public void startLT() {
        Type objectType = new TypeToken<StartBean>() {
        }.getType();

        startBean = GsonHelper.gson.fromJson(Tools.getSharedPreferencesValues(MyApp.applicationContext, "bean"), objectType);
        if (startBean != null && startBean.getService() != null) {
            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, startBean.getService().getId() + "",
                    startBean.getService().getNick_name());
        }
    }

    public void getTag() {
        // Falls back to 1 when mySelfBean has not stored a sex yet.
        int sex = Tools.getSharedPreferencesValues(mContext, "sex", 1);
        Map map = new HashMap<>();
        map.put("sex", sex);
        ApiRetrofit.getInstance().getTag(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        tagBean = bean.getData();
                        // Without a loaded profile there are no current tags to pass, so the
                        // fetched list is kept in tagBean but the screen is not opened.
                        if (selfInfoBean==null){
                            return;
                        }
                        // The extras carry the tag list, the "mine" marker, the sex used for the
                        // request and the profile's current tags.
                        mContext.startActivity(new Intent(mContext, Interest_Activity.class).putExtra("bean", tagBean).putExtra("mine", "mine").putExtra("sex", sex).putExtra("tag",selfInfoBean.getTag()));
                    } else {
                        // 失败处理
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError);
    }
}
