/*
 * Drives the profile screen for another user. initData stores the target id, sets the grid
 * layouts, attaches the post adapter and starts the profile and post requests. The profile
 * response fills the name, badges, tags and image banner, and is kept in userInfoBean. Lx, Sl and
 * onclick all read userInfoBean and return or break early while it is still null. Contact and chat
 * actions are gated on the saved "is_pay" preference, and the contact route can end in an unlock
 * request that flips the cached unlock flag. Block, unblock and report arrive through the popup
 * callback onclick.
 */
package com.galderio.ui.presenter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.galderio.R;
import com.galderio.app.api.ApiRetrofit;
import com.galderio.bean.DTListBean;
import com.galderio.bean.ImgsBean;
import com.galderio.bean.OtherUserInfoBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.OtherUserInfo_AcView;
import com.galderio.util.ImageLoaderUtil;
import com.galderio.util.Tools;
import com.galderio.util.UIhelper;
import com.galderio.view.activity.Big_Image_Activity;
import com.galderio.view.activity.Login_Pay_Activity;
import com.galderio.view.activity.Qb_Activity;
import com.galderio.view.activity.Report_Activity;
import com.galderio.view.activity.WebViewActivity;
import com.galderio.view.adapter.UserInfoDtAdapter;
import com.galderio.view.adapter.UserInfoInterestAdapter;
import com.galderio.view.popwindows.LxPopWiondow;
import com.galderio.view.popwindows.LxSuccessPopWiondow;
import com.galderio.view.popwindows.UserPopupWindows;
import com.galderio.view.popwindows.WalkPopWiondow;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人详情 Presenter
 *
 */

public class OtherUserInfo_AcPresenter extends BasePresenter<OtherUserInfo_AcView> implements UserPopupWindows.showPhoto {
    //用户数据
    OtherUserInfoBean userInfoBean;
    //兴趣
    UserInfoInterestAdapter adapter;
    //动态
    private List<DTListBean.DataBean> data;
    /**
     * Created in initData before getDtList first runs, because getDtList's success callback writes
     * into it.
     */
    UserInfoDtAdapter dtAdapter;
    //user+id
    private String user_id;

    /**
     * The activity is handed to the base presenter and serves here as mContext for starting
     * screens, popups and toasts.
     */
    public OtherUserInfo_AcPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * 初始化
     */
    public void initData(String user_id) {
        // Stored first because getUserInfo, getDtList, unlock, the block requests, chat and report
        // all send this id.
        this.user_id = user_id;
        // Interest tags are laid out three per row; posts, on the next line, two per row.
        getView().getInterestRv().setLayoutManager(new GridLayoutManager(mContext, 3));
        getView().getDtRv().setLayoutManager(new GridLayoutManager(mContext, 2));
        // The post adapter is attached before the requests start, so getDtList's callback always has
        // one to fill.
        dtAdapter = new UserInfoDtAdapter();
        getView().getDtRv().setAdapter(dtAdapter);
        // Both requests start at once and each shows the loading dialog; their callbacks come back
        // on the main thread in whichever order the server answers.
        getUserInfo();
        getDtList();
    }


    /**
     * 弹出框
     */
    public void more() {
        // Anchors the popup on the first child of the activity's content frame.
        View view = ((ViewGroup) mContext.findViewById(android.R.id.content)).getChildAt(0);
        UserPopupWindows userPopupWindows = new UserPopupWindows(mContext, view);
        // Registers this presenter as the popup's callback, so a choice made there lands in
        // onclick.
        userPopupWindows.setShowPhoto(this);


    }

    public void Lx() {
        // Nothing is shown until getUserInfo has stored a profile, since every branch below reads
        // it.
        if (userInfoBean == null) {
            return;
        }
        View view = ((ViewGroup) mContext.findViewById(android.R.id.content)).getChildAt(0);
        // Any stored value other than "1", null included, counts as not paid and takes the payment
        // branch.
        if (!Objects.equals(Tools.getSharedPreferencesValues(mContext, "is_pay"), "1")) {
            WalkPopWiondow walkPopWiondow = new WalkPopWiondow(mContext, view);
            // Only choice 2 from this popup opens the payment-login screen; other values do
            // nothing here.
            walkPopWiondow.setTg_listener((number) -> {
                if (number == 2) {
                    mContext.startActivity(new Intent(mContext, Login_Pay_Activity.class));
                }
            });
        } else {
            // An already unlocked contact is shown straight away; otherwise the lock popup offers
            // the unlock, and its callback calls unlock() without looking at the boolean it
            // receives.
            if (userInfoBean.getIs_unlock() == 1) {
                new LxSuccessPopWiondow(mContext, view,userInfoBean.getLink_type(), userInfoBean.getLink_str(), userInfoBean.getHeader_img(), userInfoBean.getUnlock_coin());
            } else {
                LxPopWiondow lxPopWiondow = new LxPopWiondow(mContext, view, userInfoBean.getLink_type(), userInfoBean.getLink_str(), userInfoBean.getHeader_img(),userInfoBean.getUnlock_coin());
                lxPopWiondow.setTg_listener(aBoolean -> {
                    unlock();
                });
            }
        }
    }

