/*
 * Lists the user's own posts in pages, with pull-to-refresh and load-more, and toggles likes on
 * them. initData wires the list, the adapter and the refresh callbacks, then triggers the first
 * refresh. Each callback sets page and calls getDtList, which merges the response into data and
 * notifies the adapter. The like callback onclick indexes the same data list, so its positions
 * must match what the adapter shows.
 */
package com.galderio.ui.presenter;

import com.galderio.app.api.ApiRetrofit;
import com.galderio.bean.DTListBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.MyDtAcView;
import com.galderio.util.MyLinearLayoutManager;
import com.galderio.util.UIhelper;
import com.galderio.view.adapter.Fragment_NewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyDtAcPresenter extends BasePresenter<MyDtAcView> implements Fragment_NewAdapter.NewIntersat {
    Fragment_NewAdapter adapter;
    /**
     * 1-based page to request next; refresh resets it to 1, and load-more raises it only while
     * hasmore is true.
     */
    private int page = 1;
    private boolean hasmore = true;
    private List<DTListBean.DataBean> data;
    /**
     * Post ids seen since the last page-1 load, cleared together with data.
     */
    private Set<String> setSum = new HashSet<>();
    /**
     * Size of data before the current page was appended, used as the insert position.
     */
    private int start=0;
    public MyDtAcPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void initData() {
        getView().getRecommendRv().setLayoutManager(new MyLinearLayoutManager(mContext));
        adapter = new Fragment_NewAdapter();
        getView().getRecommendRv().setAdapter(adapter);
        // This finishRefresh ends the spinner at once, without waiting for the request; the
        // response handler calls finishRefresh(1000) again.
        getView().getRefreshFind().setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            getDtList();
            getView().getRefreshFind().finishRefresh();
        });
        // When hasmore is false the page stays the same and only the load-more indicator is
        // closed.
        getView().getRefreshFind().setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                page++;
                getDtList();
            }
            getView().getRefreshFind().finishLoadMore();
        });
        adapter.setNewIntersat(this);
        getView().getRefreshFind().autoRefresh();
    }

    public void getDtList() {
        UIhelper.showLoadingDialog(mContext);

        Map map = new HashMap<>();
        // get_my 1 asks for the current user's posts.
        map.put("get_my",1);
        map.put("page", page);
        ApiRetrofit.getInstance().lists(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        hasmore = bean.getData().isHasNext();
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        // Page 1 replaces the whole list; later pages append to it.
                        if (page == 1) {
                            data.clear();
                            setSum.clear();
                        }
                        start=data.size();
                        for (DTListBean.DataBean b : bean.getData().getData()) {
                            // Rows are deduplicated by post id, so each of my posts shows once
                            // since the last refresh.
                            if (setSum.add(b.getId())) {
                                data.add(b);
                            }
                        }
                        adapter.setData(data);
                        // Later pages notify only the appended range. For example, 20 rows already
                        // present plus 18 new unique ones give an insert at 20 of 18 items; if
                        // every row was a duplicate the count is 0.
                        if (page > 1) {
                            adapter.notifyItemRangeInserted(start, data.size()-start);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        getView().getRefreshFind().finishRefresh(1000);
                    } else {
                        // 失败处理
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError);
    }

    /**
     * Posts a like toggle for the post at position p. On success it flips is_up and then adjusts
     * up_num from the new value: is_up 0 with up_num 5 becomes 1 and 6, and is_up 1 with up_num 6
     * becomes 0 and 5. A failed response changes nothing.
     */
    @Override
    public void onclick(int p) {
        Map map = new HashMap<>();

        map.put("id", data.get(p).getId());

        ApiRetrofit.getInstance().POSTUP(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        data.get(p).setIs_up(data.get(p).getIs_up()==1?0:1);
                        data.get(p).setUp_num(data.get(p).getIs_up()==1?data.get(p).getUp_num()+1:data.get(p).getUp_num()-1);

                        adapter.notifyItemChanged(p);
                    }
                }, this::loginError);
    }
}
