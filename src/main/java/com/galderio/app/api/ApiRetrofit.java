/*
 * Lazily created singleton that builds one Retrofit-backed MyApi proxy and exposes each endpoint
 * as a pass-through method returning an RxJava Observable. The constructor wires in a lenient Gson
 * converter, the RxJava call adapter, the OkHttp client from BaseApiRetrofit.getClient and the
 * base URL from URLs.APP_STORE_HOST, so every request shares those settings. Callers pass request
 * parameters as a map. Most wrappers accept Map<?, ?> and cast it unchecked to Map<String, Object>
 * before delegating, so key and value types are not verified here. Results come wrapped in
 * BaseBean or BaseListBean, except the Alipay sign call, and with this adapter no request is sent
 * until the Observable is subscribed.
 */
package com.galderio.app.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galderio.app.base.BaseBean;
import com.galderio.app.base.BaseListBean;
import com.galderio.bean.AliPayBean;
import com.galderio.bean.AppIdBean;
import com.galderio.bean.BlackBean;
import com.galderio.bean.CommentsBeam;
import com.galderio.bean.DTListBean;
import com.galderio.bean.ImgsBean;
import com.galderio.bean.LoginBean;
import com.galderio.bean.Login_Pay_Bean;
import com.galderio.bean.LookMeBean;
import com.galderio.bean.MoneyDeailBean;
import com.galderio.bean.OtherUserInfoBean;
import com.galderio.bean.QiNiuBean;
import com.galderio.bean.SelfInfoBean;
import com.galderio.bean.SquareBean;
import com.galderio.bean.StartBean;
import com.galderio.bean.TagBean;
import com.galderio.bean.TeamBean;
import com.galderio.bean.TiXianBean;
import com.galderio.bean.Top_UoingBean;
import com.galderio.bean.UserInfoBean;
import com.galderio.bean.WXPayDemo;
import com.galderio.bean.YaoQinBean;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * 网络请求接口的封装，返回Observable
 */

public class ApiRetrofit extends BaseApiRetrofit {

    /**
     * Retrofit proxy created once in the constructor; every wrapper below delegates to it.
     */
    public MyApi mApi;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    public static volatile ApiRetrofit mInstance;


    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ApiRetrofit getInstance() {
        if (mInstance == null) {
            synchronized (ApiRetrofit.class) {
                if (mInstance == null) {
                    mInstance = new ApiRetrofit();
                }
            }
        }
        return mInstance;
    }

    private ApiRetrofit() {
        // A lenient Gson lets the response converter tolerate some JSON that strict parsing would
        // reject.
        Gson gson = new GsonBuilder().setLenient().create();
        // The client comes from BaseApiRetrofit.getClient, so whatever settings that client
        // carries apply to every call made through mApi.
        this.mApi = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(getClient())
                .baseUrl(URLs.APP_STORE_HOST)
                .build().create(MyApi.class);
    }


    /**
     * Serializes any object to a JSON request body with a UTF-8 JSON media type. For example, a
     * map holding "id" mapped to 5 becomes the body {"id":5}.
     */
    private RequestBody getRequestBody(Object object) {
        Gson gson = new Gson();
        String strEntity = gson.toJson(object);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
    }


    public Observable<BaseBean<LoginBean>>  login(Map<?, ?> map) {
        // The cast is unchecked, so a map with non-String keys passes through unchanged rather
        // than failing here.
        return mApi.login((Map<String, Object>) map);
    }

    public Observable<BaseBean<LoginBean>> ohterLogin(Map<?, ?> map) {
        return mApi.ohterLogin((Map<String, Object>) map);
    }

    public Observable<BaseBean> getCode(Map<?, ?> map) {
        return mApi.getCode((Map<String, Object>) map);
    }

    /**
     * Takes Map<String, Object> directly, so no cast is needed. The other typed-map wrappers work
     * the same way.
     */
    public Observable<BaseBean<StartBean>> getDefault_headers(Map<String, Object> map) {
        return mApi.getDefault_headers(map);
    }

    public Observable<BaseBean>  activation(Map<?, ?> map) {
        return mApi.activation((Map<String, Object>) map);
    }

    public Observable<BaseBean>  editInfo(Map<?, ?> map) {
        return mApi.editInfo((Map<String, Object>) map);
    }

    public Observable<BaseBean<QiNiuBean>> getQiNiuToken(Map<?, ?> map) {
        return mApi.getQiNiuToken((Map<String, Object>) map);
    }

    public Observable<BaseBean<TagBean>> getTag(Map<?, ?> map) {
        return mApi.getTag((Map<String, Object>) map);
    }

    public Observable<BaseBean> girl_img(Map<?, ?> map) {
        return mApi.girl_img((Map<String, Object>) map);
    }

    public Observable<BaseBean<SquareBean>> getSquare(Map<?, ?> map) {
        return mApi.getSquare((Map<String, Object>) map);
    }

