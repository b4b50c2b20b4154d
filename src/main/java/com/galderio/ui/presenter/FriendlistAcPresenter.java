/*
 * Loads the user's team list page by page into a RecyclerView with pull-to-refresh and load-more.
 * Refresh resets page to 1 and hasmore, load-more advances page only while the server reports
 * another page, and both call getMyTeam. getMyTeam merges each response into data, drops user ids
 * already shown by checking setSum, then notifies the adapter. initData has to run before any
 * fetch, because the response handler writes to adapter.
 */
package com.galderio.ui.presenter;

import com.galderio.app.api.ApiRetrofit;
import com.galderio.bean.TeamBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.FriendlistAcView;
import com.galderio.util.MyLinearLayoutManager;
import com.galderio.util.UIhelper;
import com.galderio.view.adapter.FriendlistAcAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FriendlistAcPresenter extends BasePresenter<FriendlistAcView> {

    FriendlistAcAdapter adapter;
    /**
     * Backing list handed to the adapter; it is created on the first successful response.
     */
    private List<TeamBean.DataBean> data;
    private int page = 1;
    private boolean hasmore = true;
    /**
     * User ids already in data; it is cleared together with data on page 1, so a fresh load starts
     * with no ids to skip.
     */
    private Set<String> setSum = new HashSet<>();
    /**
     * Size of data before the latest page was appended, which is the position of the first
     * inserted row.
     */
    private int start = 0;

    public FriendlistAcPresenter(BaseActivity mContext) {
        super(mContext);
    }


    public void initData() {
        getView().getBlackRv().setLayoutManager(new MyLinearLayoutManager(mContext));
        adapter = new FriendlistAcAdapter();
        getView().getBlackRv().setAdapter(adapter);

        getView().getRefreshFind().setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;

            getMyTeam();

            getView().getRefreshFind().finishRefresh();
        });
        getView().getRefreshFind().setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                page++;
                getMyTeam();
            }
            getView().getRefreshFind().finishLoadMore();
        });
        // autoRefresh fires the refresh listener above, so the first load goes through the page-1
        // path.
        getView().getRefreshFind().autoRefresh();

    }

    public void getMyTeam() {
        UIhelper.showLoadingDialog(mContext);
        HashMap map = new HashMap();
        map.put("page", page);
        ApiRetrofit.getInstance().myTeam(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        hasmore = bean.getData().isHasNext();
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        if (page == 1) {
                            data.clear();
                            setSum.clear();
                        }
                        // Example: with 20 rows shown and a page of 10 where 2 user ids repeat,
                        // start is 20 and 8 rows are added, so the adapter is told of 8 inserts at
                        // position 20.
                        start = data.size();
                        // skip users already in the list
                        for (TeamBean.DataBean s : bean.getData().getData()) {
                            if (setSum.add(s.getUser_id())) {
                                data.add(s);
                            }
                        }
                        adapter.setData(data);
                        // Page 1 may replace earlier rows, so only later pages use the narrower
                        // insert notification.
                        if (page > 1) {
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
}
