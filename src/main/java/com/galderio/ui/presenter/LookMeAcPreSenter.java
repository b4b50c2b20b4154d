/*
 * Shows a paged, de-duplicated list of LookMeBean entries in a RecyclerView, with pull-to-refresh
 * and load-more. Refresh resets page to 1, and load-more moves to the next page while the last
 * response reported more. getLook merges each page into data, skipping any user_id already listed.
 * It then notifies the adapter with a range insert for later pages or a full change for page 1.
 */
package com.galderio.ui.presenter;

import com.galderio.app.api.ApiRetrofit;
import com.galderio.bean.LookMeBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.LookMeAcView;
import com.galderio.util.MyLinearLayoutManager;
import com.galderio.util.UIhelper;
import com.galderio.view.adapter.LookMeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LookMeAcPreSenter extends BasePresenter<LookMeAcView> {
    LookMeAdapter adapter;
    /**
     * Page numbers start at 1; page 1 means the list is rebuilt from scratch.
     */
    private int page = 1;
    /**
     * Updated from hasNext on each successful response, and it gates whether load-more advances
     * page.
     */
    private boolean hasmore=true;
    public LookMeAcPreSenter(BaseActivity context) {
        super(context);
    }

    public void initData() {
        getView().getRecommendRv().setLayoutManager(new MyLinearLayoutManager(mContext));
        adapter = new LookMeAdapter();



        getView().getRecommendRv().setAdapter(adapter);

        getView().getRefreshFind().setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore=true;
            getLook();
            // The refresh indicator is finished right after the request is issued, not when the
            // response arrives.
            getView().getRefreshFind().finishRefresh();
        });
        getView().getRefreshFind().setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                page++;
            }
            getLook();
            getView().getRefreshFind().finishLoadMore();
        });
        // autoRefresh triggers the refresh listener, which loads the first page.
        getView().getRefreshFind().autoRefresh();
    }
    /**
     * Created lazily on the first successful response and handed to the adapter each time.
     */
    private List<LookMeBean.DataBean> data;
    /**
     * Holds the user_id of every entry in data, so an id already shown is not added again.
     */
    private Set<String> setSum=new HashSet<>();
    /**
     * The size of data before the current page was appended; it is the start of the inserted
     * range.
     */
    private int start=0;
    public void getLook() {
        UIhelper.showLoadingDialog(mContext);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        ApiRetrofit.getInstance().getLook(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        hasmore = bean.getData().isHasNext();
                        if (data == null) {
                            data = new ArrayList();
                        }
                        // Page 1 clears both the list and the seen ids, so entries from an earlier
                        // load cannot block the fresh results.
                        if (page == 1) {
                            data.clear();
                            setSum.clear();
                        }
                         // For example, if data holds 20 entries and page 3 returns 10 with 2 ids
                         // already seen, 8 are appended and the adapter is told that 8 items were
                         // inserted at position 20.
                         start= data.size();
                        for (LookMeBean.DataBean dataBean : bean.getData().getData()) {
                            if (setSum.add(dataBean.getUser_id())){
                                data.add(dataBean);
                            }
                        }
                        adapter.setData(data);
                        if (page > 1) {
                            adapter.notifyItemRangeInserted(start,data.size()-start);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // This closes the refresh indicator again, with a 1000 ms delay.
                        getView().getRefreshFind().finishRefresh(1000);
                    } else {
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError);
    }
}
