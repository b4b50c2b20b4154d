/*
 * Screen where a user completes a profile: layout views are bound to fields, taps go to a
 * presenter, and the presenter reads and writes those views through the Complete_AcView getters.
 * The sex passed in the launching intent decides which optional controls show, and initData hands
 * it to the presenter. Tapping the head image opens a single-image picker and passes the chosen
 * file's path to the presenter's upload-token request.
 */
package com.galderio.view.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.R;
import com.galderio.app.MyApp;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.Complete_AcPresenter;
import com.galderio.ui.ui.Complete_AcView;
import com.galderio.util.Tools;
import com.galderio.util.WeChatPresenter;
import com.galderio.util.WebpUtil;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

public class Complete_Activity extends BaseActivity<Complete_AcView, Complete_AcPresenter> implements Complete_AcView {
    @BindView(R.id.toptv)
    TextView toptv;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.name_edt)
    EditText nameEdt;
    @BindView(R.id.birthday_tv)
    TextView birthdayTv;
    @BindView(R.id.birthday_edt)
    TextView birthdayEdt;
    @BindView(R.id.lx_tv)
    TextView lxTv;
    @BindView(R.id.id_edt)
    EditText idEdt;
    @BindView(R.id.id_layout)
    LinearLayout idLayout;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.login_layout)
    ConstraintLayout loginLayout;
    @BindView(R.id.check_iv)
    ImageView checkIv;
    @BindView(R.id.check_iv1)
    ImageView checkIv1;
    @BindView(R.id.lx_tv1)
    TextView lx_tv1;
         @BindView(R.id.qie_2)
     TextView qie_2;
    @BindView(R.id.qie_1)
    TextView qie_1;
    @Override
    protected Complete_AcPresenter createPresenter() {
        return new Complete_AcPresenter(this);
    }

    /**
     * One handler serves every clickable view. The two check images share a branch, so either one
     * toggles the same ID display.
     */
    @OnClick({R.id.birthday_edt, R.id.next_tv, R.id.head_iv, R.id.check_iv, R.id.check_iv1,R.id.qie_2,R.id.qie_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.birthday_edt:
                mPresenter.showBirthday();
                break;
            case R.id.next_tv:
                mPresenter.editInfo();
                break;
            case R.id.head_iv:
                Onclick();
                break;
            case R.id.check_iv:
            case R.id.check_iv1:
                mPresenter.showId();//显示隐藏用户ID
                break;
            case R.id.qie_2:
                mPresenter.changeImage();
                break;
            case R.id.qie_1:
                mPresenter.changeName();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed after the stored token is cleared, so the screen stays open while the
        // saved login is discarded.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            Tools.setSharedPreferencesValues(MyApp.applicationContext, "token", "");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {
        super.initData();
        // Defaults to 1 when the extra is missing. That value shows the two switch buttons and
        // hides both type labels and the ID row; any other value only hides the switch buttons.
        int sex = getIntent().getIntExtra("sex", 1);
        if (sex==1){
            qie_2.setVisibility(View.VISIBLE);
            qie_1.setVisibility(View.VISIBLE);

            lxTv.setVisibility(View.GONE);
            lx_tv1.setVisibility(View.GONE);
            idLayout.setVisibility(View.GONE);

        }else {
            qie_2.setVisibility(View.GONE);
            qie_1.setVisibility(View.GONE);
        }
        darkImmerseFontColor();//头部文字黑色
         mPresenter.initData(sex);
    }

    public void Onclick() {
        // The picker allows one image from the gallery, excludes GIF and shows no camera entry.
        // The video limits are 20 × 60 × 1000 = 1,200,000 ms (20 minutes) and 60 × 1000 = 60,000
        // ms (1 minute).
        ImagePicker.withMulti(new WeChatPresenter())
                .setMaxCount(1)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .showCamera(false)
                .setPreview(true)
                .setPreviewVideo(true)
                .setVideoSinglePick(true)
                .setSinglePickImageOrVideoType(true)
                .setSinglePickWithAutoComplete(false)
                .setOriginal(false)
                .setDefaultOriginal(false)
                .setSelectMode(0)
                .setMaxVideoDuration(20 * 60 * 1000)
                .setMinVideoDuration(60 * 1000)
                .setLastImageList(null)
                .setShieldList(null)
                .pick(this, items -> {
                    // An empty result means nothing was picked, so no request is made. Otherwise
                    // only the first item's path is used, after it passes through WebpUtil.scal.
                    if (items.size() > 0) {
                        mPresenter.getQiNiuToken(WebpUtil.scal(items.get(0).getPath()).getPath());
                    }
                });
    }
    /**
     * These getters let the presenter reach the views through the view interface without holding
     * the activity's fields.
     */
    @Override
    public ImageView getCheckIv() {
        return checkIv;
    }
    @Override
    public ImageView getHeadIv() {
        return headIv;
    }
    @Override
    public TextView getBirthdayEdt() {
        return birthdayEdt;
    }
    @Override
    public EditText getNameEdt() {
        return nameEdt;
    }
    @Override
    public EditText getIdEdt() {
        return idEdt;
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.complete_acitivty;
    }
}
