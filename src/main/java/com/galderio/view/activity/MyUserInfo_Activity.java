/*
 * Edits the user's profile through MyUserInfo_AcPresenter. The activity exposes the avatar list,
 * name field, sex, birthday and sign views through getters, and the presenter fills them and reads
 * them back. Title-bar and row clicks are sent to the presenter's editInfo, showBirthday and
 * startLx. The presenter's initData runs on every resume, so the fields are filled again each time
 * the screen returns to the foreground.
 */
package com.galderio.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.R;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.presenter.MyUserInfo_AcPresenter;
import com.galderio.ui.ui.MyUserInfo_AcView;
import com.galderio.util.MyAndroidKeyboardHeight;

public class MyUserInfo_Activity extends BaseActivity<MyUserInfo_AcView, MyUserInfo_AcPresenter> implements MyUserInfo_AcView {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.head_rv)
    RecyclerView headRv;
    /**
     * An EditText despite its name, so the name can be typed in directly instead of picked through
     * a click handler.
     */
    @BindView(R.id.name_tv)
    EditText nameTv;
    @BindView(R.id.name_layout)
    RelativeLayout nameLayout;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.sex_layout)
    RelativeLayout sexLayout;
    @BindView(R.id.birthday_tv)
    TextView birthdayTv;
    @BindView(R.id.birthday_layout)
    RelativeLayout birthdayLayout;
    @BindView(R.id.lx_tv)
    TextView lxTv;
    @BindView(R.id.lx_layout)
    RelativeLayout lxLayout;
    @BindView(R.id.my_user_layout)
    LinearLayout myUserLayout;
    @BindView(R.id.sign_tv)
    TextView sign_tv;

    @Override
    protected MyUserInfo_AcPresenter createPresenter() {
        return new MyUserInfo_AcPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.my_userinfo_activity;
    }

    @Override
    public void initData() {
        super.initData();
        // myUserLayout is passed in here, so it must already be bound, which the base class is
        // expected to do before initData runs.
        MyAndroidKeyboardHeight.assistActivity(this, myUserLayout);
        darkImmerseFontColor();

    }

    /**
     * Only these four ids are bound to the method; the name and sex rows have no click handler.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv, R.id.birthday_layout, R.id.lx_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:
                // The right title text triggers the save; the presenter reads the edited values
                // back through the getters below.
                mPresenter.editInfo();
                break;
            case R.id.birthday_layout:
                mPresenter.showBirthday();
                break;
            case R.id.lx_layout:
                mPresenter.startLx();
                break;
        }
    }



    /**
     * Reloading on each resume brings the fields back in step after any screen opened from the
     * birthday or lx actions closes, but it also replaces unsaved edits.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.initData();
    }

    @Override
    public RecyclerView getHeadRv() {
        return headRv;
    }

    @Override
    public EditText getNameTv() {
        return nameTv;
    }

    @Override
    public TextView getBirthdayTv() {
        return birthdayTv;
    }

    @Override
    public TextView getSexTv() {
        return sexTv;
    }

    /**
     * The getter's name follows the field sign_tv, and it must match the MyUserInfo_AcView
     * interface it overrides.
     */
    @Override
    public TextView getsign_tv() {
        return sign_tv;
    }
}
