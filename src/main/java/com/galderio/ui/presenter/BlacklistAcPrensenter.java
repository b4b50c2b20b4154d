/*
 * Loads the paged block list into a RecyclerView and lets entries be removed. The refresh layout's
 * pull-to-refresh and load-more callbacks set page and hasmore, then call getBlackList. Its
 * response fills the shared data list, drops repeated user ids through setSum and tells the
 * adapter which rows changed. As the adapter's RemoverInter, removerOnclick removes a user through
 * the API and then reloads from the first page.
 */
package com.galderio.ui.presenter;

import com.galderio.app.api.ApiRetrofit;
import com.galderio.bean.BlackBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.BlacklistAcView;
import com.galderio.util.MyLinearLayoutManager;
import com.galderio.util.UIhelper;
import com.galderio.view.adapter.BlacklistAcAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BlacklistAcPrensenter extends BasePresenter<BlacklistAcView> implements BlacklistAcAdapter.RemoverInter {
    BlacklistAcAdapter adapter;
    private List<BlackBean.DataBean> data;
    private int page = 1;
    private boolean hasmore = true;
    private Set<String> setSum = new HashSet<>();//数据去重的Set
    /**
     * Size of data before the latest page was appended, which is the index of the first newly
     * inserted row.
     */
    private int start = 0;

    public BlacklistAcPrensenter(BaseActivity context) {
        super(context);
    }

    public void initData() {
        getView().getRecommendRv().setLayoutManager(new MyLinearLayoutManager(mContext));
        adapter = new BlacklistAcAdapter();
        getView().getRecommendRv().setAdapter(adapter);
        // Resets paging to the first page. finishRefresh runs at once, before the request answers,
        // and the response later calls finishRefresh(1000) as well.
        getView().getRefreshFind().setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            getBlackList();
            getView().getRefreshFind().finishRefresh();

        });
        getView().getRefreshFind().setOnLoadMoreListener(refreshLayout -> {
            // Once the server reports no next page, load-more only closes the footer and sends no
            // request.
            if (hasmore) {
                page++;
                getBlackList();
            }
            getView().getRefreshFind().finishLoadMore();
        });
        // Fires the refresh listener above, which loads page 1.
        getView().getRefreshFind().autoRefresh();
        adapter.setRemoverInter(this);
    }

    /**
     * 拉黑列表
     */
    public void getBlackList() {
        UIhelper.showLoadingDialog(mContext);
        HashMap map = new HashMap<>();
        map.put("page", page);
        ApiRetrofit.getInstance().getBlackList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            UIhelper.stopLoadingDialog();
            if (data.isSuccess()) {
                hasmore = data.getData().isHasNext();
                // The lambda parameter data shadows the field, hence the qualified name; the list
                // is created on the first successful response.
                if (BlacklistAcPrensenter.this.data == null) {
                    BlacklistAcPrensenter.this.data = new ArrayList<>();
                }
                //判断如果是第一页就清空原数据
                if (page == 1) {
                    BlacklistAcPrensenter.this.data.clear();
                    setSum.clear();
                }
                // Example: with 20 rows shown, page 2 returns 20 beans, 2 of whose user ids
                // already appear. start is then 20, 18 rows are added and
                // notifyItemRangeInserted(20, 18) is sent.
                start = BlacklistAcPrensenter.this.data.size();
                //填充进去的时候,判断list中是否有这条数据;
                for (BlackBean.DataBean bean : data.getData().getData()) {
                    if (setSum.add(bean.getUser_id())) {//返回true就说明list中没有这条数据;
                        BlacklistAcPrensenter.this.data.add(bean);
                    }
                }
                adapter.setData(BlacklistAcPrensenter.this.data);
                if (page > 1) {
                    // Inside a lambda, this still means the presenter, so this.data is the field,
                    // not the response.
                    adapter.notifyItemRangeInserted(start, this.data.size() - start);
                } else {
                    adapter.notifyDataSetChanged();
                }
                getView().getRefreshFind().finishRefresh(1000);
            } else {
                UIhelper.ToastMessage(data.getMsg());
            }
        }, this::loginError);
    }

    /**
     * 移除黑名单
     *
     * @param uid
     */
    @Override
    public void removerOnclick(String uid) {
        UIhelper.showLoadingDialog(mContext);
        Map map = new HashMap();
        map.put("id", uid);
        ApiRetrofit.getInstance().pullBlack(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            UIhelper.stopLoadingDialog();
            if (bean.isSuccess()) {
                // Resets paging so the auto refresh reloads the list from page 1.
                page = 1;
                hasmore = true;
                getView().getRefreshFind().autoRefresh();
            } else {
                UIhelper.ToastMessage(bean.getMsg());
            }
        }, this::loginError);
    }
}
