/*
 * Uploads a local image to Qiniu storage, saves the resulting URL as the user's girl_img on the
 * server, then connects to RongIM chat and opens MainActivity. The steps run as a chain:
 * getQiNiuToken fetches an upload token and domain, upToQN uploads the file and builds header_ing
 * from domain plus returned key, changeUserInFor posts that URL, and connect starts the chat
 * session. A loading dialog shown at the start is stopped in the failure branches and when the
 * chain ends.
 */
package com.galderio.ui.presenter;

import android.content.Intent;
import android.util.Log;

import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.galderio.MainActivity;
import com.galderio.app.MyApp;
import com.galderio.app.api.ApiRetrofit;
import com.galderio.app.api.URLs;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.True_Acview;
import com.galderio.util.Tools;
import com.galderio.util.UIhelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class True_AcPresenter extends BasePresenter<True_Acview> {
    /**
     * Full public URL of the uploaded image: mQNDominUrl followed by the key returned by the
     * upload.
     */
    private String header_ing;
    /**
     * Domain prefix from the token response, kept in a field so the upload callback can use it.
     */
    private String mQNDominUrl;

    public True_AcPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * TRUE_FRONT_ING is a local file path; the token request is sent with an empty parameter map
     * and its result is handled on the main thread.
     */
    public void getQiNiuToken(String TRUE_FRONT_ING) {
        UIhelper.showLoadingDialog(mContext);
        HashMap<String,String> params = new HashMap<>();
        ApiRetrofit.getInstance().getQiNiuToken(params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mQNDominUrl = bean.getData().getUrl();
                        // The current time in milliseconds becomes the object name base, with
                        // ".jpg" appended in upToQN.
                        upToQN(new File(TRUE_FRONT_ING), System.currentTimeMillis() + "", bean.getData().getToken());
                    } else {
                        UIhelper.stopLoadingDialog();
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError);
    }


    private void upToQN(File fileUri, String name, String upToken) {
        // Files above 1 MB (1024*1024 bytes) are uploaded in 512 KB chunks; connect and response
        // timeouts are 10 and 30 seconds.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时，单位秒
                .useHttps(URLs.UPLOAD_HTTPS)               // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时，单位秒
                .zone(URLs.UPLOAD_ZONE)        // 设置七牛云的空间
                .build();

        UploadManager uploadManager = new UploadManager(config);
        // The completion handler runs once per upload; the null last argument means no extra
        // upload options are passed.
        uploadManager.put(fileUri, name + ".jpg", upToken, (key, info, response) -> {
            // info.error中包含了错误信息，可打印调试
            if (info.isOK()) {
                Log.i("qiniu", "Upload Success");
                try {
                    // Reads "key" from the JSON response; if it is missing, a JSONException is
                    // printed and the chain stops here.
                    header_ing =mQNDominUrl + response.getString("key");
                    changeUserInFor();
                    Log.e("QNUPUPUPUP", "最后上传文件路径：" + header_ing);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                UIhelper.stopLoadingDialog();
                Log.i("qiniu", "Upload Fail");
            }
            Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + response);
        }, null);
    }


    /**
     * 更换用户信息
     */
    private void changeUserInFor() {
        Map<String, String> params = new HashMap<>();
        // The server stores the new image URL under the field girl_img.
        params.put("girl_img",header_ing );
        ApiRetrofit.getInstance().girl_img(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The dialog is stopped on any response; connect() stops it again in each of
                    // its callbacks.
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        connect();
                    } else {
                        UIhelper.ToastMessage(bean.getMsg());
                    }

                },this::loginError);
    }

    public void connect() {
        // Connects with the token saved under "r_token"; exactly one of the three callbacks below
        // follows.
        RongIM.connect(Tools.getSharedPreferencesValues(MyApp.applicationContext, "r_token"), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.v("this", "222222222");
                UIhelper.stopLoadingDialog();
                UIhelper.ToastMessage("聊天服务连接失败");

            }

            @Override
            public void onSuccess(String userId) {
                // 连接成功
                UIhelper.stopLoadingDialog();
                // On success it resets MainActivity.changNum, writes "start_login"="0" and
                // "first"="first" to preferences, then opens MainActivity and finishes this screen
                // so Back does not return to it.
                MainActivity.changNum = 0;
                Log.v("this", "this==3333");
                Tools.setSharedPreferencesValues(MyApp.applicationContext, "start_login", "0");
                Tools.setSharedPreferencesValues(mContext,"first","first");
                mContext.startActivity(new Intent(mContext, MainActivity.class));
                mContext.finish();

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.v("this", "44444444" + errorCode);
                UIhelper.stopLoadingDialog();
                UIhelper.ToastMessage("聊天服务连接失败");

            }
        });

    }
}
