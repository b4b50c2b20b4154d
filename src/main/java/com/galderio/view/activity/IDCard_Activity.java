/*
 * Screen for entering a name and an ID card field alongside three image slots. A click on an image
 * slot asks the presenter for a photo, passing the slot number 1, 2 or 3. The next button hands
 * validation to the presenter's check. The presenter reads the images and edit texts back through
 * the view-interface getters rather than through the bound fields.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.IDCard_AcPresenter;
import com.galderio.ui.ui.IDCard_AcView;

public class IDCard_Activity extends BaseActivity<IDCard_AcView, IDCard_AcPresenter> implements IDCard_AcView {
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
    @BindView(R.id.id_1_iv)
    ImageView id1Iv;
    @BindView(R.id.id_2_iv)
    ImageView id2Iv;
    @BindView(R.id.id_3_iv)
    ImageView id3Iv;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.name_edt)
    EditText nameEdt;
    @BindView(R.id.name_layout)
    LinearLayout nameLayout;
    @BindView(R.id.id_card_edt)
    EditText idCardEdt;
    @BindView(R.id.id_layout)
    LinearLayout idLayout;

    @Override
    protected IDCard_AcPresenter createPresenter() {
        return new IDCard_AcPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.idcard_activity;
    }

    @Override
    public void initData() {
        // Only the title text is set after the base setup. Unlike the other screens here, this one
        // makes no presenter initData call.
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("上传证件");
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.id_1_iv, R.id.id_2_iv, R.id.id_3_iv, R.id.next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            // Slot numbers follow the view ids: tapping id_2_iv, for example, calls takePhoto(2),
            // which tells the presenter which image slot was chosen.
            case R.id.id_1_iv:
                mPresenter.takePhoto(1);
                break;
            case R.id.id_2_iv:
                mPresenter.takePhoto(2);
                break;
            case R.id.id_3_iv:
                mPresenter.takePhoto(3);
                break;
            // Validation and whatever follows it are left entirely to the presenter; the activity
            // does no checking of the edit texts itself.
            case R.id.next_tv:
                mPresenter.check();
                break;
        }
    }

    @Override
    public ImageView getId1Iv() {
        return id1Iv;
    }

    @Override
    public ImageView getId2Iv() {
        return id2Iv;
    }

    @Override
    public ImageView getId3Iv() {
        return id3Iv;
    }

    @Override
    public EditText getIdCardEdt() {
        return idCardEdt;
    }

    /**
     * Returns the name field despite the getter's spelling. Renaming it would mean changing
     * IDCard_AcView as well.
     */
    @Override
    public EditText getMameEdt() {
        return nameEdt;
    }
}
