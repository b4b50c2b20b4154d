/*
 * Shows the user's own profile page and routes each tap on it to a destination. The host activity
 * captured in onAttach feeds the MineFrPresenter, which is called again on every onResume and
 * fills the name, age, sex, verification and price views through the MineFrView getters. Most
 * entries first check the stored "is_pay" preference. When it is not "1", they show a
 * WalkPopWiondow offering the pay screen instead of opening the feature. Settings, invite and
 * server_layout skip that check.
 */
package com.galderio.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BaseFragment;
import com.galderio.ui.presenter.MineFrPresenter;
import com.galderio.ui.ui.MineFrView;
import com.galderio.util.Tools;
import com.galderio.view.activity.Friend_Activity;
import com.galderio.view.activity.Login_Pay_Activity;
import com.galderio.view.activity.LookMeActivity;
import com.galderio.view.activity.MyDtActivity;
import com.galderio.view.activity.MyUserInfo_Activity;
import com.galderio.view.activity.Qb_Activity;
import com.galderio.view.activity.SettingActivity;
import com.galderio.view.popwindows.WalkPopWiondow;

import java.util.Objects;

public class Fragment_Mine extends BaseFragment<MineFrView, MineFrPresenter> implements MineFrView {

    private BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity or this cast throws. createPresenter hands this field to
        // the presenter, so it must be set before the presenter is made.
        activity = (BaseActivity) context;

    }

    @Override
    public void initData() {
        // Loading is left to onResume, so only the base work runs here.
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from any opened screen calls the presenter's
        // initData again.
        mPresenter.initData();
    }

    public static Fragment_Mine newInstance(String from) {
        Fragment_Mine fragment_mine = new Fragment_Mine();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        // The "from" value rides in the arguments bundle so it survives recreation of the
        // fragment.
        fragment_mine.setArguments(bundle);
        return fragment_mine;
    }

    @BindView(R.id.more_iv)
    ImageView moreIv;
    @BindView(R.id.sex_iv)
    ImageView sex_iv;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.age_tv)
    TextView ageTv;
    @BindView(R.id.true_tv)
    TextView trueTv;
    @BindView(R.id.true_iv)
    ImageView trueIv;
    @BindView(R.id.look_tv)
    TextView lookTv;
    @BindView(R.id.look_layout)
    LinearLayout lookLayout;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.qb_layout)
    LinearLayout qbLayout;
    @BindView(R.id.center_card)
    CardView centerCard;
    @BindView(R.id.yq_iv)
    ImageView yqIv;
    @BindView(R.id.dongtai_layout)
    RelativeLayout dongtaiLayout;
    @BindView(R.id.interest_layout)
    RelativeLayout interestLayout;
    @BindView(R.id.set_layout)
    RelativeLayout setLayout;
    @BindView(R.id.bottom_card)
    CardView bottomCard;
    @BindView(R.id.user_xieyi_tv)
    TextView userXieyiTv;
    @BindView(R.id.ys_tv)
    TextView ysTv;
    /**
     * Declared as a plain View, so its binding needs no type cast.
     */
    @BindView(R.id.true_v)
    View true_v;
    @BindView(R.id.mine_layout)
    ConstraintLayout mine_layout;


    /**
     * server_layout has no bound field and is wired only for clicks. Each listed id is handled in
     * the switch below; an id missing from it would do nothing.
     */
    @OnClick({R.id.dongtai_layout, R.id.head_iv,R.id.server_layout, R.id.yq_iv, R.id.more_iv, R.id.qb_layout, R.id.interest_layout, R.id.set_layout, R.id.look_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // more_iv falls through to head_iv, so both share one gated branch.
            case R.id.more_iv:
            case R.id.head_iv:
                // Objects.equals treats a missing preference (null) as not paid, so only the exact
                // string "1" opens MyUserInfo_Activity. For example, "0" and null both show the
                // popup.
                if (!Objects.equals(Tools.getSharedPreferencesValues(activity, "is_pay"), "1")) {
                    //提示去购买
                    WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity, mine_layout);
                    // Only choice 2 from the popup opens Login_Pay_Activity; any other value
                    // leaves the screen as it is. This uses the fragment's own startActivity,
                    // which needs the fragment still attached when the popup reports.
                    walkPopWiondow.setTg_listener(i -> {
                        if (i == 2) {
                            startActivity(new Intent(activity, Login_Pay_Activity.class));
                        }
                    });

                } else {
                    activity.startActivity(new Intent(activity, MyUserInfo_Activity.class));
                }
                break;
            case R.id.dongtai_layout:
                //我的动态
                if (!Objects.equals(Tools.getSharedPreferencesValues(activity, "is_pay"), "1")) {
                    //提示去购买
                    WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity, mine_layout);
                    // Same is_pay gate and popup rule as the profile branch; paid users reach
                    // MyDtActivity.
                    walkPopWiondow.setTg_listener(i -> {
                        if (i == 2) {
                            startActivity(new Intent(activity, Login_Pay_Activity.class));
                        }
                    });

                } else {
                    activity.startActivity(new Intent(activity, MyDtActivity.class));
                }
                break;
            case R.id.interest_layout:
                //感兴趣
                if (!Objects.equals(Tools.getSharedPreferencesValues(activity, "is_pay"), "1")) {
                    //提示去购买
                    WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity, mine_layout);
                    walkPopWiondow.setTg_listener(i -> {
                        if (i == 2) {
                            startActivity(new Intent(activity, Login_Pay_Activity.class));
                        }
                    });

                } else {
                    // Paid users get no new screen here; the presenter's getTag handles this
                    // entry.
                    mPresenter.getTag();
                }
                break;
                // Not gated by is_pay, so any user reaches the presenter's startLT.
                case R.id.server_layout:
                    //在线客服
                    mPresenter.startLT();
                break;
            // Settings open without the is_pay check.
            case R.id.set_layout:
                //设置
                activity.startActivity(new Intent(activity, SettingActivity.class));
                break;
            case R.id.look_layout:
                //谁看过我
                if (!Objects.equals(Tools.getSharedPreferencesValues(activity, "is_pay"), "1")) {
                    //提示去购买
                    WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity, mine_layout);
                    walkPopWiondow.setTg_listener(i -> {
                        if (i == 2) {
                            startActivity(new Intent(activity, Login_Pay_Activity.class));
                        }
                    });

                } else {
                    activity.startActivity(new Intent(activity, LookMeActivity.class));
                }
                break;
            case R.id.qb_layout:
                //钱包
                if (!Objects.equals(Tools.getSharedPreferencesValues(activity, "is_pay"), "1")) {
                    //提示去购买
                    WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity, mine_layout);
                    walkPopWiondow.setTg_listener(i -> {
                        if (i == 2) {
                            startActivity(new Intent(activity, Login_Pay_Activity.class));
                        }
                    });

                } else {
                    // Unlike the other gated entries, this intent carries a "mine" extra.
                    activity.startActivity(new Intent(activity, Qb_Activity.class).putExtra("mine", "mine"));
                }
                break;
            // Invite opens for all users regardless of is_pay.
            case R.id.yq_iv:
                //邀请朋友
                activity.startActivity(new Intent(activity, Friend_Activity.class));
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mine;
    }


    @Override
    protected MineFrPresenter createPresenter() {
        return new MineFrPresenter(activity);
    }

    @Override
    public ImageView getHeadIv() {
        // These getters hand bound views to the presenter. Each returns null before binding and
        // after unbind clears the fields.
        return headIv;
    }

    @Override
    public TextView getNameTv() {
        return nameTv;
    }

    @Override
    public TextView getAgeTv() {
        return ageTv;
    }

    @Override
    public ImageView getSex_iv() {
        return sex_iv;
    }

    @Override
    public TextView getTrueTv() {
        return trueTv;
    }

    @Override
    public ImageView getTrueIv() {
        return trueIv;
    }

    @Override
    public View getTrue_v() {
        return true_v;
    }

    @Override
    public TextView getLookTv() {
        return lookTv;
    }

    @Override
    public TextView getPriceTv() {
        return priceTv;
    }
}