    public void Sl() {
        if (userInfoBean == null) {
            return;
        }
        View view = ((ViewGroup) mContext.findViewById(android.R.id.content)).getChildAt(0);
        // Same pay gate as Lx: unpaid users get the payment popup instead of a chat.
        if (!Objects.equals(Tools.getSharedPreferencesValues(mContext, "is_pay"), "1")) {
            WalkPopWiondow walkPopWiondow = new WalkPopWiondow(mContext, view);
            walkPopWiondow.setTg_listener((number) -> {
                if (number == 2) {
                    mContext.startActivity(new Intent(mContext, Login_Pay_Activity.class));
                }
            });
        } else {
            // Opens a private chat with user_id as the target and the profile's nickname as the
            // conversation title.
            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, user_id,userInfoBean.getNick_name());
        }
    }


    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        UIhelper.showLoadingDialog(mContext);
        Map<String, String> map = new HashMap<>();
        // The profile endpoint takes the target id under the key "id".
        map.put("id", user_id);
        ApiRetrofit.getInstance().getOtherInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            // The dialog is stopped before the success check, so a server-side
                            // failure also clears it.
                            UIhelper.stopLoadingDialog();
                            if (bean.isSuccess()) {
                                // Cached for Lx, Sl, unlock and onclick, which read and update
                                // this same object.
                                userInfoBean = bean.getData();
                                getView().getNameTv().setText(userInfoBean.getNick_name());
                                // The verified badge needs both values: is_real 1 with sex 2 shows
                                // it, while is_real 1 with sex 1 hides it.
                                if (userInfoBean.getIs_real() == 1 && userInfoBean.getSex() == 2) {
                                    getView().getTrueIv().setVisibility(View.VISIBLE);
                                } else {
                                    getView().getTrueIv().setVisibility(View.GONE);
                                }
                                // The contact row needs a non-zero link type and link_show equal
                                // to 1.
                                if (userInfoBean.getLink_type() != 0 && userInfoBean.getLink_show() == 1) {
                                    getView().getlxLayout().setVisibility(View.VISIBLE);
                                } else {
                                    getView().getlxLayout().setVisibility(View.GONE);
                                }

                                // An empty status or distance hides its view instead of showing
                                // blank text; an empty age only leaves the age view untouched.
                                if (!Tools.isEmpty(userInfoBean.getStatus())) {
                                    getView().getOnlineTv().setText(userInfoBean.getStatus());
                                } else {
                                    getView().getOnlineTv().setVisibility(View.GONE);
                                }

                                getView().getSignTv().setText(userInfoBean.getSign());
                                if (!Tools.isEmpty(userInfoBean.getDistance())) {
                                    getView().getJuliTv().setText(userInfoBean.getDistance());
                                } else {
                                    getView().getJuliTv().setVisibility(View.GONE);
                                }
                                if (!Tools.isEmpty(userInfoBean.getAge())) {
                                    getView().getAgeTv().setText(userInfoBean.getAge());
                                }
                                // Tags arrive as one comma-separated string, so
                                // "music,travel,food" becomes three cells in the three-column
                                // grid; an empty string sets no interest adapter.
                                if (userInfoBean.getTags().length() > 0) {
                                    String[] tags = userInfoBean.getTags().split(",");
                                    adapter = new UserInfoInterestAdapter(tags);
                                    getView().getInterestRv().setAdapter(adapter);
                                }
                                // Every banner page uses head_layout, and its image is loaded with
                                // rounded corners of radius 5.
                                getView().getOtherRecycler().setBannerData(R.layout.head_layout, userInfoBean.getImgs());
                                getView().getOtherRecycler().loadImage((banner, model, view, position) -> {
                                    ImageView iv = view.findViewById(R.id.image);
                                    ImageLoaderUtil.getInstance().loadRoundImage(mContext, ((ImgsBean) model).getImg(), iv, 5);
                                });
                                getView().getOtherRecycler().setOnItemClickListener((banner, model, view, position) -> {
                                    ImgsBean imgsBean = (ImgsBean) model;
                                    // An image that carries a URL opens the web page with its
                                    // title; otherwise the whole gallery opens full screen.
                                    if (!Tools.isEmpty(imgsBean.getUrl())) {
                                        mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", imgsBean.getTitle()).putExtra("url", imgsBean.getUrl()));
                                    } else {
                                        // Marks the tapped image by bid, 1 for the tapped one and
                                        // -1 for the rest; tapping position 1 of three images
                                        // gives -1, 1, -1. The ImgsBean objects in the cached
                                        // profile are changed in place and then passed on.
                                        List<ImgsBean> imgsBeans = new ArrayList<>();
                                        for (int i = 0; i < userInfoBean.getImgs().size(); i++) {
                                            if (position == i) {
                                                userInfoBean.getImgs().get(i).setBid(1);
                                            } else {
                                                userInfoBean.getImgs().get(i).setBid(-1);
                                            }
                                            imgsBeans.add(userInfoBean.getImgs().get(i));
                                        }
                                        // The list travels in the intent as Serializable, so its
                                        // ImgsBean elements have to be serializable as well.
                                        mContext.startActivity(new Intent(mContext, Big_Image_Activity.class).putExtra("ImgsBean", (Serializable) imgsBeans));
                                    }
                                });
                            } else {
                                Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        , throwable -> {
                            // Network and parsing errors are handed to the base presenter's
                            // loginError.
                            loginError(throwable);
                        });
    }

    /**
     * 获取动态列表
     */
    public void getDtList() {
        // Public, so it can run again; each success adds the returned posts to the same list
        // rather than replacing it.
        UIhelper.showLoadingDialog(mContext);
        Map<String, String> map = new HashMap<>();
        // Posts are queried by "user_id", while the other requests here send the id as "id".
        map.put("user_id", user_id);
        ApiRetrofit.getInstance().lists(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            UIhelper.stopLoadingDialog();
                            if (bean.isSuccess()) {
                                // The list is created on the first successful response, then later
                                // responses add to it and the whole list is handed to the adapter
                                // again.
                                if (data == null) {
                                    data = new ArrayList<>();
                                }
                                data.addAll(bean.getData().getData());
                                dtAdapter.setData(data);
                                dtAdapter.notifyDataSetChanged();
                            } else {
                                UIhelper.ToastMessage(bean.getMsg());
                            }
                        }
                        , throwable -> {
                            loginError(throwable);
                        });
    }

    /**
     * 解锁
     */
    private void unlock() {

        // Reached only from the lock popup in Lx, which has already checked that userInfoBean is
        // set.
        Map<String, String> map = new HashMap<>();
        map.put("id", user_id);
        ApiRetrofit.getInstance().unlock(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            if (bean.isSuccess()) {
                                // Setting the cached flag makes the next Lx call show the contact
                                // directly, without another request.
                                userInfoBean.setIs_unlock(1);
                                View view = ((ViewGroup) mContext.findViewById(android.R.id.content)).getChildAt(0);
                                new LxSuccessPopWiondow(mContext, view, userInfoBean.getLink_type(), userInfoBean.getLink_str(), userInfoBean.getHeader_img(), userInfoBean.getUnlock_coin());
                            } else if (bean.getCode() == 30301) {
                                UIhelper.ToastMessage(bean.getMsg());
                                mContext.startActivity(new Intent(mContext, Qb_Activity.class));
                            } else {
                                UIhelper.ToastMessage(bean.getMsg());
                            }

                        }
                        , throwable -> {
                            loginError(throwable);
                        });
    }


    /**
     * 移除黑名单
     */
    private void removeBliack() {

        Map<String, String> map = new HashMap<>();
        map.put("id", user_id);
        // Unblocks; on success is_follow is set to 0, so the next block choice in onclick calls
        // PullBliack.
        ApiRetrofit.getInstance().removeBlack(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            if (bean.isSuccess()) {
                                userInfoBean.setIs_follow(0);
                                Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            } else {
                                UIhelper.ToastMessage(bean.getMsg());
                            }

                        }
                        , throwable -> {
                            loginError(throwable);
                        });
    }


    /**
     * 拉黑
     */
    private void PullBliack() {

        Map<String, String> map = new HashMap<>();
        map.put("id", user_id);
        // Blocks; on success is_follow becomes 2, which onclick reads as blocked.
        ApiRetrofit.getInstance().pullBlack(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            if (bean.isSuccess()) {
                                userInfoBean.setIs_follow(2);
                                Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            } else {
                                UIhelper.ToastMessage(bean.getMsg());
                            }

                        }
                        , throwable -> {
                            loginError(throwable);
                        });
    }

    @Override
    public void onclick(int id) {
        // Choice 1 toggles blocking from the cached is_follow, where 2 means blocked; choice 2
        // opens the report screen for user_id; any other id does nothing.
        switch (id) {
            case 1:
                // Without a loaded profile the block state is unknown, so the choice is dropped.
                if (userInfoBean == null) {
                    break;
                }
                if (userInfoBean.getIs_follow() == 2) {
                    removeBliack();
                } else {
                    PullBliack();
                }
                break;
            case 2:
                mContext.startActivity(new Intent(mContext, Report_Activity.class).putExtra("user_id", user_id));
                break;
        }

    }
}
