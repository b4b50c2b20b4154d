/*
 * Declares the server calls as Retrofit methods. Each sends a POST whose body is the caller's map,
 * serialized by the configured converter, to a path resolved against the base URL. Each returns an
 * RxJava 1 Observable that emits the parsed reply. Most replies are read as BaseBean, typed with a
 * data class where one is given; banner uses BaseListBean and getAliPaySign a bare AliPayBean.
 * With Retrofit's RxJava adapter nothing is sent until the Observable is subscribed, and each new
 * subscription sends the request again.
 */
package com.galderio.app.api;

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

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface MyApi {
    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path; that base must
     * end in "/" for this to work.
     */
    @POST("index/init")
    Observable<BaseBean<StartBean>> getDefault_headers(@Body Map<String, Object> map);
    /**
     * Raw BaseBean with no type argument: the wrapper's own fields, such as msg, are read, but
     * whatever depends on its type parameter is left untyped.
     */
    @POST("index/sms")
    Observable<BaseBean> getCode(@Body Map<String, Object> map);

    @POST("login/quick")
    Observable<BaseBean<LoginBean>> ohterLogin(@Body Map<String, Object> map);

    /**
     * The dot is part of the literal path segment here, as in user.user/getTags and
     * user.user/unlock.
     */
    @POST("user.view/views")
    Observable<BaseBean<LookMeBean>> getLook(@Body Map<String, Object> map);

    @POST("api/screen")
    Observable<BaseBean<SquareBean>> getScreen(@Body Map<String, Object> map);

    @POST("api/sysInfo")
    Observable<BaseBean<UserInfoBean>> getSysInfo(@Body Map<String, Object> map);

    @POST("api/check")
    Observable<BaseBean> check(@Body Map<String, Object> map);

    @POST("api/getUserInfo")
    Observable<BaseBean<UserInfoBean>> getUserInfo(@Body Map<String, Object> map);

    @POST("post/lists")
    Observable<BaseBean<DTListBean>> lists(@Body Map<String, Object> map);

    @POST("index/square")
    Observable<BaseBean<SquareBean>> getSquare(@Body Map<String, Object> map);

    @POST("pays/getWechatAppId")
    Observable<BaseBean<AppIdBean>> getAppIdBean(@Body Map<String, Object> map);

    /**
     * Shares the pays/paySign path with getAliPaySign. The two differ only in how the reply is
     * parsed: a wrapped WXPayDemo here, a bare AliPayBean there. The caller picks the method
     * matching the reply shape it expects.
     */
    @POST("pays/paySign")
    Observable<BaseBean<WXPayDemo>> getPaySign(@Body Map<String, Object> map);

    @POST("money/cash")
    Observable<BaseBean> getCash(@Body Map<String, Object> map);

    @POST("api/otherInfo")
    Observable<BaseBean<OtherUserInfoBean>> getOtherInfo(@Body Map<String, Object> map);

    @POST("post/comments")
    Observable<BaseBean<CommentsBeam>> comments(@Body Map<String, Object> map);

    @POST("post/comment")
    Observable<BaseBean> postComment(@Body Map<String, Object> map);

    @POST("user/selfInfo")
    Observable<BaseBean<SelfInfoBean>> mySelfBean(@Body Map<String, Object> map);

    @POST("upload/token")
    Observable<BaseBean<QiNiuBean>> getQiNiuToken (@Body Map<String, Object> map);

    @POST("user/editInfo")
    Observable<BaseBean> editInfo(@Body Map<String, Object> map);

    @POST("user/editImg")
    Observable<BaseBean<ImgsBean>> editImg(@Body Map<String, Object> map);

    @POST("user/delImg")
    Observable<BaseBean> delImg(@Body Map<String, Object> map);

    @POST("user/girl_img")
    Observable<BaseBean> girl_img(@Body Map<String, Object> map);

    @POST("pays/paySign")
    Observable<AliPayBean> getAliPaySign(@Body Map<String, Object> map);

    /**
     * The only call whose reply is read as BaseListBean rather than BaseBean.
     */
    @POST("index/getBanner")
    Observable<BaseListBean<ImgsBean>> banner(@Body Map<String, Object> map);

    @POST("user/rechargeConfig")
    Observable<BaseBean<Top_UoingBean>> rechargeConfig(@Body Map<String, Object> map);

    @POST("user.user/getTags")
    Observable<BaseBean<TagBean>> getTag(@Body Map<String, Object> map);

    @POST("api/report")
    Observable<BaseBean> report(@Body Map<String, Object> map);

    @POST("user.user/unlock")
    Observable<BaseBean> unlock(@Body Map<String, Object> map);

    @POST("login/activation")
    Observable<BaseBean> activation(@Body Map<String, Object> map);

    @POST("invite/view")
    Observable<BaseBean<YaoQinBean>> inviteView(@Body Map<String, Object> map);

    @POST("invite/myTeam")
    Observable<BaseBean<TeamBean>> myTeam(@Body Map<String, Object> map);

    @POST("money/cashView")
    Observable<BaseBean<TiXianBean>> cashView(@Body Map<String, Object> map);

    @POST("money/detail")
    Observable<BaseBean<MoneyDeailBean>> moneyDetail(@Body Map<String, Object> map);

    /**
     * Returns the same LoginBean shape as ohterLogin, which posts to login/quick instead.
     */
    @POST("login/login")
    Observable<BaseBean<LoginBean>> login(@Body Map<String, Object> map);

    @POST("follow/blackList")
    Observable<BaseBean<BlackBean>> getBlackList(@Body Map<String, Object> map);

    @POST("follow/removeBlack")
    Observable<BaseBean> removeBlack(@Body Map<String, Object> map);

    @POST("post/up")
    Observable<BaseBean> POSTUP(@Body Map<String, Object> map);

    @POST("follow/pullBlack")
    Observable<BaseBean> pullBlack(@Body Map<String, Object> map);

    @POST("user/cancellation")
    Observable<BaseBean> cancellation(@Body Map<String, Object> map);

    @POST("index/joinView")
    Observable<BaseBean<Login_Pay_Bean>> getJoinView(@Body Map<String, Object> map);

    @POST("post/publish")
    Observable<BaseBean> publish(@Body Map<String, Object>map);
}
