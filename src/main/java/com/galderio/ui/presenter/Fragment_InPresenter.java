/*
 * Shows a paged feed of posts, filtered by a cached tag_id when one exists, and handles likes sent
 * from the adapter. Pull-to-refresh and load-more drive getTag, which merges each page into the
 * shared data list and keeps at most one post per user_id. For unpaid users, load-more stops at a
 * configured page and shows a popup instead of fetching. clean empties the list and suppresses the
 * next refresh, while Refresh re-enables refreshing and reloads only when the list is empty.
 */
package com.galderio.ui.presenter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.galderio.app.api.ApiRetrofit;
import com.galderio.bean.DTListBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.Fragment_InVIew;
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
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 最新
 */
public class Fragment_InPresenter extends BasePresenter<Fragment_InVIew> implements Fragment_NewAdapter.NewIntersat {
    Fragment_NewAdapter adapter;
    private List<DTListBean.DataBean> data;
    /**
     * When false, the next pull-to-refresh skips fetching once, and the refresh handler then sets
     * it back to true.
     */
    private boolean canefresh = true;
    private int page = 1;
    private boolean hasmore = true;
    private Set<String> setSum = new HashSet<>();
    private int start = 0;
    public Fragment_InPresenter(BaseActivity context) {
        super(context);
    }

    public void initData(){
        getView().getRecommendRv().setLayoutManager(new MyLinearLayoutManager(mContext));
        adapter=new Fragment_NewAdapter();
        getView().getRecommendRv().setAdapter(adapter);

        //下拉刷新
        getView( ).getRefreshFind().setOnRefreshListener(refreshLayout -> {
            if(canefresh){
                page=1;
                hasmore = true;
                getTag();
            }
            canefresh=true;
            getView().getRefreshFind().finishRefresh();
        });
        //上拉加载
        getView().getRefreshFind().setOnLoadMoreListener(refreshLayout ->{
            ViewGroup contentView = mContext.findViewById(android.R.id.content);
            View view = contentView.getChildAt(0);
            if(hasmore){
                // If the "is_pay" preference is not "1" and the page stored under
                // "nex_page_show_mkf" (default 100) equals the current page, a popup appears and
                // page is not advanced. With a stored value of 3 and page 3, every load-more shows
                // the popup instead of loading page 4.
                if(!Objects.equals(Tools.getSharedPreferencesValues(mContext,"is_pay"),"1"))
                {
                    if(Tools.getSharedPreferencesValues(mContext,"nex_page_show_mkf",100) == page){
                        WalkPopWiondow popwindow = new WalkPopWiondow(mContext,view);
                        popwindow.setTg_listener(type -> {
                            // Only popup type 2 opens Login_Pay_Activity; other types do nothing
                            // here.
                            if(type==2){
                                mContext.startActivity(new Intent(mContext, Login_Pay_Activity.class));
                            }
                        });
                    }else{
                        page++;
                        getTag();
                    }
                }else{
                    page++;
                    getTag();
                }
            }
            getView( ).getRefreshFind().finishLoadMore();
        });
        adapter.setNewIntersat(this);
        getView( ).getRefreshFind().autoRefresh();
    }

    /**
     * 刷新
     */
    public void Refresh() {
        canefresh=true;
        // An empty or never-loaded list triggers a refresh, and a list that already has items is
        // left as is.
        if (data == null || data.size()<=0){
            getView( ).getRefreshFind().autoRefresh();
        }
    }

    /**
     * 清空数据
     */
    public void clean() {
        canefresh=false;
        if(data!=null){
            data.clear();
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * 获取标签的动态
     */
    public void getTag() {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> bodyParams = new HashMap<>();
        // tag_id is sent only when the preference is non-empty; otherwise only page is sent.
        if(!Tools.isEmpty(Tools.getSharedPreferencesValues(mContext,"tag_id"))){
            bodyParams.put("tag_id", Tools.getSharedPreferencesValues(mContext,"tag_id"));
        }
        bodyParams.put("page", page);
        ApiRetrofit.getInstance().lists(bodyParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        hasmore=bean.getData().isHasNext();
                        if(data==null){
                            data=new ArrayList<DTListBean.DataBean>();
                        }
                        if(page==1){
                            data.clear();
                            setSum.clear();
                        }
                        start = data.size();
                        for (DTListBean.DataBean dataBean : bean.getData().getData()) {
                            // Deduplication is by user_id, so each user contributes at most one
                            // post across all pages since the last page-1 load.
                            if(setSum.add(dataBean.getUser_id())){
                                data.add(dataBean);
                            }
                        }
                        adapter.setData(data);
                        if(page>1){
                            adapter.notifyItemRangeInserted(start, data.size() - start);
                        }else{
                            adapter.notifyDataSetChanged();
                        }
                        // The refresh is finished again here with a 1000 ms delay, on top of the
                        // immediate finish in the refresh listener.
                        getView().getRefreshFind().finishRefresh(1000);
                    } else {
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError);
    }

    /**
     * 点赞
     * @param posstion
     */
    @Override
    public void onclick(int posstion) {
        Map<String, Object> bodyParams = new HashMap<>();
        // posstion indexes the shared data list, so it must match the adapter's current rows.
        bodyParams.put("id", data.get(posstion).getId());

        ApiRetrofit.getInstance().POSTUP(bodyParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // On success the like flag flips and the count follows the new state. A
                        // post with is_up 0 and up_num 5 becomes is_up 1 and up_num 6, and a
                        // second success takes it back to 0 and 5.
                        data.get(posstion).setIs_up(data.get(posstion).getIs_up()==1? 0:1);
                        data.get(posstion).setUp_num(data.get(posstion).getIs_up()==1? data.get(posstion).getUp_num()+1:data.get(posstion).getUp_num()-1);
                        adapter.notifyItemChanged(posstion);
                    }
                }, this::loginError);

    }
}
