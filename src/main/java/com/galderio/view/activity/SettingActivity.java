/*
 * Settings screen that turns each tapped row into a follow-up screen, a cache clear, or a session
 * teardown. initData sets the title and shows the current cache size in sizeTv. onViewClicked
 * dispatches on the clicked view's id, and every id in its @OnClick list has a case. The logout_tv
 * branch wipes stored session values and logs out of RongIM before opening Phone_Login_Activity,
 * while out_layout hands the work to the presenter's showLogOut.
 */
package com.galderio.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.galderio.R;
import com.galderio.app.MyApp;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.SettingAcPresenter;
import com.galderio.ui.ui.SettingAcView;
import com.galderio.util.DataCleanManager;
import com.galderio.util.Tools;

import io.rong.imkit.RongIM;

public class SettingActivity extends BaseActivity<SettingAcView, SettingAcPresenter> implements SettingAcView {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.include_title_v)
    View includeTitleV;
    @BindView(R.id.include_title_layout)
    RelativeLayout includeTitleLayout;
    @BindView(R.id.true_layout)
    RelativeLayout trueLayout;
    @BindView(R.id.id_layout)
    RelativeLayout idLayout;
    @BindView(R.id.sb_default_measure_2)
    SwitchButton sbDefaultMeasure2;
    @BindView(R.id.msg_layout)
    RelativeLayout msgLayout;
    @BindView(R.id.size_tv)
    TextView sizeTv;
    @BindView(R.id.clear_layout)
    RelativeLayout clearLayout;
    @BindView(R.id.about_layout)
    RelativeLayout aboutLayout;
    @BindView(R.id.out_layout)
    RelativeLayout outLayout;
    @BindView(R.id.logout_tv)
    TextView logoutTv;

    /**
     * Builds the presenter with this activity as its SettingAcView.
     */
    @Override
    protected SettingAcPresenter createPresenter() {
        return new SettingAcPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("设置");

        // Any exception from measuring the cache is swallowed, so sizeTv keeps its layout text and
        // the screen still opens.
        try {
            sizeTv.setText(DataCleanManager.getTotalCacheSize(MyApp.applicationContext));
        } catch (Exception e) {

        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.settingactivity;
    }


    /**
     * yonghu_layout and ys_layout sit in this list without a matching field, so they are wired
     * only for clicks. The switch picks the action by view id, and an id with no case would do
     * nothing.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.true_layout, R.id.logout_tv, R.id.id_layout, R.id.yonghu_layout, R.id.clear_layout, R.id.about_layout, R.id.ys_layout, R.id.out_layout})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.logout_tv:

                // The stored session values are reset before leaving: is_pay becomes "-1" and both
                // tokens become empty. RongIM is then logged out, so no token is left in shared
                // preferences when the login screen opens.
                Tools.setSharedPreferencesValues(this, "is_pay", "-1");
                Tools.setSharedPreferencesValues(SettingActivity.this, "token", "");
                Tools.setSharedPreferencesValues(SettingActivity.this, "r_token", "");
                RongIM.getInstance().logout();
                // The login screen receives the string extra "logout". finish() keeps Back from
                // returning to this screen.
                startActivity(new Intent(this, Phone_Login_Activity.class).putExtra("logout", "logout"));
                finish();
                break;
            case R.id.ys_layout:
                // Both agreement rows reuse WebViewActivity with a local asset URL. No title extra
                // is passed, so WebViewActivity falls back to its default title.
                startActivity(new Intent(SettingActivity.this, WebViewActivity.class).putExtra("url", "file:///android_asset/privacy.html"));
                break;

            case R.id.yonghu_layout:
                startActivity(new Intent(SettingActivity.this, WebViewActivity.class).putExtra("url", "file:///android_asset/user_protocol.html"));
                break;
            case R.id.true_layout:

                // Passing -1 makes True_Activity treat sex as not 1: its tiaoguo_tv is hidden, and
                // next_tv takes a photo instead of opening MainActivity.
                startActivity(new Intent(this, True_Activity.class).putExtra("sex", -1));
                break;
            case R.id.id_layout:
                startActivity(new Intent(this, IDCard_Activity.class));
                break;
            case R.id.clear_layout:
                // The cache is cleared first, then the size is re-read so sizeTv shows what
                // remains. A failed re-read leaves the old figure on screen.
                DataCleanManager.clearAllCache(MyApp.applicationContext);
                try {
                    sizeTv.setText(DataCleanManager.getTotalCacheSize(MyApp.applicationContext));
                } catch (Exception e) {

                }

                break;

            case R.id.about_layout:
                startActivity(new Intent(this, AboutActivity.class));
                break;

            case R.id.out_layout:
                // Unlike logout_tv, this row changes nothing here and leaves the whole action to
                // the presenter.
                mPresenter.showLogOut();
                break;
        }
    }


}
