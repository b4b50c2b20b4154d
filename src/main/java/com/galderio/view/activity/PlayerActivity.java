/*
 * Full-screen video playback built on the PlayerAcView contract. initData reads the URL from the
 * intent and starts playback, and the back icon closes the screen.
 */
package com.galderio.view.activity;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.PlayerAcPresenter;
import com.galderio.ui.ui.PlayerAcView;

/**
 * Plays the video at the "url" extra with the platform VideoView and its MediaController.
 */
public class PlayerActivity extends BaseActivity<PlayerAcView, PlayerAcPresenter> implements PlayerAcView {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.video_view)
    VideoView videoView;

    @Override
    protected int provideContentViewId() {
        return R.layout.player_activity;
    }

    @Override
    protected PlayerAcPresenter createPresenter() {
        return new PlayerAcPresenter(PlayerActivity.this);
    }

    @Override
    public void initData() {
        super.initData();
        String url = getIntent().getStringExtra("url");
        // The controller is attached before the URI is set, so its play and seek bar act on this
        // video.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(url));
        // start can be called before the video is prepared; VideoView remembers the request and
        // begins playing once preparation completes.
        videoView.start();
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }
}
