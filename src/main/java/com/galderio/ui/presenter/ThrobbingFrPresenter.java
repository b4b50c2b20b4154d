/*
 * Builds the tab bar and pager for up to four feed fragments from a navigation list cached as JSON
 * in shared preferences. initData first installs the tab-select listener, then parses the cached
 * StartBean, copies each nav name into names, and calls initTab, which creates one fragment per
 * name and binds them to the view's ViewPager. On each tab selection, a tab whose nav entry has
 * is_show_mkf equal to 1 while the stored is_pay value is not "1" opens a WalkPopWiondow and calls
 * change() on that tab's fragment; otherwise it calls Refresh(). names, mFragments and startBean
 * are shared between these steps.
 */
package com.galderio.ui.presenter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.galderio.app.MyApp;
import com.galderio.bean.StartBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.ThrobbingFrView;
import com.galderio.util.GsonHelper;
import com.galderio.util.Tools;
import com.galderio.view.activity.Login_Pay_Activity;
import com.galderio.view.fragment.throbbing.Fragment_Interest;
import com.galderio.view.fragment.throbbing.Fragment_Nearby;
import com.galderio.view.fragment.throbbing.Fragment_New;
import com.galderio.view.fragment.throbbing.Fragment_Recommend;
import com.galderio.view.popwindows.WalkPopWiondow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ThrobbingFrPresenter extends BasePresenter<ThrobbingFrView> {

    private List<String> names = new ArrayList<>();
    /**
     * Fragments indexed by tab position, each position holding the type fixed by initTab (0
     * Recommend, 1 Interest, 2 New, 3 Nearby), which the casts in onTabSelect rely on.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Parsed from the "bean" preference; it stays null until initData parses it, which is why the
     * tab listener checks it for null.
     */
    StartBean startBean;

    public ThrobbingFrPresenter(BaseActivity mContext) {
        super(mContext);
    }
    public void initData() {
        // The listener is installed before startBean and mFragments are filled; it reads them only
        // when a tab is selected.
        viewListener();
        Type type = new TypeToken<StartBean>() {
        }.getType();
        // Reads the JSON string stored under "bean" and deserialises it; getNavs() is then read
        // directly, so the stored bean must carry a nav list.
        startBean = GsonHelper.gson.fromJson(Tools.getSharedPreferencesValues(MyApp.applicationContext, "bean"), type);
        for (int i = 0; i < startBean.getNavs().size(); i++) {
            names.add(startBean.getNavs().get(i).getName());
        }
        initTab();

    }

    /**
     * view的监听事件
     */
    private void viewListener() {
        // The activity's root content view, used below as the anchor for the popup.
        ViewGroup parent = mContext.findViewById(android.R.id.content);
        View currentView = parent.getChildAt(0);
        getView().getfragmentSlideTl().setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Gate: the nav entry for the tapped position has is_show_mkf 1 and the stored
                // "is_pay" is not "1"; Objects.equals treats a missing value as not paid. Example:
                // position 2 with is_show_mkf 1 and is_pay "0" opens the popup and calls change()
                // on Fragment_New.
                if (startBean != null && startBean.getNavs().get(position).getIs_show_mkf() == 1 && !Objects.equals(Tools.getSharedPreferencesValues(mContext, "is_pay"), "1")) {
                    WalkPopWiondow walkPopWiondow = new WalkPopWiondow(mContext, currentView);
                    // Popup callback: code 2 opens Login_Pay_Activity, and for any code the tab
                    // bar is moved back to tab 0.
                    walkPopWiondow.setTg_listener((i) -> {
                        if (i == 2) {
                            mContext.startActivity(new Intent(mContext, Login_Pay_Activity.class));
                        }
                        getView().getfragmentSlideTl().setCurrentTab(0);
                    });
                    switch (position) {
                        case 0: //推荐
                            Fragment_Recommend recomm = (Fragment_Recommend) mFragments.get(position);
                            recomm.change();
                            break;
                        case 1: //兴趣
                            Fragment_Interest interest = (Fragment_Interest) mFragments.get(position);
                            interest.change();
                            break;
                        case 2: //新人
                            Fragment_New newer = (Fragment_New) mFragments.get(position);
                            newer.change();
                            break;
                        case 3: //附近的人
                            Fragment_Nearby nearby = (Fragment_Nearby) mFragments.get(position);
                            nearby.change();
                            break;
                    }
                } else {
                    // Open or paid tab: the selected fragment reloads through Refresh(); positions
                    // above 3 match no case.
                    switch (position) {
                        case 0:
                            Fragment_Recommend recomm = (Fragment_Recommend) mFragments.get(position);
                            recomm.Refresh();
                            break;
                        case 1:
                            Fragment_Interest interest = (Fragment_Interest) mFragments.get(position);
                            interest.Refresh();
                            break;
                        case 2:
                            Fragment_New newer = (Fragment_New) mFragments.get(position);
                            newer.Refresh();
                            break;
                        case 3:
                            Fragment_Nearby nearby = (Fragment_Nearby) mFragments.get(position);
                            nearby.Refresh();
                            break;
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * description: List<String> 转 String[]<br>
     * param [list]<br>
     * return java.lang.String[]<br>
     */
    private static String[] getArr(List<String> list) {
        // Copies element by element into an array of the same size; an empty list gives an empty
        // array.
        String[] strArr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            strArr[i] = list.get(i);
        }
        return strArr;
    }


    private void initTab() {
        List<String> strList = new ArrayList<>(names);
        String[] tabs = getArr(strList);
        // Clearing first makes a repeated call rebuild the fragment list instead of appending to
        // it.
        mFragments.clear();
        // One fragment per available name, capped at four; for example three names give Recommend,
        // Interest and New, and a fifth name gets no fragment.
        if (names.size() >= 1) {
            mFragments.add(Fragment_Recommend.newInstance(names.get(0)));
        }
        if (names.size() >= 2) {
            mFragments.add(Fragment_Interest.newInstance(names.get(1)));
        }
        if (names.size() >= 3) {
            mFragments.add(Fragment_New.newInstance(names.get(2)));
        }
        if (names.size() >= 4) {
            mFragments.add(Fragment_Nearby.newInstance(names.get(3)));
        }
        // Binds the titles and fragments to the pager through the tab layout, with the activity as
        // host.
        getView().getfragmentSlideTl().setViewPager(getView().getFirstVp(), tabs, mContext, mFragments);
        // The page-change callbacks do nothing; reactions to tab changes come from the tab-select
        // listener.
        getView().getFirstVp().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