    public Observable<BaseBean<SquareBean>> getScreen(Map<String, Object> map) {
        return mApi.getScreen(map);
    }

    /**
     * The only endpoint here whose result is wrapped in BaseListBean rather than BaseBean.
     */
    public Observable<BaseListBean<ImgsBean>> banner(Map<String, Object> map) {
        return mApi.banner(map);
    }

    public Observable<BaseBean<UserInfoBean>> getUserInfo(Map<?, ?> map) {
        return mApi.getUserInfo((Map<String, Object>) map);
    }

    public Observable<BaseBean> removeBlack(Map<?, ?> map) {
        return mApi.removeBlack((Map<String, Object>) map);
    }

    public Observable<BaseBean> pullBlack(Map<?, ?> map) {
        return mApi.pullBlack((Map<String, Object>) map);
    }

    public Observable<BaseBean> report(Map<?, ?> map) {
        return mApi.report((Map<String, Object>) map);
    }

    public Observable<BaseBean<SelfInfoBean>> mySelfBean(Map<?, ?> map) {
        return mApi.mySelfBean((Map<String, Object>) map);
    }

    public Observable<BaseBean> cancellation(Map<?, ?> map) {
        return mApi.cancellation((Map<String, Object>) map);
    }

    public Observable<BaseBean> check(Map<?, ?> map) {
        return mApi.check((Map<String, Object>) map);
    }

    public Observable<BaseBean<MoneyDeailBean>> moneyDetail(Map<?, ?> map) {
        return mApi.moneyDetail((Map<String, Object>) map);
    }


    public Observable<BaseBean<Top_UoingBean>> rechargeConfig(Map<?, ?> map) {
        return mApi.rechargeConfig((Map<String, Object>) map);
    }

    public Observable<BaseBean<TiXianBean>> cashView(Map<?, ?> map) {
        return mApi.cashView((Map<String, Object>) map);
    }

    public Observable<BaseBean> getCash(Map<?, ?> map) {
        return mApi.getCash((Map<String, Object>) map);
    }

    public Observable<BaseBean<LookMeBean>> getLook(Map<?, ?> map) {
        return mApi.getLook((Map<String, Object>) map);
    }

    public Observable<BaseBean<BlackBean>> getBlackList(Map<?, ?> map) {
        return mApi.getBlackList((Map<String, Object>) map);
    }

    public Observable<BaseBean<TeamBean>> myTeam(Map<?, ?> map) {
        return mApi.myTeam((Map<String, Object>) map);
    }



    public Observable<BaseBean<DTListBean>> lists(Map<?, ?> map) {
        return mApi.lists((Map<String, Object>) map);
    }

    public Observable<BaseBean> publish(Map<String, Object> map) {
        return mApi.publish(map);
    }


    public Observable<BaseBean>POSTUP(Map<?, ?> map) {
        return mApi.POSTUP((Map<String, Object>) map);
    }

    public Observable<BaseBean<Login_Pay_Bean>> getJoinView(Map<?, ?> map) {
        return mApi.getJoinView((Map<String, Object>) map);
    }

    public Observable<BaseBean<WXPayDemo>> getPaySign(Map<?, ?> map) {
        return mApi.getPaySign((Map<String, Object>) map);
    }

    /**
     * Unlike the other wrappers, this response is not wrapped in BaseBean, so callers read
     * AliPayBean fields directly.
     */
    public Observable<AliPayBean> getAliPaySign(Map<?, ?> map) {
        return mApi.getAliPaySign((Map<String, Object>) map);
    }

    public Observable<BaseBean<OtherUserInfoBean>> getOtherInfo(Map<?, ?> map) {
        return mApi.getOtherInfo((Map<String, Object>) map);
    }

    public Observable<BaseBean> unlock(Map<?, ?> map) {
        return mApi.unlock((Map<String, Object>) map);
    }

    public Observable<BaseBean<CommentsBeam>> comments(Map<String, Object> map) {
        return mApi.comments(map);
    }

    public Observable<BaseBean> postComment(Map<String, Object> map) {
        return mApi.postComment(map);
    }

    public Observable<BaseBean<ImgsBean>> editImg(Map<String, Object> map) {
        return mApi.editImg(map);
    }

    public Observable<BaseBean> delImg(Map<String, Object> map) {
        return mApi.delImg(map);
    }

    public Observable<BaseBean<YaoQinBean>> inviteView(Map<String, Object> map) {
        return mApi.inviteView(map);
    }

    public Observable<BaseBean<AppIdBean>> getAppIdBean(Map<String, Object> map) {
        return mApi.getAppIdBean(map);
    }

    /**
     * Yields the same UserInfoBean type as getUserInfo but delegates to MyApi.getSysInfo instead.
     */
    public Observable<BaseBean<UserInfoBean>> getSysInfo(Map<?, ?> map) {
        return mApi.getSysInfo((Map<String, Object>) map);
    }


}
