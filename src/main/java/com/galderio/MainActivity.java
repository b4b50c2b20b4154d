/*
 * Drives the main screen. initData picks the starting tab from the static changNum, shows it
 * through showTab, and then asks the presenter for permissions and the user's own data. showTab
 * keeps one fragment per tab in fragments, creating each on first use and hiding or showing it
 * instead of replacing it, while current records which tab is visible. onViewClicked maps the four
 * tab buttons to tabs 0–3; the publish button opens an activity and does not change the tab. The
 * view fields are filled in by MainActivity_ViewBinding.
 */
package com.galderio;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.LoginAtPresenter;
import com.galderio.ui.ui.ILoginAtView;
import com.galderio.view.activity.PublishActivity;
import com.galderio.view.fragment.Fragment_Home;
import com.galderio.view.fragment.Fragment_Mine;
import com.galderio.view.fragment.Fragment_Msg;
import com.galderio.view.fragment.Fragment_Throbbing;

/**
 * Main screen: the tabs Home, Throbbing, Msg and Mine, shown and hidden in main_frame, and a
 * publish button that opens PublishActivity.
 */
public class MainActivity extends BaseActivity<ILoginAtView, LoginAtPresenter> implements ILoginAtView {

    /**
     * The tab to open on start: 0 首页, 1 心动, 2 消息, 3 我的.
     */
    public static int changNum = 0;

    /**
     * These are null until MainActivity_ViewBinding assigns them, and null again after its unbind.
     */
    @BindView(R.id.main_content)
    RelativeLayout mainContent;
    @BindView(R.id.home_tv)
    TextView homeTv;
    @BindView(R.id.throbbing_tv)
    TextView throbbingTv;
    @BindView(R.id.publish_tv)
    TextView publishTv;
    @BindView(R.id.msg_tv)
    TextView msgTv;
    @BindView(R.id.mine_tv)
    TextView mineTv;

    /**
     * Indexed by tab number; an entry stays null until that tab is first shown.
     */
    private final Fragment[] fragments = new Fragment[4];
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int current = -1;

    @Override
    protected int provideContentViewId() {
        return R.layout.main_activity;
    }

    @Override
    protected LoginAtPresenter createPresenter() {
        return new LoginAtPresenter(MainActivity.this);
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        // An out-of-range value falls back to tab 0; for example, changNum 5 fails the check
        // against fragments.length (4) and opens Home.
        showTab(changNum >= 0 && changNum < fragments.length ? changNum : 0);
        mPresenter.startXXPermissions();
        mPresenter.mySelfBean();
    }

    /**
     * Adds the tab's fragment on first use and hides the one shown before.
     */
    private void showTab(int index) {
        // Tapping the tab that is already open does nothing: no transaction is started and the
        // colours stay as they are.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            switch (index) {
                case 0:
                    fragments[0] = Fragment_Home.newInstance("首页");
                    break;
                case 1:
                    fragments[1] = Fragment_Throbbing.newInstance("心动");
                    break;
                case 2:
                    fragments[2] = Fragment_Msg.newInstance("消息");
                    break;
                // Handles index 3. Callers must pass 0..3, because only the array slot for 3 is
                // filled here.
                default:
                    fragments[3] = Fragment_Mine.newInstance("我的");
                    break;
            }
            transaction.add(R.id.main_frame, fragments[index]);
        } else {
            // The fragment was added earlier, so it is shown again with its existing state instead
            // of being recreated.
            transaction.show(fragments[index]);
        }
        transaction.commit();
        // The FragmentTransaction commit runs asynchronously, but current is updated at once, so a
        // quick second tap on the same tab is already ignored.
        current = index;
        // Array position equals tab number. publishTv is left out because it is not a tab.
        TextView[] tabs = {homeTv, throbbingTv, msgTv, mineTv};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            // The selected tab gets the accent colour and every other tab grey.
            tabs[i].setTextColor(i == index ? Color.parseColor("#726CDF") : Color.parseColor("#999999"));
        }
    }

    @OnClick({R.id.home_tv, R.id.throbbing_tv, R.id.publish_tv, R.id.msg_tv, R.id.mine_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_tv:
                showTab(0);
                break;
            case R.id.throbbing_tv:
                showTab(1);
                break;
            // Opens a new screen; current is left unchanged, so the same tab shows on return.
            case R.id.publish_tv:
                startActivity(new Intent(MainActivity.this, PublishActivity.class));
                break;
            case R.id.msg_tv:
                showTab(2);
                break;
            case R.id.mine_tv:
                showTab(3);
                break;
        }
    }

    @Override
    public RelativeLayout getMain_content() {
        return mainContent;
    }
}
