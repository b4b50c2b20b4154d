/*
 * Collects identity-verification input, namely three photos uploaded to Qiniu storage plus an ID
 * number and real name, then submits them with check. takePhoto records which photo slot is wanted
 * and lets the user shoot or pick one image. getQNTk then fetches an upload token and domain, and
 * upToQN uploads the file, stores the resulting URL in face, back or img and shows it in the
 * matching ImageView. check sends the request only once all five values are present.
 */
package com.galderio.ui.presenter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.galderio.app.api.ApiRetrofit;
import com.galderio.app.api.URLs;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.IDCard_AcView;
import com.galderio.util.ImageLoaderUtil;
import com.galderio.util.Tools;
import com.galderio.util.UIhelper;
import com.galderio.util.WeChatPresenter;
import com.galderio.view.popwindows.PhotoPopupWindows;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IDCard_AcPresenter extends BasePresenter<IDCard_AcView> {
    /**
     * Photo slot from the latest takePhoto call: 1 fills face, 2 back, 3 img; it stays -1 until
     * the first call.
     */
    private int type = -1;
    /**
     * Domain returned alongside the upload token; it is prefixed to the uploaded key to form the
     * stored URL.
     */
    private String mQNDominUrl = "";
    String ID_num;
    String real_name;
    String face;
    String back;
    String img;
    public IDCard_AcPresenter(BaseActivity mContext) {
        super(mContext);
    }


    /**
     * type is read when the pick completes and handed to that photo's upload.
     */
    public void takePhoto(int type) {
        this.type = type;

        View rootView = ((ViewGroup) mContext.findViewById(android.R.id.content)).getChildAt(0);
        PhotoPopupWindows photoPopupWindows = new PhotoPopupWindows(mContext, rootView);
        photoPopupWindows.setShowPhoto(result -> {
            // Result 1 opens the camera; any other result opens the gallery picker limited to one
            // image.
            if (result == 1) {
                ImagePicker.takePhoto(mContext, null, false, items -> {
                            // An empty result list uploads nothing.
                            if (items.size() > 0) {
                                getQNTk(items.get(0).getPath());
                            }
                        }

                );
            } else {
                ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                        .setMaxCount(1)//设置最大选择张数，设置为1是单选模式
                        .setColumnCount(4)//设置列数
                        .mimeTypes(MimeType.ofImage())//选择类型，图片/视频...
                        .filterMimeTypes(MimeType.GIF)//需要过滤掉的格式
                        .showCamera(false)//是否显示相机
                        .setPreview(true)//是否开启预览
                        .setPreviewVideo(true)//设置是否可预览视频
                        .setSinglePickImageOrVideoType(true)
                        .setSinglePickWithAutoComplete(false)//直接返回按钮
                        .setOriginal(false)//默认原图按钮
                        .setDefaultOriginal(false)//默认显示原图按钮情况下，是否默认选中原图
                        .setSelectMode(0)//设置进入选择模式，单选或是多选
                        .setLastImageList(null)//默认为null,传入之前选择的list，第二次进入可默认选中
                        .setShieldList(null)//需要屏蔽的条目
                        .pick(mContext, items -> {
                            //回调list中是ImageItem条目
                            if (items.size() > 0) {
                                getQNTk(items.get(0).getPath());
                            }
                        });
            }
        });
    }

    private void getQNTk(String path) {
        // Copying type now keeps this upload bound to the slot chosen for this photo, even if
        // takePhoto runs again before the token arrives.
        int type = this.type;

        HashMap map = new HashMap();
        ApiRetrofit.getInstance().getQiNiuToken(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // When the token request is not successful, nothing is uploaded and no message
                    // is shown.
                    if (bean.isSuccess()) {
                        mQNDominUrl = bean.getData().getUrl();
                        File f = new File(path);
                        // The upload key is the current time in milliseconds plus .jpg, so photos
                        // uploaded in different milliseconds get different keys.
                        upToQN(f, System.currentTimeMillis() + "", bean.getData().getToken(), type);
                    }
                }, this::loginError);

    }

    private void upToQN(File file, String fileName, String token, int type) {
        // Files above putThreshhold (1 MiB) are sent in 512 KiB chunks, so a 2 MiB photo goes up
        // in four pieces.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)  // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)  // 启用分片上传阀值
                .connectTimeout(10) // 链接超时
                .useHttps(URLs.UPLOAD_HTTPS)  // 是否使用https上传域名
                .responseTimeout(30) // 服务器响应超时
                .zone(URLs.UPLOAD_ZONE)
                .build();

        UploadManager uploadManager = new UploadManager(config);

        uploadManager.put(file, fileName + ".jpg", token, (key, info, res) -> {
            if (info.isOK()) {
                Log.i("qiniu", "Upload Success");
                try {
                    // The URL is the stored domain followed by the key from the upload response,
                    // and this is the value check later sends.
                    String url = mQNDominUrl + res.getString("key");
                    // A type outside 1 to 3 leaves face, back and img unchanged.
                    if (type == 1) {
                        ImageLoaderUtil.getInstance().loadRoundImage(mContext, url, getView().getId1Iv(), 5);
                        face = url;
                    } else if (type == 2) {
                        ImageLoaderUtil.getInstance().loadRoundImage(mContext, url, getView().getId2Iv(), 5);
                        back = url;
                    } else if (type == 3) {
                        ImageLoaderUtil.getInstance().loadRoundImage(mContext, url, getView().getId3Iv(), 5);
                        img = url;
                    }


                    Log.e("QNUPUPUPUP", "最后上传文件路径：" + url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Log.i("qiniu", "Upload Fail");
            }
            Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + res);
        }, null);
    }

    /**
     * Fields are checked in the order ID number, name, face, back, img; the first empty one shows
     * its toast and returns, so at most one message appears per call.
     */
    public void check() {
        ID_num = getView().getIdCardEdt().getText().toString();
        if (Tools.isEmpty(ID_num)) {
            Toast.makeText(mContext, "请输入身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        real_name = getView().getMameEdt().getText().toString();
        if (Tools.isEmpty(real_name)) {
            Toast.makeText(mContext, "请输入真实姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Tools.isEmpty(face)) {
            Toast.makeText(mContext, "请上传正面照", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Tools.isEmpty(back)) {
            Toast.makeText(mContext, "请上传反面照", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Tools.isEmpty(img)) {
            Toast.makeText(mContext, "请输上传生活照", Toast.LENGTH_SHORT).show();
            return;
        }
        UIhelper.showLoadingDialog(mContext);
        HashMap map = new HashMap();
        map.put("ID_num", ID_num);
        map.put("real_name", real_name);
        map.put("face", face);
        map.put("back", back);
        map.put("img", img);
        ApiRetrofit.getInstance().check(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    // The server message is shown on success and on failure; only success closes
                    // the screen.
                    UIhelper.ToastMessage(bean.getMsg());
                    if (bean.isSuccess()) {
                        mContext.finish();
                    }
                }, this::loginError);
    }
}
