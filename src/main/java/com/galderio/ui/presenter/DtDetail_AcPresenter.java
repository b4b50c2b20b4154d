/*
 * Loads a post's comments page by page into a RecyclerView and posts new ones. initData stores the
 * post id and wires the controls: pull-to-refresh reloads page 1, and load-more fetches the next
 * page while hasmore holds. It then triggers a refresh. getComm merges each page into the shared
 * data list and drops any comment whose create_time was already seen, and commint reloads from
 * page 1 after a successful post.
 */
package com.galderio.ui.presenter;

import com.galderio.app.api.ApiRetrofit;
import com.galderio.bean.CommentsBeam;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.DtDetail_AcView;
import com.galderio.util.MyLinearLayoutManager;
import com.galderio.util.UIhelper;
import com.galderio.view.adapter.DtCommentAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 动态详情
 */
public class DtDetail_AcPresenter extends BasePresenter<DtDetail_AcView> {
    DtCommentAdapter adapter;
    private List<CommentsBeam.DataBean> data;
    private int page = 1;
    private boolean hasmore = true;
    /**
     * Holds the create_time values already shown; it is cleared on page 1 so that a refresh
     * restarts deduplication.
     */
    private Set<String> setSum = new HashSet<>();
    /**
     * Size of data before a page is merged, used as the insertion point for partial adapter
     * updates.
     */
    private int start = 0;
    private String id;

    public DtDetail_AcPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 初始化信息
     *
     * @param id
     */
    public void initData(String id) {
        this.id = id;
        adapter = new DtCommentAdapter();
        getView().getDtRv().setLayoutManager(new MyLinearLayoutManager(mContext));
        getView().getDtRv().setAdapter(adapter);
        //下拉刷新
        getView().getRefreshFind().setOnRefreshListener(refreshLayout -> {
            //显示加载框
            UIhelper.showLoadingDialog(mContext);
            page = 1;
            hasmore = true;
            getComm();
            // The refresh indicator stops at once; the loading dialog, closed when the response
            // arrives, covers the request.
            getView().getRefreshFind().finishRefresh();
        });
        //上拉加载
        getView().getRefreshFind().setOnLoadMoreListener(refreshLayout -> {

            // hasmore comes from the last response, so no request is made past the last page, and
            // the indicator is stopped either way.
            if (hasmore) {
                UIhelper.showLoadingDialog(mContext);
                page++;
                getComm();
            }
            getView().getRefreshFind().finishLoadMore();
        });
        getView().getRefreshFind().autoRefresh();
    }

    /**
     * 获取动态评论
     */
    public void getComm() {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("id", id);
        bodyParams.put("page", page);
        ApiRetrofit.getInstance().comments(bodyParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        hasmore = bean.getData().isHasNext();
                        if (data == null) {
                            data = new ArrayList<CommentsBeam.DataBean>();
                        }
                        if (page == 1) {
                            data.clear();
                            setSum.clear();
                        }
                        // Comments whose create_time is already in setSum are skipped. For
                        // example, with 20 items shown and a page of 20 that holds 2 seen times,
                        // start is 20 and 18 rows are inserted from position 20.
                        start = data.size();
                        for (CommentsBeam.DataBean dataBean : bean.getData().getData()) {
                            if (setSum.add(dataBean.getCreate_time())) {
                                data.add(dataBean);
                            }
                        }
                        adapter.setData(data);
                        // Later pages notify only the inserted range, while page 1 replaces the
                        // whole list.
                        if (page > 1) {
                            adapter.notifyItemRangeInserted(start, data.size() - start);//局部更新
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError);
    }

    /**
     * 执行提交评论
     *
     * @param content 评论内容
     */
    public void commint(String content) {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("posts_id", id);
        bodyParams.put("content", content);
        ApiRetrofit.getInstance().postComment(bodyParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // On success the input is cleared and comments reload from page 1 so the
                        // new one appears; a failed response shows nothing.
                        getView().getDtEdt().setText("");
                        page = 1;
                        getComm();
                    }
                }, this::loginError);
    }
}
