/*
 * Gathers the profile data for a new account and submits it through editInfo. The pickers, the
 * avatar upload and the device SDK callbacks each fill a field (birthday, link_type, header_img,
 * deviceToken, mac) that editInfo later reads, so those fields are the shared state between the
 * flows. initData must run first. It builds the birthday picker that showBirthday shows, starts
 * the YunCeng init whose callback fetches the device token, and reads the MAC address. An avatar
 * reaches header_img either as a random default for sex 1 or through getQiNiuToken, which fetches
 * an upload token and domain before upToQN uploads the file.
 */
package com.galderio.ui.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.aliyun.security.yunceng.android.sdk.YunCeng;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.galderio.R;
import com.galderio.app.MyApp;
import com.galderio.app.api.ApiRetrofit;
import com.galderio.app.api.URLs;
import com.galderio.bean.StartBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.Complete_AcView;
import com.galderio.util.GsonHelper;
import com.galderio.util.ImageLoaderUtil;
import com.galderio.util.Tools;
import com.galderio.util.UIhelper;
import com.galderio.view.activity.LabelActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 完善信息presenter
 */
public class Complete_AcPresenter extends BasePresenter<Complete_AcView> {
    //选择的生日
    private String birthday;
    //七牛返回访问的时候的域名
    private String mQNDominUrl;
    /**
     * Built once in initTimePicker, so it is null until initData has run and showBirthday must not
     * be called before that.
     */
    private TimePickerView pvTime;
    /**
     * Parsed from the "bean" preference only when sex is 1; changeImage draws from its
     * default_headers list.
     */
    StartBean startBean;
    private String nick_name;
    private String header_img;
    //性别
    private int sex;
    private static final String TAG = "this";
    /**
     * Set asynchronously by the session callback and null until it fires; editInfo sends whatever
     * value it holds at submit time.
     */
    private String deviceToken;
    /**
     * Read once in initData; null when the lookup for the current API level finds no wlan0
     * address.
     */
    private String mac;
    //0未选择   1微信   2QQ
    private int link_type = 0;

    public Complete_AcPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 初始化信息
     */
    public void initData(int sex) {
        // Kept so editInfo can decide whether to send the device fields, and so it can cache the
        // value after a successful submit.
        this.sex = sex;
        //男性要有默认头像，获取到存储的数据
        if (sex == 1) {
            Type startBeamType = new TypeToken<StartBean>() {
            }.getType();
            // Reads the JSON cached under preference key "bean"; if nothing is parsed, startBean
            // stays null and no default avatar or name is preset.
            startBean = GsonHelper.gson.fromJson(Tools.getSharedPreferencesValues(MyApp.applicationContext, "bean"), startBeamType);
            if (startBean != null) {
                // An empty default_headers list presets nothing.
                int i = startBean.getDefault_headers().isEmpty() ? -1 : new Random().nextInt(startBean.getDefault_headers().size());
                if (i >= 0) {
                    // nextInt(size) yields 0 to size − 1, so with three headers i is 0, 1 or 2 and
                    // any of them can be preset.
                    header_img = startBean.getDefault_headers().get(i);
                    nick_name = "" + Tools.getChineseName();
                    // The generated name goes into the edit text because editInfo reads the
                    // nickname back from that field, not from nick_name.
                    getView().getNameEdt().setText(nick_name);
                    ImageLoaderUtil.getInstance().loadRoundImage(mContext, header_img,getView().getHeadIv(), 15);
                }
            }
        }
        //时间框的初始化哈
        initTimePicker();
        //绑定阿里设备导入的回调
        initCallback();
        //获取硬件地址
        mac = getMacFromHardware(mContext);
    }

    /**
     * 点击修改名字，随机获取一个名字
     */
    public void changeName() {
        // Replaces the current name, but a later manual edit in the field still wins because
        // editInfo rereads the field.
        nick_name = "" + Tools.getChineseName();
        getView().getNameEdt().setText(nick_name);
    }

    /**
     * 点击更换头像，从缓存中随机取一个
     */
    public void changeImage() {
        // Draws from the list loaded in initData, so startBean must be non-null with at least one
        // header; an index of 0 leaves the current avatar in place.
        int i = new Random().nextInt(startBean.getDefault_headers().size());
        if (i > 0) {
            header_img = startBean.getDefault_headers().get(i);
            ImageLoaderUtil.getInstance().loadRoundImage(mContext,header_img, getView().getHeadIv(), 15);
        }
    }

    /**
     * 通过回调的方式获取设备token
     */
    public void getDeviceTokenCallback() {
        // The token arrives on a callback; initCallback calls this only after SDK init reports
        // back, which keeps the token request after initialization.
        YunCeng.GetSessionWithCallback(token -> {
            Log.d(TAG, "GetSessionWithCallback result is: " + token);
            deviceToken = token;
        });
    }

