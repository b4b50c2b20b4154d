/*
 * Drives a two-column staggered grid of SquareBean entries that getScreen fetches one page at a
 * time. Pull-to-refresh restarts at page 1, and load-more moves to the next page; setSum drops
 * entries whose user id is already listed. When is_pay is not "1", load-more stops at the page
 * stored under nex_page_show_mkf, and item taps build a WalkPopWiondow whose type-2 callback opens
 * Login_Pay_Activity. When is_pay is "1", a tap opens LxSuccessPopWiondow for unlocked items, or
 * LxPopWiondow, whose callback runs unlock. initData must run before clean, Refresh or any tap,
 * because it creates the adapter they use.
 */
package com.galderio.ui.presenter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galderio.app.api.ApiRetrofit;
import com.galderio.bean.SquareBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.Fragment_NerView;
import com.galderio.util.Tools;
import com.galderio.util.UIhelper;
import com.galderio.view.activity.Login_Pay_Activity;
import com.galderio.view.activity.Qb_Activity;
import com.galderio.view.adapter.Fragment_ReAdapter;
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

public class Fragment_NePrenter extends BasePresenter<Fragment_NerView> implements HomeFrAdapter.LxListener {

    /**
     * Backing list for the adapter; null until the first successful getScreen response, then
     * reused across pages.
     */
    private List<SquareBean.DataBean> data;
    /**
     * clean sets this false so the next refresh callback skips fetching once; that callback then
     * sets it back to true.
     */
    private boolean canefresh = true;
    /**
     * 1-based page number sent to the server; reset to 1 by refresh and incremented only just
     * before a load-more fetch.
     */
    private int page = 1;
    /**
     * Copied from the server's isHasNext; when false, load-more only finishes the footer and
     * fetches nothing.
     */
    private boolean hasmore = true;
    /**
     * User ids already in data, so an entry repeated on a later page is skipped; cleared together
     * with data on page 1.
     */
    private Set<String> setSum = new HashSet<String>();
    /**
     * Index in data where the rows added by the latest response begin, used for the range-insert
     * notification.
     */
    private int start = 0;

    public Fragment_NePrenter(BaseActivity context) {
        super(context);
    }

    Fragment_ReAdapter adapter;

