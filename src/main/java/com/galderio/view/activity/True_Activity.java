/*
 * Screen whose behaviour depends on the int extra sex, read once in initData into a field that
 * onViewClicked checks later. With sex 1, which is also the default when the extra is missing, the
 * underlined tiaoguo_tv stays visible and next_tv opens MainActivity. With any other value,
 * tiaoguo_tv is hidden and next_tv starts ImagePicker.takePhoto, just as tapping true_iv does. A
 * picked photo is shown in trueIv through Glide and its path is handed to the presenter's
 * getQiNiuToken. tiaoguo_tv stores start_login as "0" and calls the presenter's connect.
 */
package com.galderio.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galderio.MainActivity;
import com.galderio.R;
import com.galderio.app.MyApp;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.True_AcPresenter;
import com.galderio.ui.ui.True_Acview;
import com.galderio.util.Tools;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.ArrayList;

public class True_Activity extends BaseActivity<True_Acview, True_AcPresenter> implements True_Acview {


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
    @BindView(R.id.true_iv)
    ImageView trueIv;
    @BindView(R.id.tishi_tv)
    TextView tishiTv;
    @BindView(R.id.tiaoguo_tv)
    TextView tiaoguoTv;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.login_layout)
    ConstraintLayout loginLayout;

    /**
     * Only the value 1 is special. SettingActivity sends -1, so 1 applies only when a caller omits
     * the extra.
     */
    private int sex;
    @Override
    protected True_AcPresenter createPresenter() {
        return new True_AcPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        // Underline is added to the paint's existing flags.
        tiaoguoTv.getPaint().setFlags(tiaoguoTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The right icon of the shared title bar is not used on this screen.
        activityTitleIncludeRightIv.setVisibility(View.GONE);

        sex = getIntent().getIntExtra("sex",1);

        // Example: arriving from SettingActivity with -1 hides tiaoguo_tv, leaving next_tv and
        // true_iv as the ways forward.
        if (sex != 1){
            tiaoguoTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.true_activity;
    }


    @OnClick({R.id.activity_title_include_left_iv, R.id.next_tv, R.id.tiaoguo_tv,R.id.true_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.next_tv:
                // When sex is 1, MainActivity is started and no finish() follows, so this screen
                // stays on the back stack.
                if (sex == 1){
                    startActivity(new Intent(True_Activity.this, MainActivity.class));
                }else {
                    ImagePicker.takePhoto(this, null, false, new OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                            // An empty result leaves trueIv and the presenter untouched. Otherwise
                            // only the first item is used.
                            if (items.size() <= 0){
                                return;
                            }
                            // The preview loads from the local path, and the presenter receives
                            // the same path.
                            Glide.with(True_Activity.this).load(items.get(0).getPath()).into(trueIv);
                            mPresenter.getQiNiuToken(items.get(0).getPath());
                        }
                    });
                }

                break;

            case R.id.tiaoguo_tv:
                // start_login is written to shared preferences as "0" before the presenter's
                // connect is called.
                Tools.setSharedPreferencesValues(MyApp.applicationContext, "start_login", "0");
                mPresenter.connect();
                break;

            case R.id.true_iv:
                // Same pick-and-upload flow as next_tv when sex is not 1, but tapping the image
                // works whatever sex is.
                ImagePicker.takePhoto(this, null, false, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        if (items.size() <= 0){
                            return;
                        }
                        Glide.with(True_Activity.this).load(items.get(0).getPath()).into(trueIv);
                        mPresenter.getQiNiuToken(items.get(0).getPath());
                    }
                });
                break;
        }
    }


}
