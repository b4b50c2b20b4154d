/*
 * Shows a page in a WebView. initData sets the title from the title extra, or a fixed default when
 * there is none, keeps any token extra, and passes the url extra to the presenter's initData.
 * getMyWeb exposes the bound WebView through the WebViewAcView interface, and the back icon closes
 * the screen.
 */
package com.galderio.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.WebViewAcPresenter;
import com.galderio.ui.ui.WebViewAcView;

public class WebViewActivity extends BaseActivity<WebViewAcView, WebViewAcPresenter> implements WebViewAcView {

    String token;
    /**
     * title starts empty and is replaced only when the title extra is present. token stays null
     * without its extra.
     */
    String title = "";
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.my_web)
    WebView myWeb;

    @Override
    protected WebViewAcPresenter createPresenter() {
        return new WebViewAcPresenter(this);
    }


    @Override
    public void initData() {
        super.initData();
        if (getIntent().hasExtra("title")) {
            this.title = getIntent().getStringExtra("title");
            activityTitleIncludeCenterTv.setText(title);
        } else {
            activityTitleIncludeCenterTv.setText("协议");
        }
        if (getIntent().hasExtra("token")) {
            this.token = getIntent().getStringExtra("token");

        }
        mPresenter.initData(getIntent().getStringExtra("url"));

    }


    @Override
    protected int provideContentViewId() {
        return R.layout.webviewactivity;
    }


    /**
     * Only the back icon is bound, so the switch has a single case.
     */
    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    @Override
    public WebView getMyWeb() {
        return myWeb;
    }

}