    /**
     * 获取mac地址
     *
     * @param context
     * @return
     */
    public String getMacFromHardware(Context context) {
        String smac;
        // The API level selects one lookup: below 23 uses WifiManager, 23 uses the sysfs wlan0
        // file, and 24 and above use NetworkInterface. Only the chosen branch runs, and if it
        // yields null there is no fallback, so null is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            smac = getMacDefault(mContext);
            if (smac != null) {
                Log.d("Utils", "android 5.0以前的方式获取mac" + smac);
                return smac;
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            smac = getMacAddress();
            if (smac != null) {
                Log.d("Utils", "android 6~7 的方式获取的mac" + smac);
                return smac;
            }
        } else {
            smac = getMacFromHardware();
            if (smac != null) {
                Log.d("Utils", "android 7以后 的方式获取的mac" + smac);
                return smac;
            }
        }
        Log.d("Utils", "没有获取到MAC");
        return null;
    }

    /**
     * Scans the network interfaces for one named wlan0, ignoring case, and formats its hardware
     * address. It returns null if there is no such interface, if it has no address, or if
     * enumeration throws.
     */
    private static String getMacFromHardware() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return null;
                }
                Log.d("Utils", "macBytes:" + macBytes.length + "," + nif.getName());
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon. A six-byte address
                    // gives 18 characters, and removing the trailing colon leaves 17.
                    res1.append(String.format("%02X:", b));
                }
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 提交信息
     */
    public void editInfo() {
        // Fields are checked in the order nickname, avatar, birthday. The first missing one shows
        // a toast and returns before any request, so sex and birthday are added only once all
        // three pass.
        nick_name = getView().getNameEdt().getText().toString().trim();
        Map<String, Object> bodyParams = new HashMap<>();
        if (!Tools.isEmpty(nick_name)) {
            if (!Tools.isEmpty(header_img)) {
                bodyParams.put("nick_name", nick_name);
                bodyParams.put("header_img", header_img);
                if (!Tools.isEmpty(birthday)) {
                    bodyParams.put("birthday", birthday);
                    bodyParams.put("sex", sex);
                } else {
                    Toast.makeText(mContext, "请选择生日", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                Toast.makeText(mContext, "请上传头像", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            Toast.makeText(mContext, "请输入昵称", Toast.LENGTH_SHORT).show();
            return;
        }
        // The contact id is optional. When present it is sent with link_type, which defaults to 1
        // if the contact picker was never used.
        String id = getView().getIdEdt().getText().toString().trim();
        if (!Tools.isEmpty(id)) {
            //如果没有选，那就默认
            if (link_type == 0) {
                link_type = 1;
            }
            bodyParams.put("link_str", id);
            bodyParams.put("link_type", link_type);
        }
        // For any sex other than 1 the request asks for a device check and carries the device
        // token and MAC. Either may be null if its lookup has not produced a value.
        if (sex != 1) {
            bodyParams.put("check_device", 1);
            bodyParams.put("deviceToken", deviceToken);
            bodyParams.put("mac", mac);
        }
        // The loading dialog is closed in the success handler; errors go to loginError.
        UIhelper.showLoadingDialog(mContext);
        ApiRetrofit.getInstance().editInfo(bodyParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        // Only on success are sex and nickname cached locally and the label screen
                        // opened with sex passed as the "sex" extra.
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "sex", sex);
                        Tools.setSharedPreferencesValues(MyApp.applicationContext, "nick_name", nick_name);
                        mContext.startActivity(new Intent(mContext, LabelActivity.class).putExtra("sex", sex));
                    } else {
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError);
    }

    /**
     * 弹出联系方式
     */
    public void showId() {
        // Index 0 of this list maps to link_type 1 and any other index to 2, so editInfo's default
        // of 1 means the first entry.
        List<String> customize = new ArrayList<>();
        customize.add("微信");
        customize.add("QQ");
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            if (options1 == 0) {
                getView().getCheckIv().setImageResource(R.mipmap.weixin);
                link_type = 1;
            } else {
                getView().getCheckIv().setImageResource(R.mipmap.qq);
                link_type = 2;
            }
        })
                .setTitleText("联系方式")
                .setContentTextSize(20)
                .setCancelColor(Color.parseColor("#D3A073"))//取消按钮文字颜色
                .setSubmitColor(Color.parseColor("#D3A073"))//确定按钮文字颜色
                .setTitleSize(14)//标题文字大小
                .setTextColorCenter(Color.parseColor("#D3A073"))//设置选中项文字颜色
                .setDividerColor(Color.parseColor("#D3A073"))//分割线颜色
                .build();
        pvNoLinkOptions.setPicker(customize);//一级选择器
        pvNoLinkOptions.show();
    }

    /**
     * 弹出时间选择器
     */
    public void showBirthday() {
        // Anchors the picker to the first child of the activity's content view; pvTime comes from
        // initTimePicker, so initData must have run.
        ViewGroup contentView = mContext.findViewById(android.R.id.content);
        View view = contentView.getChildAt(0);
        pvTime.show(view);
    }

    /**
     * 初始化 时间选择器
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // The current year, month and day are split out of a "yyyy,MM,dd" string to compute the
        // range bounds.
        String format = new SimpleDateFormat("yyyy,MM,dd").format(System.currentTimeMillis());
        Log.i("format", format);
        Calendar startDate = Calendar.getInstance();
        String[] days = format.split(",");
        // The earliest selectable date is January 1 sixty years before the current year; for a
        // current year Y that is year Y − 60, month index 0, day 1.
        startDate.set(Integer.parseInt(days[0]) - 60, 0, 1);
        //最晚可选日期为18年前的今天
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the formatted month is reduced by 1; the result is
        // today's month and day in year Y − 18.
        endDate.set(Integer.parseInt(days[0]) - 18, Integer.parseInt(days[1]) - 1, Integer.parseInt(days[2]));
        // getTime formats the chosen date into birthday, which is then shown in the birthday
        // field; editInfo refuses to submit until this has happened.
        pvTime = new TimePickerBuilder(mContext, (date, v) -> {//选中事件回调
            birthday = getTime(date);
            getView().getBirthdayEdt().setText("" + birthday);
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setType(new boolean[]{true, true, true, false, false, false})

                .isDialog(true)//是否显示为对话框样式
                .build();

        // The layout and window changes apply only when the picker owns a Dialog; they make it
        // full width at the bottom with the slide animation.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            // The picker opens on the latest allowed date, since today lies after the end of the
            // range.
            pvTime.setDate(endDate);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }


    /**
     * Formats with the pattern "yyyy-MM-dd " in the default locale; the same string is both shown
     * and sent as the birthday.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
        return format.format(date);
    }

    /**
     * 获取七牛的信息
     */
    public void getQiNiuToken(String filepath) {
        // Requests an upload token and access domain. The domain is stored before the upload so
        // that upToQN's callback can build the final URL from it.
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> bodyParams = new HashMap<>();
        ApiRetrofit.getInstance().getQiNiuToken(bodyParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The dialog is closed here, before the upload starts, and closed again in the
                    // upload callback.
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        mQNDominUrl = bean.getData().getUrl();

                        // The key is the current time in milliseconds and upToQN appends ".jpg",
                        // so the stored object name is that timestamp followed by .jpg.
                        upToQN(new File(filepath), "" + System.currentTimeMillis(), bean.getData()
                                .getToken());
                    } else {
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError);
    }

    /**
     * 上传图片到七牛
     *
     * @param file
     * @param key
     * @param tk   七牛的token
     */
    private void upToQN(File file, String key, String tk) {
        //上传七牛
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)         // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)    // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(URLs.UPLOAD_HTTPS)                // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时
                .zone(URLs.UPLOAD_ZONE)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        // With this config, files past the 1 MiB threshold are uploaded in 512 KiB chunks, so a 3
        // MiB image goes in 6 pieces; smaller files go in one request.
        UploadManager uploadManager = new UploadManager(config);

        // On success the public URL is the stored domain plus the key the server returns, and it
        // replaces header_img. On failure only a log is written and header_img keeps its previous
        // value.
        uploadManager.put(file, key + ".jpg", tk,
                (key1, info, res) -> {
                    UIhelper.stopLoadingDialog();
                    //res包含hash、key等信息，具体字段取决于上传策略的设置。
                    if (info.isOK()) {
                        Log.i("qiniu", "Upload Success");
                        try {
                            String imgUrl = mQNDominUrl + res.getString("key");
                            header_img=imgUrl;
                            // The image is loaded only while the activity is alive, because the
                            // callback can arrive after it has been destroyed.
                            if (!mContext.isDestroyed()) {
                                ImageLoaderUtil.getInstance().loadCircleImage(mContext,imgUrl, getView().getHeadIv());
                            }
                            Log.e("QNUPUPUPUP", "最后上传文件路径：" + imgUrl);
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    } else {
                        Log.i("qiniu", "Upload Fail");
                    }
                    Log.i("qiniuInfo+++", key1 + ",\r\n " + info + ",\r\n " + res);
                }, null);//不需要上传选项

    }

    /**
     * android 6~7 全局 获取mac地址
     *
     * @return
     */
    private static String getMacAddress() {
        String macSerial;
        // Reads the first line of the wlan0 address file; try-with-resources closes the reader,
        // and any IOException yields null.
        try (BufferedReader br = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")))) {
            macSerial = br.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            macSerial = null;
        }
        return macSerial;
    }

    /**
     * android 5.0以前的方式获取
     *
     * @param context
     * @return 返回null 表示失败
     */
    private static String getMacDefault(Context context) {
        // Returns null for a null context, a missing Wi-Fi service, or a failed or null
        // connection-info lookup. Otherwise a non-empty MAC is upper-cased with the English
        // locale, so its case does not depend on the device locale.
        String mac = null;
        if (context == null) {
            return mac;
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context
                .WIFI_SERVICE);

        if (wifi == null) {
            return mac;
        }
        WifiInfo info = null;
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
        }
        if (info == null) {
            return null;
        }
        mac = info.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        return mac;
    }

    /**
     * Initializes the SDK with the appkey string resource and "default". The device token is
     * requested only once this init callback fires.
     */
    public void initCallback() {
        YunCeng.initExWithCallback(mContext.getResources().getString(R.string.appkey), "default", code -> {Log.d(TAG, "initExWithCallback result is: " + code);
            getDeviceTokenCallback();
        });

    }
}