    public void initData() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        getView().getRecommendRv().setLayoutManager(staggeredGridLayoutManager);
        adapter = new Fragment_ReAdapter();
        getView().getRecommendRv().setAdapter(adapter);
        // finishRefresh is called right away even when a fetch starts; a successful getScreen
        // calls finishRefresh(1000) again.
        getView().getRefreshFind().setOnRefreshListener(refreshlayout -> {
            if (canefresh) {
                page = 1;
                hasmore = true;
                getScreen();
            }
            canefresh = true;
            getView().getRefreshFind().finishRefresh();
        });
        getView().getRefreshFind().setOnLoadMoreListener(refreshlayout -> {
            View contentView = mContext.findViewById(android.R.id.content);
            View parent = ((ViewGroup) contentView).getChildAt(0);
            if (hasmore) {
                // Payment state is read from shared preferences on every load-more, so a change
                // takes effect without rebuilding the presenter.
                if (!Objects.equals(Tools.getSharedPreferencesValues(mContext, "is_pay"), "1")) {
                    // Example: with nex_page_show_mkf set to 3, pages 1 to 3 load, and every later
                    // load-more finds page == 3, builds the popup and leaves page unchanged. The
                    // default of 100 applies when no value is stored.
                    if (Tools.getSharedPreferencesValues(mContext, "nex_page_show_mkf", 100) == page) {
                        WalkPopWiondow walkPopWiondow = new WalkPopWiondow(mContext, parent);
                        walkPopWiondow.setTg_listener(type -> {
                            if (type == 2) {
                                mContext.startActivity(new Intent(mContext, Login_Pay_Activity.class));
                            }
                        });
                    } else {
                        page++;
                        getScreen();
                    }
                } else {
                    page++;
                    getScreen();
                }
            }
            // The footer is finished before the asynchronous fetch returns, so it never waits for
            // network results.
            getView().getRefreshFind().finishLoadMore();
        });
        adapter.setLxListener(Fragment_NePrenter.this);
        // Starts the first load through the refresh listener, which fetches page 1 while canefresh
        // is still true.
        getView().getRefreshFind().autoRefresh();
    }

    public void clean() {
        // Makes the next refresh callback skip fetching, so clearing the list is not undone
        // immediately.
        canefresh = false;
        if (data != null) {
            data.clear();
            adapter.notifyDataSetChanged();
        }
    }

    public void Refresh() {
        canefresh = true;
        // Only starts a refresh when nothing is listed, so an already-filled list is kept as it
        // is.
        if (data == null || data.size() <= 0) {
            getView().getRefreshFind().autoRefresh();
        }
    }


    private void getScreen() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        ApiRetrofit.getInstance().getScreen(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    UIhelper.stopLoadingDialog();
                    if (res.isSuccess()) {
                        hasmore = res.getData().isHasNext();
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        // Page 1 replaces the whole list, and the dedup set is cleared with it so
                        // the same users can appear again.
                        if (page == 1) {
                            data.clear();
                            setSum.clear();
                        }
                        start = data.size();
                        for (SquareBean.DataBean datum : res.getData().getData()) {
                            // Set.add returns false for an id already seen, so only new users are
                            // appended. Example: 20 rows listed, and page 2 returns 10 rows, 2 of
                            // them known, giving start = 20 and 8 appended.
                            if (setSum.add(datum.getUser_id())) {
                                data.add(datum);
                            }
                        }
                        adapter.setData(data);
                        // Later pages notify only the appended range (20, 8 in the example above);
                        // page 1 redraws everything because old rows may have been removed.
                        if (page > 1) {
                            adapter.notifyItemRangeInserted(start, data.size() - start);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        getView().getRefreshFind().finishRefresh(1000);
                    } else {
                        UIhelper.ToastMessage(res.getMsg());
                    }
                }, this::loginError);
    }


    @Override
    public void LxOnclick(int lx, int index) {
        View contentView = mContext.findViewById(android.R.id.content);
        View parent = ((ViewGroup) contentView).getChildAt(0);
        if (!Objects.equals(Tools.getSharedPreferencesValues(mContext, "is_pay"), "1")) {
            WalkPopWiondow walkPopWiondow = new WalkPopWiondow(mContext, parent);
            walkPopWiondow.setTg_listener(type -> {
                if (type == 2) {
                    mContext.startActivity(new Intent(mContext, Login_Pay_Activity.class));
                }
            });
        } else {
            // Items already marked unlocked go straight to the success popup without another
            // server call.
            if (data.get(index).getIs_unlock() == 1) {
                new LxSuccessPopWiondow(mContext, parent, data.get(index).getLink_type(), data.get(index).getLink_str(), data.get(index).getHeader_img(), data.get(index).getUnlock_coin());
            } else {
                new LxPopWiondow(mContext, parent, data.get(index).getLink_type(), data.get(index).getLink_str(), data.get(index).getHeader_img(), data.get(index).getUnlock_coin()).setTg_listener(tg -> {
                    unlock(index);
                });
            }

        }
    }

    /**
     * Asks the server to unlock the entry by its user id; on success it marks the local item
     * unlocked, so later taps skip the purchase popup.
     */
    private void unlock(int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.get(index).getUser_id());
        ApiRetrofit.getInstance().unlock(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.isSuccess()) {
                        data.get(index).setIs_unlock(1);
                        View contentView = mContext.findViewById(android.R.id.content);
                        View parent = ((ViewGroup) contentView).getChildAt(0);
                        new LxSuccessPopWiondow(mContext, parent, data.get(index).getLink_type(), data.get(index).getLink_str(), data.get(index).getHeader_img(), data.get(index).getUnlock_coin());
                    } else if (res.getCode() == 30301) {
                        UIhelper.ToastMessage(res.getMsg());
                        mContext.startActivity(new Intent(mContext, Qb_Activity.class));
                    } else {
                        UIhelper.ToastMessage(res.getMsg());
                    }
                }, this::loginError);
    }

}
