/*
 * Chat screen for one conversation, opened through a URI. The URI's last path segment names the
 * conversation type, and its query carries the title and, for private chats, the other user's id.
 * Outgoing text goes through sensitive-word replacement, using a word list stored in shared
 * preferences, and is then sent through RongIM. The activity also acts as RongIM's user-info
 * provider: it fetches a user's name and avatar from the server and pushes them into RongIM's
 * cache when they arrive. A more-options popup calls back into onclick to block the user, report
 * them or open their profile.
 */
package com.galderio.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.galderio.R;
import com.galderio.app.MyApp;
import com.galderio.app.api.ApiRetrofit;
import com.galderio.app.base.BaseBean;
import com.galderio.bean.StartBean;
import com.galderio.bean.UserInfoBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.ConversationActPresenter;
import com.galderio.ui.ui.ConversationAcView;
import com.galderio.util.GsonHelper;
import com.galderio.util.LogUtils;
import com.galderio.util.MyAndroidKeyboardHeight;
import com.galderio.util.Tools;
import com.galderio.util.UIUtils;
import com.galderio.util.UIhelper;
import com.galderio.view.popwindows.UserPopupWindows;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConversationActivity extends BaseActivity<ConversationAcView, ConversationActPresenter> implements ConversationAcView, RongIM.UserInfoProvider, UserPopupWindows.showPhoto {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.include_title_layout)
    RelativeLayout includeTitleLayout;
    @BindView(R.id.include_title_v)
    View includeTitleV;
    @BindView(R.id.rc_edit_text)
    EditText rc_edit_text;
    @BindView(R.id.conver_layout)
    RelativeLayout converLayout;
    @BindView(R.id.rc_send_toggle)
    FrameLayout rc_send_toggle;
    /**
     * Parsed from the stored preferences JSON in initData. When it is null, messages are sent
     * without word replacement.
     */
    StartBean startBean;
    /**
     * Set only for private conversations, so it stays null for every other type.
     */
    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    /**
     * The last user info built by getUserInfo, shared by all lookups. Each new response overwrites
     * it.
     */
    UserInfo userInfo;
    //userInfo 为保存会话列表头像所需的信息
    UserInfoBean userInfoBean;

    @Override
    protected ConversationActPresenter createPresenter() {
        return new ConversationActPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();//头部文字黑色
        MyAndroidKeyboardHeight.assistActivity(this, converLayout);
        // Registered before any messages render, so RongIM asks this activity for names and
        // avatars. The true flag asks RongIM to cache what it receives.
        RongIM.setUserInfoProvider(this, true);
        Intent intent = getIntent();
        // The intent must carry a data URI, since requireNonNull throws if it is missing. The type
        // segment is upper-cased before valueOf, so a segment of private becomes PRIVATE; valueOf
        // throws on an unknown name.
        String title = Objects.requireNonNull(intent.getData()).getQueryParameter("title");
        activityTitleIncludeCenterTv.setText(title);
        mConversationType = Conversation.ConversationType.valueOf(Objects.requireNonNull(intent.getData().getLastPathSegment()).toUpperCase(Locale.getDefault()));
        if (mConversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue()) {
            //单聊时取对方ID
            mTargetId = intent.getData().getQueryParameter("targetId");
        }
        activityTitleIncludeRightIv.setImageResource(R.mipmap.gengduo_msg);
        // Targets whose id contains admin get no more-options button, and the title from the URI
        // is replaced with a fixed, red-colored one.
        if (mTargetId != null && mTargetId.contains("admin")) {
            activityTitleIncludeRightIv.setVisibility(View.GONE);
            activityTitleIncludeCenterTv.setText("客服");
            activityTitleIncludeCenterTv.setTextColor(Color.parseColor("#FF4646"));
        }
        // The send toggle is wired by hand here rather than through the click annotation.
        rc_send_toggle.setOnClickListener(view -> sendTextMgs());
       Type type = new TypeToken<StartBean>() {
        }.getType();
         startBean= GsonHelper.gson.fromJson(Tools.getSharedPreferencesValues(MyApp.applicationContext, "bean"), type);

    }
    void sendTextMgs(){
        // Whitespace-only input is rejected, but the text sent keeps its original spacing because
        // s is read again untrimmed.
        if (Tools.isEmpty(rc_edit_text.getText().toString().trim())) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        String s=rc_edit_text.getText().toString();
        if (startBean!=null){
            // Rows are applied in order, and String.replace changes every occurrence. With a row
            // mapping bad to ***, the text "a bad bad day" becomes "a *** *** day". A later row
            // also sees what earlier rows produced.
            for (int i=0;i<startBean.getSensitiveRows().size();i++){
                if (s.contains(startBean.getSensitiveRows().get(i).getWord())){
                    s=s.replace(startBean.getSensitiveRows().get(i).getWord(),startBean.getSensitiveRows().get(i).getReplaceWord());
                }
            }
        }
        TextMessage mMessage = TextMessage.obtain(s);
        Message message = Message.obtain(mTargetId, mConversationType, mMessage);
        IRongCallback.ISendMessageCallback iSendMessageCallback = new IRongCallback.ISendMessageCallback()
        {

            @Override
            public void onAttached(Message message) {
            }
            @Override
            public void onSuccess(Message message) {
                // The input is cleared only after the send succeeds, so a failed send leaves the
                // text in place for another try.
                rc_edit_text.setText(null);//清空
                rc_send_toggle.setVisibility(View.VISIBLE);
                hideSoftInput();
            }
            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode)
            {
                Log.v("this", "");
            }
        };
        //调用RongIM对象的方法发送消息
        RongIM.getInstance().sendMessage(message, s, null, iSendMessageCallback);
    }
    /**
     * Returns userInfo when an earlier lookup was for this id, else null. The request started here
     * fills it in later and pushes it with refreshUserInfoCache.
     */
    @Override
    public UserInfo getUserInfo(String userId) {
        // Every call starts a new request, even when userInfo already matches. A fixed substring
        // in the id selects the system-info endpoint instead of the user-info one, and both
        // branches build the same UserInfo from the nick name and header image.
        Map<String, String> map = new HashMap<>();
        if (userId.contains("8vVLR5dgZq")) {
            map.put("id", userId);
            ApiRetrofit.getInstance().getSysInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
                if (bean.isSuccess()) {
                    userInfoBean = bean.getData();
                    userInfo = new UserInfo(userId, userInfoBean.getNick_name(), Uri.parse(userInfoBean.getHeader_img()));
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }, this::loginError);
        } else {
            map.put("id", userId);
            ApiRetrofit.getInstance().getUserInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
                if (bean.isSuccess()) {
                    userInfoBean = bean.getData();
                    userInfo = new UserInfo(userId, userInfoBean.getNick_name(), Uri.parse(userInfoBean.getHeader_img()));
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }, this::loginError);
        }
        if (userInfo != null && userInfo.getUserId().equals(userId)) {
            return userInfo;
        } else {
            return null;
        }
    }
    /**
     * Shared error path for the requests here: it logs and shows the throwable's message and
     * closes any loading dialog.
     */
    public void loginError(Throwable throwable) {
        LogUtils.e(throwable.getLocalizedMessage());
        UIUtils.showToast(throwable.getLocalizedMessage());
        UIhelper.stopLoadingDialog();//停止loading
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_iv:
                //更多
                UserPopupWindows popwindow = new UserPopupWindows(this, converLayout);
                // The popup reports the chosen entry through onclick, because this activity is
                // registered as its callback.
                popwindow.setSHowe(true);
                popwindow.setShowPhoto(this);
                break;
        }
    }
    @Override
    public void onclick(int what) {
        // Codes from the popup: 1 blocks the user, 2 opens the report screen and 3 opens the
        // user's profile. Both screens receive mTargetId as user_id.
        switch (what) {
            case 1:
                PullBliack();
                break;
            case 2:
                startActivity(new Intent(this, Report_Activity.class).putExtra("user_id", mTargetId));
                break;
            case 3:
                //玩家主页
                startActivity(new Intent(this, OtherUserInfo_Activity.class).putExtra("user_id", mTargetId));
                break;
        }
    }
    /**
     * The response's message is shown, and only a successful response closes the chat.
     */
    private void PullBliack() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mTargetId);
        ApiRetrofit.getInstance().pullBlack(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((BaseBean bean) -> {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            if (bean.isSuccess()) {
                finish();
            }
        }, this::loginError);
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.conversationactivity;
    }
}
