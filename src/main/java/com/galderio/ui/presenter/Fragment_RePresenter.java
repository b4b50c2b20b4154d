/*
 * Drives a two-column staggered grid of SquareBean entries from getSquare, together with a banner
 * filled by getBanner. Paging works like this: refresh loads page 1, load-more advances the page,
 * and setSum drops user ids already shown. When is_pay is not "1", load-more is gated at the
 * nex_page_show_mkf page and item taps build a WalkPopWiondow. When is_pay is "1", taps open
 * LxSuccessPopWiondow for unlocked items, or LxPopWiondow, whose callback calls unlock. initData
 * creates the adapter and starts the first list and banner loads; Refresh reloads the banner every
 * time but the list only when it is empty.
 */
package com.galderio.ui.presenter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galderio.R;
import com.galderio.app.api.ApiRetrofit;
import com.galderio.bean.ImgsBean;
import com.galderio.bean.SquareBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.Fragment_ReView;
import com.galderio.util.ImageLoaderUtil;
import com.galderio.util.Tools;
import com.galderio.util.UIhelper;
import com.galderio.view.activity.Big_Image_Activity;
import com.galderio.view.activity.Login_Pay_Activity;
import com.galderio.view.activity.Qb_Activity;
import com.galderio.view.activity.WebViewActivity;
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

public class Fragment_RePresenter extends BasePresenter<Fragment_ReView> implements HomeFrAdapter.LxListener {

    /**
     * Grid rows; null until the first successful getSquare response.
     */
    private List<SquareBean.DataBean> data;
    /**
     * Every write here stores true, so each refresh callback reloads page 1.
     */
    private boolean canefresh = true;
    private int page = 1;
    private boolean hasmore = true;
    private Set<String> setSum = new HashSet<String>();
    /**
     * Index where the latest page's rows start in data, used for range-insert notification.
     */
    private int start = 0;
    /**
     * Banner items from the most recent successful banner response; the click handler reads from
     * this list.
     */
    private List<ImgsBean> imgsBeans;

    public Fragment_RePresenter(BaseActivity context) {
        super(context);
    }

    Fragment_ReAdapter adapter;

    public void initData() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        getView().getRecommendRv().setLayoutManager(staggeredGridLayoutManager);
        adapter = new Fragment_ReAdapter();
        getView().getRecommendRv().setAdapter(adapter);
        getView().getRefreshFind().setOnRefreshListener(refreshlayout -> {
            if (canefresh) {
                page = 1;
                hasmore = true;
                getSquare();
            }
            canefresh = true;
            getView().getRefreshFind().finishRefresh();
        });
        getView().getRefreshFind().setOnLoadMoreListener(refreshlayout -> {
            View contentView = mContext.findViewById(android.R.id.content);
            View parent = ((ViewGroup) contentView).getChildAt(0);
            if (hasmore) {
                if (!Objects.equals(Tools.getSharedPreferencesValues(mContext, "is_pay"), "1")) {
                    // Example: with nex_page_show_mkf at 4, an unpaid user loads pages 1 to 4,
                    // then every further load-more builds the popup and page stays at 4.
                    if (Tools.getSharedPreferencesValues(mContext, "nex_page_show_mkf", 100) == page) {
                        WalkPopWiondow walkPopWiondow = new WalkPopWiondow(mContext, parent);
                        walkPopWiondow.setTg_listener(type -> {
                            if (type == 2) {
                                mContext.startActivity(new Intent(mContext, Login_Pay_Activity.class));
                            }
                        });
                    } else {
                        page++;
                        getSquare();
                    }
                } else {
                    page++;
                    getSquare();
                }
            }
            // The footer is finished at once, whether or not a fetch was started.
            getView().getRefreshFind().finishLoadMore();
        });
        adapter.setLxListener(Fragment_RePresenter.this);
        getView().getRefreshFind().autoRefresh();
        // The banner request runs in parallel with the first list load; neither waits for the
        // other.
        getBanner();
    }

    /**
     * Clears only the banner list; the grid's rows, paging state and canefresh are left as they
     * are.
     */
    public void clean() {
        if (imgsBeans != null) {
            imgsBeans.clear();
            adapter.notifyDataSetChanged();
        }
    }

    public void Refresh() {
        // The banner is reloaded on every call, but the grid only when it is empty.
        getBanner();
        canefresh = true;
        if (data == null || data.size() <= 0) {
            getView().getRefreshFind().autoRefresh();
        }
    }

    private void getBanner() {
        Map<String, Object> map = new HashMap<>();
        // Requests banner category "1".
        map.put("cid", "1");
        ApiRetrofit.getInstance().banner(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.isSuccess()) {
                        // The banner is rebuilt only on success; a failed response keeps whatever
                        // the banner showed before.
                        imgsBeans = res.getRows();
                        getView().getLoadRecycler().setBannerData(R.layout.banner_layout, imgsBeans);//绑定适配器
                        getView().getLoadRecycler().loadImage((banner, model, view, position) -> {
                            ImageView imageView = view.findViewById(R.id.image);
                            // Each banner image is loaded with a corner radius of 5.
                            ImageLoaderUtil.getInstance().loadRoundImage(mContext, ((ImgsBean) model).getImg(), imageView, 5);
                        });
                        getView().getLoadRecycler().setOnItemClickListener((banner, model, view, position) -> {
                            //设置广告条目点击事件
                            ImgsBean imgsBean = (ImgsBean) model;
                            // A banner with a URL opens WebViewActivity, passing its title and URL
                            // as extras; one without a URL opens the image viewer.
                            if (!Tools.isEmpty(imgsBean.getUrl())) {
                                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", imgsBean.getTitle()).putExtra("url", imgsBean.getUrl()));
                            } else {
                                ArrayList<ImgsBean> limgsBeans = new ArrayList<>();
                                // Marks the tapped banner with bid 1 and all others with -1 so the
                                // viewer can tell which one was tapped. Example: three banners
                                // with position 1 tapped give bids -1, 1, -1. The same objects in
                                // imgsBeans are changed.
                                for (int i = 0; i < imgsBeans.size(); i++) {
                                    if (position == i) {
                                        imgsBeans.get(i).setBid(1);
                                    } else {
                                        imgsBeans.get(i).setBid(-1);
                                    }
                                    limgsBeans.add(imgsBeans.get(i));
                                }
                                mContext.startActivity(new Intent(mContext, Big_Image_Activity.class).putExtra("ImgsBean", limgsBeans));
                            }
                        });
                    }
                }, this::loginError);
    }

    private void getSquare() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        ApiRetrofit.getInstance().getSquare(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Results are handled on the main thread; errors go to loginError.
                    UIhelper.stopLoadingDialog();
                    if (res.isSuccess()) {
                        hasmore = res.getData().isHasNext();
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        // Page 1 replaces the list, and the seen-id set is cleared with it.
                        if (page == 1) {
                            data.clear();
                            setSum.clear();
                        }
                        start = data.size();
                        for (SquareBean.DataBean datum : res.getData().getData()) {
                            // Set.add is false for a user id already listed, so repeats from later
                            // pages are skipped. Example: 30 rows listed, and page 3 returns 10
                            // rows with 3 repeats, so 7 are appended at start = 30.
                            if (setSum.add(datum.getUser_id())) {
                                data.add(datum);
                            }
                        }
                        adapter.setData(data);
                        // Later pages notify only the appended range, for example (30, 7); page 1
                        // redraws everything.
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
            // Already unlocked entries show the success popup directly, without a server call.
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
     * Unlocks the entry by its user id; on success it marks the local item unlocked and shows the
     * success popup, so later taps skip the purchase popup.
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
