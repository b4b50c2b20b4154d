/*
 * Loads the selectable tags for one sex value into a three-column grid and sends the user's chosen
 * tags back to the server. initData must run first: it creates the adapter that getTag's callback
 * fills. Each load resets check to one false entry per tag, so check.get(i) stands for
 * tagBean.getTags().get(i). editInfo reads those flags, sends the checked tag names, and on
 * success opens Interest_Activity with the loaded TagBean and sex.
 */
package com.galderio.ui.presenter;

import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.galderio.app.api.ApiRetrofit;
import com.galderio.bean.TagBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.LabelAcView;
import com.galderio.util.UIhelper;
import com.galderio.view.activity.Interest_Activity;
import com.galderio.view.adapter.LabelAcAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LabelAcPresenter extends BasePresenter<LabelAcView> {
    private int sex;
    /**
     * Holds the last successful getTag result, and editInfo reads tag names from it by index.
     */
    TagBean tagBean;

    public LabelAcPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    LabelAcAdapter acAdapter;

    public void initData(int sex) {
        this.sex = sex;
        acAdapter = new LabelAcAdapter();
        getView().getLabRv().setLayoutManager(new GridLayoutManager(mContext, 3));
        getView().getLabRv().setAdapter(acAdapter);
        // The adapter must already be attached here, because getTag's callback only calls setTags
        // and notifyDataSetChanged on it.
        getTag(sex);
    }


    public void getTag(int sex) {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("sex", sex);
        ApiRetrofit.getInstance().getTag(objectMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        tagBean = bean.getData();
                        // Refills check with one false per tag in the same order, so index i in
                        // check and in getTags() refer to the same tag after every reload.
                        check.clear();
                        for (TagBean.TagsBean tagsBean : bean.getData().getTags()) {
                            check.add(false);
                        }
                        acAdapter.setTags(bean.getData().getTags());
                        acAdapter.notifyDataSetChanged();
                    } else {
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError);
    }


    /**
     * This is public and static, so any code can flip its entries. editInfo treats entry i as the
     * selection state of tag i.
     */
    public static List<Boolean> check = new ArrayList<>();

    public void editInfo() {

        StringBuilder builder = new StringBuilder();
        Map<String, Object> stringObjectMap = new HashMap<>();
        for (int i = 0; i < check.size(); i++) {
            if (check.get(i) == true) {
                builder.append(tagBean.getTags().get(i).getName());
                builder.append(",");
            }
        }
        // For example, checked tags "a" and "b" build "a,b,", and the trailing comma is cut to
        // send "a,b". With nothing checked the builder stays empty, so a toast is shown and no
        // request is sent.
        if (builder.length() > 1) {
            stringObjectMap.put("tags", builder.substring(0, builder.length() - 1));
        } else {
            Toast.makeText(mContext, "请选择标签", Toast.LENGTH_SHORT).show();
            return;
        }
        UIhelper.showLoadingDialog(mContext);
        ApiRetrofit.getInstance().editInfo(stringObjectMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        mContext.startActivity(new Intent(mContext, Interest_Activity.class).putExtra("bean", tagBean).putExtra("sex", sex));
                    } else {
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError);
    }
}
