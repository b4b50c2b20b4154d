/*
 * Drives a profile edit screen: it loads the user's data into text views and a three-column image
 * grid, lets the user pick a birthday, and sends edits back to the server. Tapping a grid cell
 * opens a popup that either deletes that picture or picks one replacement. A picked picture is
 * scaled, uploaded to Qiniu storage with a token fetched first, then saved as the header (slot 0,
 * through editInfo) or as a gallery picture (through editImg). The fields position and imgId carry
 * the tapped slot across these asynchronous steps, and imgsBeanList is the one grid model every
 * callback edits. initData must run first, since it creates the adapter and the date picker.
 */
package com.galderio.ui.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.galderio.R;
import com.galderio.app.MyApp;
import com.galderio.app.api.ApiRetrofit;
import com.galderio.app.api.URLs;
import com.galderio.bean.ImgsBean;
import com.galderio.bean.SelfInfoBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.MyUserInfo_AcView;
import com.galderio.util.Tools;
import com.galderio.util.UIhelper;
import com.galderio.util.WeChatPresenter;
import com.galderio.util.WebpUtil;
import com.galderio.view.activity.Lx_Activity;
import com.galderio.view.adapter.MyUserInfoAdapter;
import com.galderio.view.popwindows.PhotoPopupWindows;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyUserInfo_AcPresenter extends BasePresenter<MyUserInfo_AcView> {
    MyUserInfoAdapter adapter;
    SelfInfoBean selfInfoBean;
    /**
     * Grid slot being filled or replaced; set in the click listener before picking, and read later
     * when the upload and editImg finish.
     */
    private int position = 0;
    /**
     * imgsBeanList is the grid model: slot 0 is the header picture, gallery pictures follow, and
     * the last entry is an empty add slot; imgsBeanListtwo is only scratch space for delImg.
     */
    private List<ImgsBean> imgsBeanList, imgsBeanListtwo;
    private TimePickerView pvTime;
    /**
     * birthday is set only by the picker callback, so editInfo sends a birthday only after the
     * user picks one; mQNDominUrl is the upload domain from the token reply, put before each
     * uploaded key.
     */
    private String birthday, mQNDominUrl;
    /**
     * -1 means the next editImg adds a new picture; any other value is the server id of the
     * picture being replaced.
     */
    private int imgId = -1;


    public MyUserInfo_AcPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void initData() {
        // The first child of the content view is the anchor the image popup is shown over.
        View decor =  mContext.findViewById(android.R.id.content);//布局
        View decorView = ((ViewGroup) decor).getChildAt(0);//布局的view
        getView().getHeadRv().setLayoutManager(new GridLayoutManager(mContext,3));
        adapter = new MyUserInfoAdapter();
        getView().getHeadRv().setAdapter(adapter);
        mySelfBean();//初始化网络数据
        initTimePicker();
        adapter.setImageListener(position1 -> {
            PhotoPopupWindows photoPopupWindows = new PhotoPopupWindows(mContext, decorView);
            // The header slot and the trailing add slot pass an empty label; gallery cells pass
            // the delete label.
            if (position1 == 0 || position1 == imgsBeanList.size() - 1) {
                photoPopupWindows.setSHowe("");
            } else {
                photoPopupWindows.setSHowe("删除");
            }
            photoPopupWindows.setShowPhoto(i -> {
                // Code 1 deletes the tapped picture by its server id; code 2 starts picking a new
                // one.
                if (i == 1) {
                    delImg(imgsBeanList.get(position1).getImg_id(), position1);
                } else if (i == 2) {
                    if (position1 == imgsBeanList.size() - 1) {
                        // Only the trailing add slot is capped: with the header at 0 and five
                        // gallery pictures, the add slot sits at index 6 and the pick is refused.
                        if (position1>=6){
                            Toast.makeText(mContext,"最多上传6张照片",Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Stored before picking because the upload finishes asynchronously and reads
                    // the slot from this field.
                    this.position = position1;
                    // A listed picture sends its id, so editImg replaces it instead of adding one.
                    imgId = position1 == imgsBeanList.size() - 1 ? -1 : imgsBeanList.get(position1).getImg_id();
                    Onclick();
                }
            });
        });
    }

    /**
     * Loads the profile, fills the text views and rebuilds the grid list from scratch; errors go
     * to the inherited loginError handler.
     */
    public void mySelfBean() {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        ApiRetrofit.getInstance().mySelfBean(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(selfInfoBeanBaseBean -> {
                    UIhelper.stopLoadingDialog();
                    if (selfInfoBeanBaseBean.isSuccess()) {
                        imgsBeanList = new ArrayList<>();
                        selfInfoBean = selfInfoBeanBaseBean.getData();
                        getView().getNameTv().setText(selfInfoBeanBaseBean.getData().getNick_name());
                        getView().getBirthdayTv().setText(selfInfoBeanBaseBean.getData().getBirthday());
                        getView().getsign_tv().setText("" + selfInfoBeanBaseBean.getData().getSign());
                        // Any sex value other than 1 shows female.
                        if (selfInfoBean.getSex() == 1) {
                            getView().getSexTv().setText("男");
                        } else {
                            getView().getSexTv().setText("女");
                        }
                        // Index 0 is the header slot, kept even when empty while gallery images
                        // follow it.
                        if (!Tools.isEmpty(selfInfoBean.getHeader_img()) || !selfInfoBean.getImgs().isEmpty()) {
                            ImgsBean imgsBean = new ImgsBean();
                            imgsBean.setImg(selfInfoBean.getHeader_img());
                            imgsBean.setImg_id(-1);
                            imgsBeanList.add(imgsBean);
                        }
                        imgsBeanList.addAll(selfInfoBean.getImgs());
                        // With no header and no gallery the list gets two empty entries, a header
                        // slot and an add slot; otherwise one empty add slot is appended. Example:
                        // header a and gallery [x, y] give [a, x, y, empty], size 4.
                        if (imgsBeanList.size() == 0) {
                            ImgsBean imgsBean = new ImgsBean();
                            imgsBean.setImg("");
                            imgsBean.setImg_id(-1);
                            imgsBeanList.add(imgsBean);

                            ImgsBean imgsBean2 = new ImgsBean();
                            imgsBean2.setImg("");
                            imgsBean.setImg_id(-1);
                            imgsBeanList.add(imgsBean2);
                        } else {
                            ImgsBean imgsBean = new ImgsBean();
                            imgsBean.setImg("");
                            imgsBean.setImg_id(-1);
                            imgsBeanList.add(imgsBean);
                        }
                        adapter.setImgsBeanList(imgsBeanList);
                        adapter.notifyDataSetChanged();
                    } else {
                        // On failure the list is left as it was, which is null on a first load,
                        // and the server message is shown.
                        UIhelper.ToastMessage(selfInfoBeanBaseBean.getMsg());
                    }
                }, this::loginError);
    }

    /**
     * Shows the picker built in initTimePicker, anchored to the content view's first child; it
     * needs initData to have run so pvTime exists.
     */
    public void showBirthday() {
        View decor =  mContext.findViewById(android.R.id.content);//获取最外层布局
        View decorView = ((ViewGroup) decor).getChildAt(0);//动态获取最外层布局
        pvTime.show(decorView);
    }

    /**
     * Opens Lx_Activity with no extras.
     */
    public void startLx() {
        mContext.startActivity(new Intent(mContext, Lx_Activity.class));
    }


    //时间选择控件
    private void initTimePicker() {
        //Dialog 模式下，在底部弹出
        String format = new SimpleDateFormat("yyyy,MM,dd").format(System.currentTimeMillis());
        Log.i("format", format);
        // The current date is split into year, month and day strings.
        String[] days = format.split(",");
        Calendar startDate = Calendar.getInstance();
        // The range runs from January 1 sixty years back to the same day eighteen years back; the
        // month is reduced by one because Calendar months start at 0. If the current year is Y,
        // the range is Y-60 January 1 to today's month and day in Y-18.
        startDate.set(Integer.parseInt(days[0]) - 60, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(Integer.parseInt(days[0]) - 18, Integer.parseInt(days[1]) - 1, Integer.parseInt(days[2]));
        // Confirming a date stores it in birthday and shows it; nothing is sent until editInfo.
        pvTime = new TimePickerBuilder(mContext, (date, v) -> {//选中事件回调
            birthday = getTime(date);
            getView().getBirthdayTv().setText("" + birthday);
        }).setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true).build();
        // In dialog mode the container is stretched full width and pinned to the bottom, and the
        // picker opens at the latest allowed date.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            pvTime.setDate(endDate);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
        // The pattern ends with a space, so the stored birthday and the value editInfo sends carry
        // that trailing space.
        return sdf.format(date);
    }

    /**
     * Only non-empty fields are put in the request, so a cleared nickname or sign is not sent at
     * all.
     */
    public void editInfo() {
        String nickname = getView().getNameTv().getText().toString().trim();
        String signStr = getView().getsign_tv().getText().toString().trim();
        Map<String, Object> params = new HashMap<>();
        if (!Tools.isEmpty(nickname)) {
            params.put("nick_name", nickname);
        }
        if (!Tools.isEmpty(signStr)) {
            params.put("sign", signStr);
        }
        if (!Tools.isEmpty(birthday)) {
            params.put("birthday", birthday);
        }
        if (imgsBeanList != null && imgsBeanList.size() > 0) {
            // The header is whatever slot 0 holds, which may be an empty string.
            params.put("header_img", imgsBeanList.get(0).getImg());
        }
        UIhelper.showLoadingDialog(mContext);
        ApiRetrofit.getInstance().editInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(selfInfoBeanBaseBean -> {
                    UIhelper.stopLoadingDialog();
                    // The server message is shown whether or not the save succeeded; only success
                    // copies the nickname into shared preferences.
                    UIhelper.ToastMessage(selfInfoBeanBaseBean.getMsg());
                    if (selfInfoBeanBaseBean.isSuccess()) {
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "nick_name", nickname);
                    }
                }, this::loginError);

    }


    //上传照片
    public void Onclick() {
        // One image is picked, GIFs excluded and the camera tile hidden; the chosen file is scaled
        // through WebpUtil and its path handed to the upload chain.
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
                .setMaxVideoDuration(1200000L)
                .setMinVideoDuration(60000L)
                .setLastImageList(null)
                .setShieldList(null)
                .pick(mContext, imagePickerResultAdapters -> {
                    if (imagePickerResultAdapters.size() > 0) {
                        getQiNiuToken(WebpUtil.scal(imagePickerResultAdapters.get(0).getPath()).getPath()); // 调用七牛
                    }
                });
    }

    // 获取七牛token
    public void getQiNiuToken(String scalBitmap) {
        // A fresh token and domain are fetched for every picture; the loading dialog opened here
        // is closed when the reply arrives, before the upload starts.
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        ApiRetrofit.getInstance().getQiNiuToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBeanQNBean -> {
                    UIhelper.stopLoadingDialog();
                    if (baseBeanQNBean.isSuccess()) {
                        // Kept in a field because the upload callback builds the final URL from
                        // it.
                        mQNDominUrl = baseBeanQNBean.getData().getUrl();
                        // The current time in milliseconds is the object key; upToQN adds .jpg.
                        upToQN(new File(scalBitmap), System.currentTimeMillis() + "", baseBeanQNBean.getData().getToken());//将照片上到七牛
                    } else {
                        UIhelper.ToastMessage(baseBeanQNBean.getMsg());
                    }
                }, this::loginError);
    }

    //将照片上到七牛
    private void upToQN(File file, String key, String token) {
        //创建上传对象
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时（秒）
                .useHttps(URLs.UPLOAD_HTTPS)               // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时（秒）
                .zone(URLs.UPLOAD_ZONE)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        // Files above 1 MB go up in 512 KB chunks, with a 10 second connect and 30 second response
        // timeout.
        UploadManager uploadManager = new UploadManager(config);
        // 设置图片名字
        key = key + ".jpg";

        // The callback runs after the upload; a failed upload is only logged and the grid is left
        // as it was.
        uploadManager.put(file, key, token,
                (key1, info, response) -> {
                    UIhelper.stopLoadingDialog();
                    if (info.isOK()) {
                        Log.i("qiniu", "Upload Success");
                        try {
                            // The final URL is the stored domain followed by the key the storage
                            // server returns.
                            String imgQnUrl_l = mQNDominUrl + response.getString("key");
                            // Slot 0 is the header: it is replaced locally and saved through
                            // editInfo as header_img, with imgId reset; every other slot goes
                            // through editImg, which reads position and imgId.
                            if (position == 0) {
                                ImgsBean imgsBean = new ImgsBean();
                                imgsBean.setImg(imgQnUrl_l);
                                imgsBean.setImg_id(-1);
                                imgsBeanList.set(position, imgsBean);
                                if (position == imgsBeanList.size() - 1) {
                                    ImgsBean data2 = new ImgsBean();
                                    data2.setImg("");
                                    imgsBeanList.add(data2);
                                }
                                adapter.notifyDataSetChanged();
                                imgId = -1;
                                editInfo(); // 修改资料
                            } else {
                                editImg(imgQnUrl_l);
                            }
                            Log.e("QNUPUPUPUP", "最后上传文件路径：" + imgQnUrl_l);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.i("qiniu", "Upload Fail");
                    }
                    Log.i("qiniuInfo+++", key1 + ",\r\n " + info + ",\r\n " + response);
                }, null);
    }

    /**
     * Adds a gallery picture when imgId is -1 and replaces picture imgId otherwise; the bean the
     * server returns takes the slot.
     */
    private void editImg(String imgString) {
        Map<String, Object> params = new HashMap<>();
        params.put("img", imgString);
        if (imgId != -1) {
            params.put("img_id", imgId);
        }
        ApiRetrofit.getInstance().editImg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imgsBeanBaseBean -> {
                    UIhelper.stopLoadingDialog();
                    if (imgsBeanBaseBean.isSuccess()) {
                        imgsBeanList.set(position, imgsBeanBaseBean.getData());
                        // Filling the trailing add slot appends a new empty one: with size 4 and
                        // position 3, slot 3 gets the picture and size becomes 5.
                        if (position == imgsBeanList.size() - 1) {
                            ImgsBean data2 = new ImgsBean();
                            data2.setImg("");
                            imgsBeanList.add(data2);
                        }
                        adapter.notifyDataSetChanged();
                        // Set back to the add value after each save.
                        imgId = -1;
                    }
                }, this::loginError);
    }

    //删除照片
    private void delImg(int imgId, int position) {
        // The parameters shadow the position and imgId fields, so a delete reads only its own
        // arguments and leaves the fields unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("img_id", imgId);
        ApiRetrofit.getInstance().delImg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    UIhelper.stopLoadingDialog();
                    if (baseBean.isSuccess()) {
                        // On success the list is rebuilt without index position and refilled in
                        // place, keeping the same instance passed to setImgsBeanList. Example:
                        // deleting index 2 from [h, x, y, z, empty] leaves [h, x, z, empty].
                        imgsBeanListtwo = new ArrayList<>();
                        for (int i = 0; i < imgsBeanList.size(); i++) {
                            if (position != i) {
                                imgsBeanListtwo.add(imgsBeanList.get(i));
                            }
                        }
                        imgsBeanList.clear();
                        imgsBeanList.addAll(imgsBeanListtwo);
                        adapter.notifyDataSetChanged();
                    }
                }, this::loginError);
    }
}
