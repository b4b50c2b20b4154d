/*
 * Shows the detail screen for one post, which another screen passes in as a DTListBean.DataBean
 * under the intent extra "bean". initData fills the header, text, tag, location and image banner
 * from that bean, then hands the post id to DtDetail_AcPresenter to load the rest. The presenter
 * reaches the comment list, refresh layout and input box through the three getters. onViewClicked
 * handles back, private chat, profile, report, like and sending a comment. Dz keeps the like icon
 * and count in step with the server's answer. The @BindView fields are filled by
 * DtDetail_Activity_ViewBinding.
 */
package com.galderio.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderio.R;
import com.galderio.app.api.ApiRetrofit;
import com.galderio.bean.DTListBean;
import com.galderio.bean.ImgsBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.DtDetail_AcPresenter;
import com.galderio.ui.ui.DtDetail_AcView;
import com.galderio.util.ImageLoaderUtil;
import com.galderio.util.LogUtils;
import com.galderio.util.Tools;
import com.galderio.util.UIUtils;
import com.galderio.util.UIhelper;
import com.galderio.view.popwindows.WalkPopWiondow;
import com.stx.xhb.xbanner.XBanner;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DtDetail_Activity extends BaseActivity<DtDetail_AcView, DtDetail_AcPresenter> implements DtDetail_AcView{
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.include_title_v)
    View includeTitleV;
    @BindView(R.id.include_title_layout)
    RelativeLayout includeTitleLayout;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.dz_tv)
    TextView dzTv;
    @BindView(R.id.other_recycler)
    XBanner otherRecycler;
    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.skill_tv)
    TextView skillTv;
    @BindView(R.id.skill_layout)
    LinearLayout skillLayout;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.sl_layout)
    LinearLayout slLayout;
    @BindView(R.id.pl_iv)
    ImageView plIv;
    @BindView(R.id.dt_rv)
    RecyclerView dtRv;
    @BindView(R.id.dt_edt)
    EditText dtEdt;
    @BindView(R.id.send_iv)
    ImageView sendIv;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.dt_layout)
    RelativeLayout dt_layout;
    /**
     * The post being shown; initData sets it, and it must be non-null before any click handler
     * except back runs, because most of them read it.
     */
    private DTListBean.DataBean dataBean;
    @Override
    protected int provideContentViewId() {
        return R.layout.dtdetail_activity;
    }

    @Override
    protected DtDetail_AcPresenter createPresenter() {
        return new DtDetail_AcPresenter(this);
    }

    /**
     * Expects the "bean" extra to be present; if it is missing, dataBean is null and the next use
     * of it throws a NullPointerException.
     */
    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeRightIv.setImageResource(R.mipmap.dt_pl);
        activityTitleIncludeCenterTv.setText("动态详情");
        dataBean =  (DTListBean.DataBean)getIntent().getSerializableExtra("bean");
        ImageLoaderUtil.getInstance().loadCircleImage(DtDetail_Activity.this, dataBean.getUser_header_img(), headIv);
        nameTv.setText(dataBean.getUser_name());
        time_tv.setText(dataBean.getCreate_time());
        // An is_up value of 1 shows the dianzan_xz icon, and any other value shows dianzan.
        // setBounds is required because setCompoundDrawables draws nothing for a drawable with
        // empty bounds.
        if (dataBean.getIs_up()==1){
            Drawable drawable= getResources().getDrawable(R.mipmap.dianzan_xz);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            dzTv.setCompoundDrawables(drawable,null,null,null);
        }else {
            Drawable drawable= getResources().getDrawable(R.mipmap.dianzan);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            dzTv.setCompoundDrawables(drawable,null,null,null);
        }
        // The count is concatenated with an empty string so setText receives text rather than a
        // number it would treat as a resource id.
        dzTv.setText(dataBean.getUp_num()+"");
        contentTv.setText(dataBean.getTitle());
        // The check reads the tag object's name, but the text comes from getTag_name; when the
        // check fails, skillTv keeps its layout text.
        if (!Tools.isEmpty(dataBean.getTag().getName())){
            skillTv.setText(dataBean.getTag_name());
        }
        // Distance and place are joined by a middle dot, giving "distance·place".
        cityTv.setText(dataBean.getDistance()+"·"+dataBean.getPlace());
        List<ImgsBean> bannerList =new ArrayList<>();
        ImgsBean imgsBean;
        // A post with a url becomes one banner item holding that url and the first image.
        // Otherwise each image becomes its own item: three images with no url give three items.
        if (!Tools.isEmpty(dataBean.getUrl())){
            imgsBean=new ImgsBean();
            imgsBean.setUrl(dataBean.getUrl());
            imgsBean.setImg(dataBean.getImgs().get(0));
            bannerList.add(imgsBean);
        }else {
            for (int i=0;i<dataBean.getImgs().size();i++){
                imgsBean=new ImgsBean();
                imgsBean.setImg(dataBean.getImgs().get(i));
                bannerList.add(imgsBean);
            }
        }
        // Each banner page inflates head_layout, and the loader below draws the item's image into
        // that page's R.id.image with rounded corners of radius 5.
        otherRecycler.setBannerData(R.layout.head_layout,bannerList);
        otherRecycler.loadImage((banner, model, view, position) -> {
            ImageView imageView=view.findViewById(R.id.image);
            ImageLoaderUtil.getInstance().loadRoundImage(DtDetail_Activity.this,((ImgsBean)model).getImg(),imageView,5);
        });
        // An item with a url opens WebViewActivity. Otherwise every item is marked, 1 for the
        // tapped position and -1 for the rest, and the whole list goes to Big_Image_Activity.
        // Tapping position 1 of three items gives bids -1, 1, -1.
        otherRecycler.setOnItemClickListener((banner, model, view, position) -> {
            ImgsBean imgsBean1= (ImgsBean) model;
            if (!Tools.isEmpty(imgsBean1.getUrl())){
                startActivity(new Intent(DtDetail_Activity.this, WebViewActivity.class).putExtra("title",imgsBean1.getTitle()).putExtra("url",imgsBean1.getUrl()));
            }else {
                ArrayList<ImgsBean> list=new ArrayList<>();
                for (int i=0;i<bannerList.size();i++){
                    if (position==i){
                        bannerList.get(i).setBid(1);
                    }else {
                        bannerList.get(i).setBid(-1);
                    }
                    list.add(bannerList.get(i));
                }
                startActivity(new Intent(DtDetail_Activity.this, Big_Image_Activity.class).putExtra("ImgsBean", list));
            }

        });
        // Concatenating with an empty string passes the id as text; a null id would become "null".
        mPresenter.initData(dataBean.getId()+"");
    }
    /**
     * Handles every clickable view listed in the annotation and tells them apart by id;
     * DtDetail_Activity_ViewBinding attaches the same handler to each of those views.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.sl_layout, R.id.head_iv, R.id.activity_title_include_right_iv, R.id.dz_tv,R.id.send_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.sl_layout:
                // Makes no chat attempt until the post has been loaded.
                if (dataBean==null)return;
                // Chat is allowed only when the stored "is_pay" value equals "1". Objects.equals
                // also treats a missing value as not equal. Otherwise a WalkPopWiondow anchored on
                // dt_layout is shown, and only a callback with state 2 opens Login_Pay_Activity.
                if (!Objects.equals(Tools.getSharedPreferencesValues(this, "is_pay"), "1")){
                    new WalkPopWiondow(this,dt_layout).setTg_listener(state -> {
                        if (state==2){
                            startActivity(new Intent(DtDetail_Activity.this, Login_Pay_Activity.class));
                        }
                    });
                    return;
                }
                // Opens a private RongIM conversation, using the post author's user id as the
                // target and their name as the title.
                RongIM.getInstance().startConversation(DtDetail_Activity.this,
                        Conversation.ConversationType.PRIVATE,
                        dataBean.getUser_id(),
                        dataBean.getUser_name());
                break;
            case R.id.head_iv:
                // The profile and report screens both receive the post author's id under
                // "user_id".
                startActivity(new Intent(DtDetail_Activity.this, OtherUserInfo_Activity.class).putExtra("user_id",dataBean.getUser_id()));
                break;
            case R.id.activity_title_include_right_iv:
                startActivity(new Intent(DtDetail_Activity.this, Report_Activity.class).putExtra("user_id",dataBean.getUser_id()));
                break;
            case R.id.dz_tv:
                Dz();
                break;
            case R.id.send_iv:
                // Trimming makes a whitespace-only entry count as empty, so it only shows a toast
                // and nothing is sent.
                String msg =dtEdt.getText().toString().trim();
                if (Tools.isEmpty(msg)){
                    Toast.makeText(DtDetail_Activity.this, "请输入评论内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                mPresenter.commint(msg);
                break;
        }
    }

    /**
     * Sends the post id to POSTUP on an IO thread and handles the reply on the main thread. A
     * reply whose isSuccess is false changes nothing, and errors go to loginError.
     */
    public void Dz(){
        Map<String, String> maps = new HashMap<>();
        maps.put("id", dataBean.getId());
        ApiRetrofit.getInstance().POSTUP(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    if (baseBean.isSuccess()){
                        // The flag is flipped first, and the count then follows the new flag:
                        // is_up 0 with count 5 becomes 1 with 6, and is_up 1 with count 6 becomes
                        // 0 with 5.
                        dataBean.setIs_up(dataBean.getIs_up()==1?0:1);
                        dataBean.setUp_num(dataBean.getIs_up()==1?dataBean.getUp_num()+1:dataBean.getUp_num()-1);
                        if (dataBean.getIs_up()==1){
                            Drawable drawable= getResources().getDrawable(R.mipmap.dianzan_xz);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                            dzTv.setCompoundDrawables(drawable,null,null,null);
                        }else {
                            Drawable drawable= getResources().getDrawable(R.mipmap.dianzan);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                            dzTv.setCompoundDrawables(drawable,null,null,null);
                        }
                        dzTv.setText(dataBean.getUp_num()+"");

                    }
                },this::loginError);
    }

    /**
     * Logs the error, shows its localized message as a toast and closes any loading dialog that
     * UIhelper has open.
     */
    public void loginError(Throwable e) {
        LogUtils.e(e.getLocalizedMessage());
        UIUtils.showToast(e.getLocalizedMessage());
        UIhelper.stopLoadingDialog();
    }
    /**
     * These getters let the presenter fill the comment list, control the refresh layout and read
     * or reset the input box.
     */
    @Override
    public RecyclerView getDtRv() {
        return dtRv;
    }

    @Override
    public SmartRefreshLayout getRefreshFind() {
        return refreshFind;
    }

    @Override
    public EditText getDtEdt() {
        return dtEdt;
    }
}
