/*
 * Shows the messaging screen. During data setup it builds a conversation-list fragment, places it
 * in this fragment's container and registers this fragment with the RongIM SDK as the user-info
 * provider; it also registers a conversation-list click listener and a receive-message listener.
 * When the SDK asks for a user, getUserInfo starts a Retrofit request on the io scheduler and
 * answers at once from the last cached UserInfo, but only if its id matches. The fetched name and
 * portrait are later pushed into the SDK cache on the main thread. The host activity captured in
 * onAttach is given to the presenter, which handles the left icon click.
 */
package com.galderio.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.R;
import com.galderio.app.api.ApiRetrofit;
import com.galderio.app.base.BaseBean;
import com.galderio.bean.UserInfoBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BaseFragment;
import com.galderio.ui.presenter.MsgFrPresenter;
import com.galderio.ui.ui.MsgFrView;
import com.galderio.util.LogUtils;
import com.galderio.util.UIUtils;
import com.galderio.util.UIhelper;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Fragment_Msg extends BaseFragment<MsgFrView, MsgFrPresenter> implements MsgFrView, RongIM.UserInfoProvider {

    /**
     * Host activity, set in onAttach. createPresenter passes it on, so the presenter gets null if
     * it is built before attach.
     */
    private BaseActivity activity;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.rong_content)
    FrameLayout rongContent;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a BaseActivity.
        activity = (BaseActivity) context;
    }

    /**
     * Keeps the caller's value under the key "from" in the arguments bundle, which the framework
     * restores when it recreates the fragment.
     */
    public static Fragment_Msg newInstance(String from) {

        Fragment_Msg fragment_msg = new Fragment_Msg();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment_msg.setArguments(args);
        return fragment_msg;
    }

    @Override
    public void initData() {
        super.initData();


        ConversationListFragment listFragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + requireActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")
                .build();
        listFragment.setUri(uri);

        // The list is placed through this fragment's child fragment manager into R.id.rong_content,
        // a view in this fragment's layout. That view must already exist when this runs.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.rong_content, listFragment);
        transaction.commit();
        // Registers this fragment as the SDK-wide user-info provider, so the SDK calls getUserInfo
        // below when it needs a user's name and portrait.
        RongIM.setUserInfoProvider(this, true);
        RongIM.setConversationListBehaviorListener(new MyConversationListBehaviorListener());	//设置事件监听

        //设置置顶某条消息
        RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, "G6rdz13zJo", true, null);

        // Installs the listener field declared below. It is already set here because field
        // initializers run when the fragment is constructed.
        RongIM.setOnReceiveMessageListener(onReceiveMessageListener);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_msg;
    }

    @Override
    protected MsgFrPresenter createPresenter() {
        return new MsgFrPresenter(activity);
    }


    /**
     * The generated binding attaches this handler only to R.id.left_iv, where a click calls the
     * presenter's startActivity.
     */
    @OnClick(R.id.left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                mPresenter.startActivity();
                break;
            default:
                break;
        }
    }

    public RongIMClient.OnReceiveMessageListener onReceiveMessageListener = new RongIMClient.OnReceiveMessageListener() {
        /**
         * 收到消息的处理。
         * @param message 收到的消息实体。
         * @param i       剩余未拉取消息数目。
         * @return 收到消息是否处理完成，true 表示走自己的通知模式，false 走默认的通知方式。
         */
        @Override
        public boolean onReceived(Message message, int i) {
            // Returning false for every message leaves notification to the default path, and the
            // remaining-count argument is ignored.
            return false;
        }
    };

    /**
     * Holds the last successfully fetched user and is shared by every getUserInfo call, whichever
     * user was asked for; the id check before returning keeps another user's info from being
     * handed back.
     */
    private UserInfoBean userInfoBean;
    private UserInfo userInfo;

    @Override
    public UserInfo getUserInfo(String userId) {
        Map<String, Object> map = new HashMap<>();
        // Ids containing this fixed substring are looked up through getSysInfo and all others
        // through getUserInfo. Both paths send the id under the key "id" and handle the reply the
        // same way.
        if (userId.contains("8vVLR5dgZq")) {
            map.put("id", userId);
            // The request runs on the io scheduler and its result arrives on the main thread after
            // this method has already returned. The first call for a user therefore usually
            // returns null, and the SDK gets the answer later through refreshUserInfoCache.
            ApiRetrofit.getInstance().getSysInfo(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((BaseBean<UserInfoBean> bean) -> {
                        if (bean.isSuccess()) {
                            userInfoBean = bean.getData();
                            // Builds UserInfo from the nick name and header image URL, overwrites
                            // the shared cache fields, then hands it to the SDK cache so that
                            // views showing this user can update.
                            userInfo = new UserInfo(userId, userInfoBean.getNick_name(), Uri.parse(userInfoBean.getHeader_img()));
                            RongIM.getInstance().refreshUserInfoCache(userInfo);
                        } else {
                            // A non-success reply only shows the server message, and the cached
                            // fields keep their previous user.
                            UIhelper.ToastMessage(bean.getMsg());
                        }

                    }, this::loginError);
        } else {
            map.put("id", userId);
            ApiRetrofit.getInstance().getUserInfo(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((BaseBean<UserInfoBean> bean) -> {
                        if (bean.isSuccess()) {
                            userInfoBean = bean.getData();
                            userInfo = new UserInfo(userId, userInfoBean.getNick_name(), Uri.parse(userInfoBean.getHeader_img()));
                            RongIM.getInstance().refreshUserInfoCache(userInfo);
                        } else {
                            UIhelper.ToastMessage(bean.getMsg());
                        }

                    }, this::loginError);
        }

        // only hand back the cached info if it belongs to the requested user
        if (userInfo != null && userId.equals(userInfo.getUserId())) {
            return userInfo;
        } else {
            return null;
        }
    }

    /**
     * Error handler for both requests. It logs and toasts the localized message and closes any
     * loading dialog shown through UIhelper.
     */
    public void loginError(Throwable e) {    //自定义登录错误
        LogUtils.e(e.getLocalizedMessage());
        UIUtils.showToast(e.getLocalizedMessage());
        UIhelper.stopLoadingDialog();
    }

    /**
     * Every callback returns false, so none consumes the click or long click and the SDK's default
     * handling runs.
     */
    public class MyConversationListBehaviorListener implements RongIM.ConversationListBehaviorListener {

        public MyConversationListBehaviorListener() {

        }


        @Override
        public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
            return false;
        }

        @Override
        public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
            return false;
        }

        @Override
        public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
            return false;
        }

        @Override
        public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
            return false;
        }
    }
}
