/*
 * Shows the user's current contact settings loaded from the server, lets them pick a contact
 * channel from a two-entry picker, and sends edits back. initData loads the profile through
 * mySelfBean, which fills the channel icon, the contact text and the visibility switch. showId
 * changes the channel and editInfo submits the form. The field link_type is shared by all three: 0
 * means not set yet, 1 is the first picker entry and 2 the second, and editInfo sends whatever
 * mySelfBean or showId last left there.
 */
package com.galderio.ui.presenter;

import android.graphics.Color;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galderio.R;
import com.galderio.app.api.ApiRetrofit;
import com.galderio.bean.SelfInfoBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.Lx_AcView;
import com.galderio.util.Tools;
import com.galderio.util.UIhelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Lx_AcPresenter extends BasePresenter<Lx_AcView> {
    /**
     * Profile from the last successful load; stays null until mySelfBean succeeds.
     */
    SelfInfoBean selfInfoBean;
    private int link_type=0;
    public Lx_AcPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void initData() {
        mySelfBean();
    }

    /**
     * Builds a new picker on each call. Position 0 maps to link_type 1 and any other position to
     * 2; the icon is swapped and the contact text is cleared so a handle typed for one channel is
     * not kept for the other.
     */
    public void showId() {
        List<String> mlist = new ArrayList<>();
        mlist.add("微信");
        mlist.add("QQ");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (options1 == 0) {
                getView().getCheckIv().setImageResource(R.mipmap.weixin);
                getView().getIdEdt().setText("");
                link_type=1;
            } else {
                getView().getCheckIv().setImageResource(R.mipmap.qq);
                link_type=2;
                getView().getIdEdt().setText("");

            }
        })
                .setTitleText("联系方式")
                .setContentTextSize(20)
                .setCancelColor(Color.parseColor("#D3A073"))//取消按钮文字颜色
                .setSubmitColor(Color.parseColor("#D3A073"))//确定按钮文字颜色
                .setTitleSize(14)//标题文字大小
                .setTextColorCenter(Color.parseColor("#D3A073"))
                .setDividerColor(Color.parseColor("#D3A073")).build();
        pvOptions.setPicker(mlist);
        pvOptions.show();
    }
    /**
     * Shows a loading dialog, fetches the profile with an empty parameter map, and on success
     * copies its fields into the view. A link_type other than 1 or 2 leaves the icon, the text and
     * the field unchanged.
     */
    public void mySelfBean(){
        UIhelper.showLoadingDialog(mContext);
        HashMap map = new HashMap<>();

        ApiRetrofit.getInstance().mySelfBean(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        selfInfoBean=bean.getData();
                        // The switch is the inverse of link_show: server value 1 gives an
                        // unchecked switch and any other value a checked one, which matches
                        // editInfo sending 0 when checked.
                        if (selfInfoBean.getLink_show()==1){
                            getView().getSbDefaultMeasure2().setChecked(false);
                        }else {
                            getView().getSbDefaultMeasure2().setChecked(true);
                        }
                        if (selfInfoBean.getLink_type()==1){
                            link_type=1;
                            getView().getCheckIv().setImageResource(R.mipmap.weixin);
                            getView().getIdEdt().setText(selfInfoBean.getLink_str());
                        }else if (selfInfoBean.getLink_type()==2){
                            link_type=2;
                            getView().getIdEdt().setText(selfInfoBean.getLink_str());
                            getView().getCheckIv().setImageResource(R.mipmap.qq);
                        }
                    } else {
                        // 失败处理
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError);
    }
    /**
     * Collects the contact fields and posts them. On success the activity is closed; on a failed
     * response the message is toasted and the screen stays open.
     */
    public void editInfo(){
        Map map = new HashMap<>();
        String idStr=getView().getIdEdt().getText().toString().trim();
        // With empty text nothing is put, so the request goes out with an empty map and neither
        // the channel nor the switch is sent.
        if(!Tools.isEmpty(idStr)){
            // If neither the server nor the picker set a channel, the first one (1) is assumed.
            if (link_type==0){
                link_type=1;
            }
            map.put("link_str",idStr);
            map.put("link_type",link_type);
            // Checked sends 0 and unchecked sends 1; for example, a switch turned on after loading
            // link_show 1 sends link_show 0.
            map.put("link_show",getView().getSbDefaultMeasure2().isChecked()?0:1);
        }
        UIhelper.showLoadingDialog(mContext);
        ApiRetrofit.getInstance().editInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        mContext.finish();
                    } else {
                        // 失败处理
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError);
    }
}
