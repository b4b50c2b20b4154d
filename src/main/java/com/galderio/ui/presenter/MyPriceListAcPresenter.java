/*
 * Pages through the user's money records filtered by a fixed keyword, with pull-to-refresh and
 * load-more. initData sets up the list and the refresh callbacks and starts a refresh. moneyDetail
 * requests the current page, replaces or appends rows in data, then notifies the adapter.
 */
package com.galderio.ui.presenter;

import com.galderio.app.api.ApiRetrofit;
import com.galderio.bean.MoneyDeailBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.MyPriceListAcView;
import com.galderio.util.MyLinearLayoutManager;
import com.galderio.util.UIhelper;
import com.galderio.view.adapter.Price_AcAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyPriceListAcPresenter extends BasePresenter<MyPriceListAcView> {
    Price_AcAdapter adapter;
    private List<MoneyDeailBean.DataBean> data;
    private int page = 1;
    private boolean hasmore = true;
    /**
     * create_time values already shown since the last page-1 load.
     */
    private Set<String> setSum = new HashSet<>();
    /**
     * Size of data before the current page was appended, used as the insert position.
     */
    private int start=0;
    public MyPriceListAcPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void initData() {
        getView().getBlackRv().setLayoutManager(new MyLinearLayoutManager(mContext));
        adapter = new Price_AcAdapter();
        getView().getBlackRv().setAdapter(adapter);
        // Ends the spinner immediately; the response handler later calls finishRefresh(1000)
        // again.
        getView().getRefreshFind().setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            moneyDetail();
            getView().getRefreshFind().finishRefresh();
        });
        getView().getRefreshFind().setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                page++;
                moneyDetail();
            }
            getView().getRefreshFind().finishLoadMore();
        });
        getView().getRefreshFind().autoRefresh();
    }

    public void moneyDetail() {
        UIhelper.showLoadingDialog(mContext);

        Map map = new HashMap<>();
        // The same fixed keyword is sent with every page, so only records matching it are listed.
        map.put("keyword","奖励");
        map.put("page", page);
        ApiRetrofit.getInstance().moneyDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        hasmore = bean.getData().isHasNext();
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        // Page 1 clears both the rows and the seen keys, so a refresh starts from
                        // empty.
                        if (page == 1) {
                            data.clear();
                            setSum.clear();
                        }
                        start=data.size();
                        for (MoneyDeailBean.DataBean b : bean.getData().getData()) {
                            // Rows are keyed by create_time, so of two records with the same time
                            // only the first is kept, even within one page.
                            if (setSum.add(b.getCreate_time())) {
                                data.add(b);
                            }
                        }
                        adapter.setData(data);
                        // Appended pages notify only the new range starting at the old size; page
                        // 1 redraws everything.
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
}
