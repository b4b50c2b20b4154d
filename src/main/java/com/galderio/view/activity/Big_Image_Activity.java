/*
 * Shows a set of images full screen in a swipeable pager, with a page counter in the title.
 * initData reads a list of image beans from the intent extra ImgsBean and builds one zoomable view
 * per bean, loaded through Glide. It opens at the flagged image and updates the counter as pages
 * change. The left title icon closes the screen.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galderio.R;
import com.galderio.bean.ImgsBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.Big_Image_AcPresenter;
import com.galderio.ui.ui.Big_Image_AcView;
import com.galderio.util.Tools;
import com.galderio.util.ZoomImageView;
import com.galderio.view.adapter.BigViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class Big_Image_Activity extends BaseActivity<Big_Image_AcView, Big_Image_AcPresenter>
        implements Big_Image_AcView {


    @BindView(R.id.big_pager)
    ViewPager viewPager;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;


    /**
     * Index of the page to open on; it stays 0 unless some bean is flagged.
     */
    private int position = 0;
    private ArrayList<ImgsBean> imgsBean;

    @Override
    protected Big_Image_AcPresenter createPresenter() {
        return new Big_Image_AcPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        activityTitleIncludeCenterTv.setText("图片");
        // The extra must be present, because the loop below calls size() on it directly.
        imgsBean = (ArrayList<ImgsBean>) getIntent().getSerializableExtra("ImgsBean");
        List<View> list = new ArrayList<>();
        for (int i = 0; i < imgsBean.size(); i++) {
            // When several beans have bid 1 the last one wins, so bids 0,1,0,1 open on index 3.
            if (imgsBean.get(i).getBid() == 1) {
                position = i;
            }
            ZoomImageView imageView = new ZoomImageView(this);
            // Prefers the original image URL and falls back to img when Tools.isEmpty reports the
            // original as empty.
            if (!Tools.isEmpty(imgsBean.get(i).getOriginal_img())) {
                Glide.with(this).load(imgsBean.get(i).getOriginal_img()).into(imageView);
            } else {
                Glide.with(this).load(imgsBean.get(i).getImg()).into(imageView);
            }
            list.add(imageView);
        }
        BigViewAdapter bigViewAdapter = new BigViewAdapter(list);
        viewPager.setAdapter(bigViewAdapter);
        viewPager.setCurrentItem(position);
        // The counter is one-based: index 3 of 4 images reads 4/4.
        activityTitleIncludeCenterTv.setText((position + 1) + "/" + imgsBean.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                activityTitleIncludeCenterTv.setText((position + 1) + "/" + imgsBean.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.big_image_activity;
    }
}
