/*
 * Drives the home square list: paged loading with pull-to-refresh and load-more, optional filters,
 * and unlocking a listed user's link. Every request goes through getSquare, which sends the
 * current page plus, while siXuan is true, the section, is_real and online values, and merges
 * results into data with repeated user ids dropped via setSum. Users whose stored is_pay is not
 * "1" get WalkPopWiondow at a configured page during load-more and on every item tap, and choice 2
 * there opens Login_Pay_Activity. Paying users tapping an item see either its unlocked link or an
 * LxPopWiondow whose confirmation calls unlock for that position.
 */
package com.galderio.ui.presenter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.galderio.app.api.ApiRetrofit;
import com.galderio.bean.SquareBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.HomeFrView;
import com.galderio.util.MyLinearLayoutManager;
import com.galderio.util.Tools;
import com.galderio.util.UIhelper;
import com.galderio.view.activity.Login_Pay_Activity;
import com.galderio.view.activity.Qb_Activity;
import com.galderio.view.adapter.HomeFrAdapter;
import com.galderio.view.popwindows.LxPopWiondow;
import com.galderio.view.popwindows.LxSuccessPopWiondow;
import com.galderio.view.popwindows.WalkPopWiondow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFrPresenter extends BasePresenter<HomeFrView> implements HomeFrAdapter.LxListener {

    HomeFrAdapter adapter;
    private List<SquareBean.DataBean> data;
    private int page = 1;
    private boolean hasmore = true;
    private Set<String> setSum = new HashSet<>();
    private int start = 0;
    /**
     * True while filters from siXuan apply; pull-to-refresh sets it false, so the refreshed list
     * is unfiltered.
     */
    private boolean siXuan=false;

    public HomeFrPresenter(BaseActivity mContext) {
        super(mContext);
    }


    public void initData() {
        getView().getHomeRv().setLayoutManager(new MyLinearLayoutManager(mContext));
        adapter = new HomeFrAdapter();
        getView().getHomeRv().setAdapter(adapter);

        getView().getRefreshFind().setOnRefreshListener(refreshLayout -> {
            siXuan=false;
            page = 1;
            hasmore = true;

            getSquare();

            getView().getRefreshFind().finishRefresh();
        });
        getView().getRefreshFind().setOnLoadMoreListener(refreshLayout -> {
            // First child of the content view, used as the anchor for the popup.
            View rootView = ((ViewGroup) mContext.findViewById(android.R.id.content)).getChildAt(0);
            // Once a response reports no next page, nothing more is requested, but finishLoadMore
            // below still runs.
            if (hasmore) {
                // non-paying users are stopped at the configured page
                if (!Objects.equals(Tools.getSharedPreferencesValues(mContext, "is_pay"), "1")&&
                        (Tools.getSharedPreferencesValues(mContext,"nex_page_show_mkf",100)==page)) {
                    // page is not advanced here, so with a stored nex_page_show_mkf of 3 a
                    // non-paying user on page 3 gets this popup on each load-more instead of page
                    // 4.
                    WalkPopWiondow walkPopWiondow = new WalkPopWiondow(mContext, rootView);
                    walkPopWiondow.setTg_listener(choice -> {
                        if (choice == 2) {
                            mContext.startActivity(new Intent(mContext, Login_Pay_Activity.class));
                        }
                    });

                } else {
                    page++;
                    getSquare();
                }
            }
            getView().getRefreshFind().finishLoadMore();
        });
        // Item taps arrive in LxOnclick.
        adapter.setLxListener(this);

        // First load runs at page 1 with no filters, since page and siXuan start at those values.
        getSquare();
    }

    /**
     * Filter values are kept between calls so that later pages of a filtered list send the same
     * filters.
     */
    int is_real ;
    int online ;
    String section ;
    public void siXuan(String section,int is_real,int online){
        siXuan=true;
        this.is_real=is_real;
        this.online=online;
        this.section=section;
        // Filtering restarts at page 1, so the response handler clears data and setSum and the
        // list is replaced.
        page = 1;
        getSquare();
    }

    private void getSquare() {
        Map map = new HashMap();
        map.put("page", page);
        if(siXuan){
            map.put("section", section);
            map.put("is_real", is_real);
            map.put("online", online);
        }

        ApiRetrofit.getInstance().getSquare(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        // hasNext from the server gates the load-more listener.
                        hasmore = bean.getData().isHasNext();
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        if (page == 1) {
                            data.clear();
                            setSum.clear();
                        }
                        start = data.size();
                        // skip users already in the list
                        for (SquareBean.DataBean s : bean.getData().getData()) {
                            if (setSum.add(s.getUser_id())) {
                                data.add(s);
                            }
                        }
                        adapter.setData(data);
                        if (page > 1) {
                            // Later pages only append, so just the new range is announced; page 1
                            // may replace everything and redraws the whole list.
                            adapter.notifyItemRangeInserted(start, data.size() - start);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        getView().getRefreshFind().finishRefresh(1000);

                    } else {
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError);
    }

    @Override
    public void LxOnclick(int type, int position) {
        View rootView = ((ViewGroup) mContext.findViewById(android.R.id.content)).getChildAt(0);
        // Any value other than "1", including none stored, counts as non-paying.
        if (!Objects.equals(Tools.getSharedPreferencesValues(mContext, "is_pay"), "1")) {
            WalkPopWiondow walkPopWiondow = new WalkPopWiondow(mContext, rootView);
            walkPopWiondow.setTg_listener(choice -> {
                if (choice == 2) {
                    mContext.startActivity(new Intent(mContext, Login_Pay_Activity.class));
                }
            });
        } else {
            // position indexes data directly; an is_unlock of 1 shows the link at once with no
            // server call.
            if (data.get(position).getIs_unlock() == 1) {
                new LxSuccessPopWiondow(mContext, rootView, data.get(position).getLink_type(), data.get(position).getLink_str(),
                        data.get(position).getHeader_img(), data.get(position).getUnlock_coin());
            } else {
                LxPopWiondow lxPopWiondow = new LxPopWiondow(mContext, rootView, data.get(position).getLink_type(), data.get(position).getLink_str(),
                        data.get(position).getHeader_img(), data.get(position).getUnlock_coin());
                // Confirming in the popup starts the unlock request for the same position.
                lxPopWiondow.setTg_listener(l -> {
                    unlock(position);
                });
            }
        }
    }

    private void unlock(int position) {
        Map map = new HashMap();
        map.put("id", data.get(position).getUser_id());
        ApiRetrofit.getInstance().unlock(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // Marks the row unlocked locally, so a later tap on it takes the is_unlock
                        // branch in LxOnclick instead of requesting again.
                        data.get(position).setIs_unlock(1);
                        View rootView = ((ViewGroup) mContext.findViewById(android.R.id.content)).getChildAt(0);
                        new LxSuccessPopWiondow(mContext, rootView, data.get(position).getLink_type(), data.get(position).getLink_str(),
                                data.get(position).getHeader_img(), data.get(position).getUnlock_coin());
                    } else if (bean.getCode() == 30301) {
                        // not enough coins: open the wallet
                        UIhelper.ToastMessage(bean.getMsg());
                        mContext.startActivity(new Intent(mContext, Qb_Activity.class));
                    } else {
                        // Other failures only show the server message.
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError);
    }

}
