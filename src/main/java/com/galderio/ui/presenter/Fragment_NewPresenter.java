/*
 * Shows a vertical list of DTListBean entries that getDtList fetches page by page, with a loading
 * dialog during each request. Pull-to-refresh restarts at page 1, and load-more advances the page.
 * Entries whose user id is already listed are dropped. When is_pay is not "1", load-more stops at
 * the page stored under nex_page_show_mkf and builds a WalkPopWiondow that can open
 * Login_Pay_Activity. The adapter reports taps to onclick, which toggles the item's up state
 * through the server. initData must run first because it creates the adapter.
 */
package com.galderio.ui.presenter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.galderio.app.api.ApiRetrofit;
import com.galderio.bean.DTListBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.Fragment_NewView;
import com.galderio.util.MyLinearLayoutManager;
import com.galderio.util.Tools;
import com.galderio.util.UIhelper;
import com.galderio.view.activity.Login_Pay_Activity;
import com.galderio.view.adapter.Fragment_NewAdapter;
import com.galderio.view.popwindows.WalkPopWiondow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Fragment_NewPresenter  extends BasePresenter<Fragment_NewView> implements Fragment_NewAdapter.NewIntersat {
    public Fragment_NewPresenter(BaseActivity context) {
        super(context);
    }

    Fragment_NewAdapter adapter;
    private List<DTListBean.DataBean> data;
    /**
     * Only Refresh writes this, and it writes true, so in this class every refresh callback
     * fetches page 1.
     */
    private boolean canefresh = true;
    private int page = 1;
    private boolean hasmore = true;
    private Set<String> setSum = new HashSet<String>();
    /**
     * Index in data where the latest page's rows begin, used for the range-insert notification.
     */
    private int start = 0;

    public void initData() {
        MyLinearLayoutManager mLayoutManager = new MyLinearLayoutManager(mContext);
        getView().getRecommendRv().setLayoutManager(mLayoutManager);
        adapter = new Fragment_NewAdapter();
        getView().getRecommendRv().setAdapter(adapter);
        getView().getRefreshFind().setOnRefreshListener(refreshlayout -> {
            if (canefresh) {
                page = 1;
                hasmore = true;
                getDtList();
            }
            canefresh = true;
            getView().getRefreshFind().finishRefresh();
        });
        // Example: with nex_page_show_mkf stored as 2, pages 1 and 2 load; after that each
        // load-more for an unpaid user builds the popup and page stays at 2.
        getView().getRefreshFind().setOnLoadMoreListener(refreshlayout -> {
            View contentView = mContext.findViewById(android.R.id.content);
            View parent = ((ViewGroup) contentView).getChildAt(0);
            if (hasmore) {
                if (!Objects.equals(Tools.getSharedPreferencesValues(mContext, "is_pay"), "1")) {
                    if (Tools.getSharedPreferencesValues(mContext, "nex_page_show_mkf", 100) == page) {
                        WalkPopWiondow walkPopWiondow = new WalkPopWiondow(mContext, parent);
                        walkPopWiondow.setTg_listener(type -> {
                            if (type == 2) {
                                mContext.startActivity(new Intent(mContext, Login_Pay_Activity.class));
                            }
                        });
                    } else {
                        page++;
                        getDtList();
                    }
                } else {
                    page++;
                    getDtList();
                }
            }
            // The footer is finished right away, independent of the fetch that may have just
            // started.
            getView().getRefreshFind().finishLoadMore();
        });
        adapter.setNewIntersat(Fragment_NewPresenter.this);
        getView().getRefreshFind().autoRefresh();
    }

    /**
     * Unlike the other list presenters, this one leaves canefresh as it is, so a later refresh
     * still reloads page 1.
     */
    public void clean() {
        if (data != null) {
            data.clear();
            adapter.notifyDataSetChanged();
        }
    }

    public void Refresh() {
        canefresh = true;
        // A refresh is started only when nothing is listed yet.
        if (data == null || data.size() <= 0) {
            getView().getRefreshFind().autoRefresh();
        }
    }

    public void getDtList() {
        // The dialog is stopped only in the success callback.
        UIhelper.showLoadingDialog(mContext);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        ApiRetrofit.getInstance().lists(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
            UIhelper.stopLoadingDialog();
            if (res.isSuccess()) {
                hasmore = res.getData().isHasNext();
                if (data == null) {
                    data = new ArrayList<>();
                }
                // Page 1 starts over, clearing both the rows and the set of seen user ids.
                if (page == 1) {
                    data.clear();
                    setSum.clear();
                }
                start = data.size();
                for (DTListBean.DataBean datum : res.getData().getData()) {
                    // Keeps only entries whose user id is new. Example: page 3 brings 10 rows, 1
                    // of them a repeat, so 9 are appended after start.
                    if (setSum.add(datum.getUser_id())) {
                        data.add(datum);
                    }
                }
                adapter.setData(data);
                // Later pages notify only the newly appended range; page 1 redraws the whole list.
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
    public void onclick(int position) {
        // Sends the item's own id, not its user id, to POSTUP.
        HashMap<String, Object> greemap = new HashMap<>();
        greemap.put("id", data.get(position).getId());
        ApiRetrofit.getInstance().POSTUP(greemap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (info.isSuccess()) {
                        // The flag is flipped before the count is adjusted, so the next line reads
                        // the new value. Example: is_up 0 and up_num 5 become 1 and 6; is_up 1 and
                        // up_num 6 become 0 and 5.
                        data.get(position).setIs_up(data.get(position).getIs_up() == 1 ? 0 : 1);
                        data.get(position).setUp_num(data.get(position).getIs_up() == 1 ? data.get(position).getUp_num() + 1 : data.get(position).getUp_num() - 1);
                        // Only the tapped row is redrawn; on a failed response nothing changes
                        // locally.
                        adapter.notifyItemChanged(position);
                    }
                }, this::loginError);
    }
}
