/*
 * Runs a publish screen where the user writes up to 100 characters, picks an interest tag and a
 * city, adds photos or one video, uploads the media to Qiniu storage and posts the result to the
 * publish API. initData must run first: it builds the image list with a blank entry, starts a
 * worker thread that loads a province and city table from an asset JSON file, and requests the tag
 * data. A picked photo goes through getQiNiuToken and upToQN, which write the returned URL into
 * the list slot remembered in position. A picked video goes through getFileQNTk and upVideoToQN;
 * its frame at two seconds is saved by saveBitmap and then uploaded as an image the same way.
 * commit checks the inputs, joins the uploaded URLs and sends them with the text, city, tag id
 * and, when present, the video URL.
 */
package com.galderio.ui.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.galderio.app.api.ApiRetrofit;
import com.galderio.app.api.URLs;
import com.galderio.bean.GetJsonDataUtil;
import com.galderio.bean.ImageBean;
import com.galderio.bean.JsonBean;
import com.galderio.bean.TagBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.PublishAcView;
import com.galderio.util.FileSizeUtils;
import com.galderio.util.ImageUtils;
import com.galderio.util.Tools;
import com.galderio.util.UIhelper;
import com.galderio.util.WeChatPresenter;
import com.galderio.view.activity.Interest_Activity;
import com.galderio.view.adapter.Report_Adapter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the adapter's ImageClick so that taps on grid cells call click with the tapped index.
 */
public class PublishAcPresenter extends BasePresenter<PublishAcView> implements Report_Adapter.ImageClick {

    /**
     * Grid adapter for the publish RecyclerView; initData hands it list and registers this
     * presenter for taps.
     */
    Report_Adapter adapter;
    /**
     * Image slots behind the grid; initData starts it with one empty-URL entry, and upToQN appends
     * a new one each time the last slot is filled, while commit skips empty URLs.
     */
    private List<ImageBean> list;
    /**
     * Message codes for mHandler: start the background city load, mark it loaded, or note a parse
     * failure.
     */
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    /**
     * Static, so once any load succeeds it stays true for later presenter instances in the same
     * process.
     */
    private static boolean isLoaded = false;
    /**
     * Domain prefix returned with the image upload token; upToQN prepends it to the stored key to
     * form the image URL.
     */
    private String mQNDominUrl;
    /**
     * Worker that runs initJsonData; held so a second MSG_LOAD_DATA does not start another one.
     */
    private Thread threads;
    /**
     * Comma-joined image URLs, rebuilt by commit on each call.
     */
    private String imgs;
    /**
     * URL of the uploaded video; once non-empty, click refuses further picks and commit sends type
     * 2.
     */
    private String url;
    /**
     * Tag data from getTag, passed on by start; stays null until that request succeeds.
     */
    TagBean tagBean;
    /**
     * Read by initData from the "sex" preference, default 1, and used for both getTag and start.
     */
    int sex = 1;
    /**
     * Created without a Looper argument, so it runs on the looper of the thread that builds the
     * presenter; initJsonData posts here from its worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA: //加载城市数据
                    if (threads == null) {//如果已创建就不再重新创建子线程了
                        threads = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();//初始化省市区数据
                            }
                        });
                        threads.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS://城市加载成功
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED://城市加载失败
                    break;
            }
        }
    };

    /**
     * Passes the activity to the base presenter, which supplies mContext, getView and loginError
     * used below.
     */
    public PublishAcPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Sets up the grid, the text counter, the city load and the tag request; must run before
     * click, showAddress or commit touch list, adapter or the city options.
     */
    public void initData() {
        getView().getCity_tv().setText("请选择城市");
        getView().getPublishRv().setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new Report_Adapter();
        list = new ArrayList<>();
        // The empty-URL entry is the slot a first pick fills; upToQN replaces it and appends the
        // next one.
        ImageBean bean = new ImageBean();
        bean.setUrl("");
        list.add(bean);
        getView().getPublishRv().setAdapter(adapter);
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        adapter.setImageClick(this);
        // Keeps the counter label in step with the text and enforces the 100-character limit.
        getView().getPublishEdt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!Tools.isEmpty(s.toString())) {
                    // Over 100 characters, the text is cut to its first 99 and setText triggers
                    // this watcher again, so the counter then shows the new length. Example:
                    // pasting until the text is 105 characters long gives a toast, then 99
                    // characters and "99/100".
                    if (s.toString().length() > 100) {
                        Toast.makeText(mContext, "字数不能超过100", Toast.LENGTH_SHORT).show();
                        getView().getPublishEdt().setText(s.toString().substring(0, 99));
                        return;
                    }
                    getView().getTvNum().setText(s.length() + "/100");
                } else {
                    getView().getTvNum().setText("0/100");
                }
            }
        });
        // Read before getTag so the tag request and the later start call use the stored value.
        sex = Tools.getSharedPreferencesValues(mContext, "sex", 1);
        // Triggers the one-time background load of the province and city table used by
        // showAddress.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);//初始化地址请求
        getTag(sex);
    }

    /**
     * Opens the interest chooser with the tag data, a "publish" marker and sex under request code
     * 2345; tagBean may still be null if getTag has not returned.
     */
    public void start() {
        mContext.startActivityForResult(new Intent(mContext, Interest_Activity.class).putExtra("bean", tagBean).putExtra("publish", "publish").putExtra("sex", sex), 2345);
    }

    /**
     * Shows a loading dialog, runs the tag request on the IO scheduler and handles the reply on
     * the main thread; a success stores the data in tagBean, any other reply shows its message,
     * and errors go to loginError.
     */
    public void getTag(int sex) {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("sex", sex);
        ApiRetrofit.getInstance().getTag(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        tagBean = bean.getData();
                    } else {
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError
        );
    }

    /**
     * Refuses a pick when a video is already uploaded or the list has four entries, which is three
     * uploaded photos plus the trailing blank. The tapped index is kept in position for upToQN.
     * While the list holds only the first blank entry, the picker allows one image or one video;
     * after that only images are offered, so a video can only be the first item.
     */
    @Override
    public void click(int position) {
        if (!Tools.isEmpty(url)) {
            Toast.makeText(mContext, "最多可上传一个视频，或3张照片", Toast.LENGTH_SHORT).show();
            return;
        }
        if (list.size() >= 4) {
            Toast.makeText(mContext, "最多可上传一个视频，或3张照片", Toast.LENGTH_SHORT).show();
            return;
        }
        this.position = position;
        if (list.size() <= 1 || !Tools.isEmpty(url)) {
            ImagePicker.withMulti(new WeChatPresenter())
                    .setMaxCount(1)                                             // 选择图片的数量
                    .setColumnCount(4)                                          // 列的数量
                    .filterMimeTypes(MimeType.GIF)                              // 需要过滤的类型
                    .showCamera(false)                                           // 显示拍照
                    .setPreview(true)                                           // 是否开启预览
                    .setPreviewVideo(true)                                      // 是否支持视频预览
                    .setSinglePickImageOrVideoType(true)                        // 是否单一类型（视频或图片）选择时使其他类型不可选
                    .setSinglePickWithAutoComplete(false)                       // 是否单选自动完成功能，适合单张图的裁剪、压缩等
                    .setOriginal(false)                                         // 是否支持原图按钮
                    .setDefaultOriginal(false)                                  // 是否默认启用原图选项
                    .setSelectMode(0)                                           // 图片视频选择模式，单选（视频与图片）或多选
                    .setLastImageList(null)                                     // 保存上一次已选中的图片数据
                    .setShieldList(null)                                        // 设置屏蔽项列表，若对应项被选中，列表中对应的项无法选择
                    .pick(mContext, new OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                            // An empty result, such as a cancelled picker, does nothing and leaves
                            // no dialog open.
                            if (items.size() > 0) {
                                UIhelper.showLoadingDialog(mContext);
                                if (items.get(0).isVideo()) {
                                    //视频
                                    if (getVideoDuration(items.get(0).getPath()) < 5 || getVideoDuration(items.get(0).getPath()) > 60) {
                                        UIhelper.stopLoadingDialog();
                                        Toast.makeText(mContext, "视频上传时长限制5-60秒", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The extension becomes both the upload token's "ext"
                                        // parameter and the stored object's suffix; the size is
                                        // sent in megabytes as text.
                                        String suffix = getFileExtensionFromUrl(items.get(0).getPath());
                                        getFileQNTk(FileSizeUtils.getFileOrFilesSize(items.get(0).getPath(), FileSizeUtils.SIZETYPE_MB) + "", suffix, new File(items.get(0).getPath()));
                                    }
                                } else {
                                    //图片
                                    int degree = ImageUtils.getBitmapDegree(items.get(0).getPath());
                                    if (degree != 0) {
                                        Bitmap bitmap = ImageUtils.getBitmapFromUri(mContext, items.get(0).getUri());
                                        Bitmap bipmap = ImageUtils.rotateBitmap(bitmap, degree);
                                        getQiNiuToken(ImageUtils.saveImageToGallery(mContext, bipmap));
                                    } else {
                                        getQiNiuToken(items.get(0).getPath());
                                    }
                                }
                            }
                        }
                    });
        } else {
            // Same pick flow as above, but the picker offers images only because the first slot is
            // already filled.
            ImagePicker.withMulti(new WeChatPresenter())
                    .setMaxCount(1)                                             // 选择图片的数量
                    .setColumnCount(4)                                          // 列的数量
                    .mimeTypes(MimeType.ofImage())                              // 只允许选择图片
                    .filterMimeTypes(MimeType.GIF)                              // 需要过滤的类型
                    .showCamera(false)                                           // 显示拍照
                    .setPreview(true)                                           // 是否开启预览
                    .setPreviewVideo(true)                                      // 是否支持视频预览
                    .setSinglePickImageOrVideoType(true)                        // 是否单一类型（视频或图片）选择时使其他类型不可选
                    .setSinglePickWithAutoComplete(false)                       // 是否单选自动完成功能，适合单张图的裁剪、压缩等
                    .setOriginal(false)                                         // 是否支持原图按钮
                    .setDefaultOriginal(false)                                  // 是否默认启用原图选项
                    .setSelectMode(0)                                           // 图片视频选择模式，单选（视频与图片）或多选
                    .setLastImageList(null)                                     // 保存上一次已选中的图片数据
                    .setShieldList(null)                                        // 设置屏蔽项列表，若对应项被选中，列表中对应的项无法选择
                    .pick(mContext, new OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                            if (items.size() > 0) {
                                UIhelper.showLoadingDialog(mContext);
                                if (items.get(0).isVideo()) {
                                    //视频
                                    if (getVideoDuration(items.get(0).getPath()) < 5 || getVideoDuration(items.get(0).getPath()) > 60) {
                                        UIhelper.stopLoadingDialog();
                                        Toast.makeText(mContext, "视频上传时长限制5-60秒", Toast.LENGTH_SHORT).show();
                                    } else {
                                        String suffix = getFileExtensionFromUrl(items.get(0).getPath());
                                        getFileQNTk(FileSizeUtils.getFileOrFilesSize(items.get(0).getPath(), FileSizeUtils.SIZETYPE_MB) + "", suffix, new File(items.get(0).getPath()));
                                    }
                                } else {
                                    //图片
                                    int degree = ImageUtils.getBitmapDegree(items.get(0).getPath());
                                    if (degree != 0) {
                                        Bitmap bitmap = ImageUtils.getBitmapFromUri(mContext, items.get(0).getUri());
                                        Bitmap bipmap = ImageUtils.rotateBitmap(bitmap, degree);
                                        getQiNiuToken(ImageUtils.saveImageToGallery(mContext, bipmap));
                                    } else {
                                        getQiNiuToken(items.get(0).getPath());
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Slot index from the last click; upToQN reads it when the upload finishes, including for a
     * video cover.
     */
    private int position = 0;

    /**
     * Requests an upload token for a file of the given size and extension, keeps the returned
     * domain for the video URL and starts the upload with the current millis as the key. A failed
     * reply shows its message and ends the flow.
     */
    private void getFileQNTk(String size, String type, File file) {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("size", size);
        map.put("ext", type);
        ApiRetrofit.getInstance().getQiNiuToken(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        mVideoQNDominUrl = bean.getData().getUrl();
                        upVideoToQN(file, System.currentTimeMillis() + "", type, bean.getData().getToken());
                    } else {
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError
        );
    }

    /**
     * Domain prefix for video URLs, kept apart from mQNDominUrl because the cover image request
     * replaces that one.
     */
    private String mVideoQNDominUrl = "";

    /**
     * Uploads the video under key plus "." plus type, in 512 KB chunks above 1 MB, with 10 s
     * connect and 30 s response timeouts. Example: key "123" and type "mp4" store the object as
     * "123.mp4". On success url becomes the domain plus the returned key, and a frame is turned
     * into a cover image that continues the flow. The loading dialog stays open until the cover
     * upload ends, and it is closed here only on failure.
     */
    private void upVideoToQN(File file, String key, String type, String token) {
        Configuration config = new Configuration.Builder().chunkSize(512 * 1024)  //分块上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(URLs.UPLOAD_HTTPS)                // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时
                .zone(URLs.UPLOAD_ZONE)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(file, key + "." + type, token,
                (key1, info, res) -> {
                    if (info.isOK()) {
                        try {
                            url = mVideoQNDominUrl + res.getString("key");
                            Log.i("qiniu", "Upload Success" + url);
                            MediaMetadataRetriever media = new MediaMetadataRetriever();
                            media.setDataSource(file.getPath());// videoPath 本地视频的路径
                            // getFrameAtTime takes microseconds, so 2 * 1000000 asks for the sync
                            // frame nearest to the 2 s mark.
                            Bitmap bitmap = media.getFrameAtTime(2 * 1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                            // The cover is named "_" plus the current millis; saveBitmap writes it
                            // and then uploads it through getQiNiuToken.
                            saveBitmap(bitmap, "_" + System.currentTimeMillis() + "");
                            media.release();
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }

                    } else {
                        UIhelper.stopLoadingDialog();
                        Log.i("qiniu", "Upload Fail");
                        //如果失败，这里可以把info信息上报自己的服务器，便于后面分析上传错误原因
                    }
                    Log.i("qiniuInfo+++", key1 + ",\r\n " + info + ",\r\n " + res);
                }, null);
    }

    /**
     * Requests an image upload token with no parameters, keeps the returned domain in mQNDominUrl
     * and uploads the file at path. A failed reply shows its message and skips the upload.
     */
    public void getQiNiuToken(String path) {
        UIhelper.showLoadingDialog(mContext);
        HashMap<String, Object> params = new HashMap<>();
        ApiRetrofit.getInstance().getQiNiuToken(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        mQNDominUrl = bean.getData().getUrl();
                        // The image key is the stored "uuid" preference, an underscore, the
                        // current millis, and ".jpg".
                        upToQN(new File(path), Tools.getSharedPreferencesValues(mContext, "uuid") + "_" + System.currentTimeMillis(), bean.getData().getToken());
                    } else {
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }, this::loginError
        );
    }

    /**
     * Uploads the image under key plus ".jpg", then writes the full URL into list at position. If
     * that was the last slot, a new blank entry is appended. Example: list [blank] with position 0
     * becomes [url, blank]; tapping slot 0 of [url, blank] replaces the URL in place and keeps two
     * entries. The loading dialog is closed whether the upload succeeds or fails.
     */
    private void upToQN(File file, String key, String token) {
        Configuration config = new Configuration.Builder().chunkSize(512 * 1024)  //分块上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(URLs.UPLOAD_HTTPS)                // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时
                .zone(URLs.UPLOAD_ZONE)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(file, key + ".jpg", token,
                (key1, info, res) -> {
                    UIhelper.stopLoadingDialog();
                    if (info.isOK()) {
                        Log.i("qiniu", "Upload Success");
                        try {
                            String fileUrl = mQNDominUrl + res.getString("key");
                            list.get(position).setUrl(fileUrl);
                            if (position == list.size() - 1) {
                                ImageBean bean = new ImageBean();
                                bean.setUrl("");
                                list.add(bean);
                            }
                            adapter.setList(list);
                            adapter.notifyDataSetChanged();
                            Log.e("QNUPUPUPUP", "最后上传文件路径：" + fileUrl);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        Log.i("qiniu", "Upload Fail");
                        //如果失败，这里可以把info信息上报自己的服务器，便于后面分析上传错误原因
                    }
                    Log.i("qiniuInfo+++", key1 + ",\r\n " + info + ",\r\n " + res);
                }, null);
    }

    /**
     * Shows the chosen city in the label; showAddress sends message 2345 here, and the handler
     * uses only the city field, not the message code.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getView().getCity_tv().setVisibility(View.VISIBLE);
            getView().getCity_tv().setText(city);
        }
    };

    /**
     * Province entries, replaced by initJsonData; options2Items holds the city names of each
     * province at the same index.
     */
    private List<JsonBean> options1Items = new ArrayList<>();//省
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//市
    /**
     * Chosen city with its last character removed; commit refuses to publish while it is empty.
     */
    private String city;

    /**
     * Opens a two-level province and city picker over the lists filled by initJsonData; a
     * confirmed choice stores the city name and posts it to handler for display.
     */
    public void showAddress() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx;
                if (options1Items.size() > 0) {
                    tx = options1Items.get(options1).getPickerViewText();
                } else {
                    tx = "";
                }

                // The stored value is the city name under the selected province; a province with
                // no cities leaves tx empty, so city stays empty and commit asks for a city.
                if (options2Items.size() > 0 && options2Items.get(options1)
                        .size() > 0) {
                    tx = options2Items.get(options1).get(option2);
                } else {
                    tx = "";
                }
                // Drops the final character of the name, so a four-character city name keeps its
                // first three characters.
                city = tx.isEmpty() ? tx : tx.substring(0, tx.length() - 1);
                handler.obtainMessage(2345).sendToTarget();
            }
        }).setTitleText("城市选择").setContentTextSize(20).setCancelColor(Color.parseColor("#D3A073")).setSubmitColor(Color.parseColor("#D3A073"))//确定按钮文字颜色
                .setTitleSize(14).setTextColorCenter(Color.parseColor("#D3A073"))//设置选中项文字颜色
                .setDividerColor(Color.parseColor("#D3A073")).build();
        //省市两级联动
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    /**
     * Checks, in order, the text, the tag id, the city and at least one uploaded image, and shows
     * a toast and stops at the first one missing. A video post still needs an image URL in list,
     * which the uploaded cover frame supplies.
     */
    public void commit(String tId) {
        String publishEdt = getView().getPublishEdt().getText().toString();
        if (Tools.isEmpty(publishEdt)) {
            Toast.makeText(mContext, "请输入发布内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Tools.isEmpty(tId)) {
            Toast.makeText(mContext, "请选择兴趣", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Tools.isEmpty(city)) {
            Toast.makeText(mContext, "请选择城市", Toast.LENGTH_SHORT).show();
            return;
        }
        imgs = null;
        // Every non-empty URL is followed by a comma: URLs a and b give "a,b,", and the next step
        // removes the final comma to give "a,b".
        for (ImageBean bean : list) {
            if (!Tools.isEmpty(bean.getUrl())) {
                if (Tools.isEmpty(imgs)) {
                    imgs = bean.getUrl() + ",";
                } else {
                    imgs += bean.getUrl() + ",";
                }
            }
        }
        if (imgs != null && imgs.length() > 2) {
            imgs = imgs.substring(0, imgs.length() - 1);
            imgs.substring(0, imgs.length() - 1);
        } else {
            Toast.makeText(mContext, "请上传图片", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("title", publishEdt);
        map.put("imgs", imgs);
        map.put("place", city);
        map.put("t_id", tId);
        // Type 2 marks a video post, with url sent alongside, and type 1 marks an image-only post.
        if (!Tools.isEmpty(url)) {
            map.put("url", url);
            map.put("type", 2);
        } else {
            map.put("type", 1);
        }
        // Closes the activity only on a successful reply; an unsuccessful reply leaves the screen
        // open with no message, and errors go to loginError.
        ApiRetrofit.getInstance().publish(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                result -> {
                    if (result.isSuccess()) {
                        mContext.finish();
                    }
                }, this::loginError
        );
    }

    /**
     * Reads the duration metadata in milliseconds and divides by 1000 with integer division, so
     * 5999 ms gives 5 s; release sits in a try because it is declared to throw IOException.
     */
    private int getVideoDuration(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        int duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;//返回视频时间多少秒
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return duration;
    }

    /**
     * Removes a "#" fragment and a "?" query, then everything up to the last "/", and returns the
     * text after the last dot of the remaining name. Example: "/sdcard/DCIM/clip.mp4" gives
     * "clip.mp4", which gives "mp4". A name with a space or other character outside the pattern,
     * or a name with no dot, gives "". A "#" or "?" at index 0 is left in place because the checks
     * need an index above 0.
     */
    public static String getFileExtensionFromUrl(String url) {
        String extension = "";
        if (!TextUtils.isEmpty(url)) {
            int t1 = url.lastIndexOf('#');
            if (t1 > 0) {
                url = url.substring(0, t1);
            }
            t1 = url.lastIndexOf('?');
            if (t1 > 0) {
                url = url.substring(0, t1);
            }
            t1 = url.lastIndexOf('/');
            if (0 <= t1) {
                url = url.substring(t1 + 1);
            }
            if (!url.isEmpty()) {
                if (Pattern.matches("[a-zA-Z_0-9.\\-()%]+", url)) {
                    t1 = url.lastIndexOf('.');
                    if (0 <= t1) {
                        extension = url.substring(t1 + 1);
                    }
                }
            }
        }
        return extension;
    }

    /**
     * Writes the bitmap as a quality-90 JPEG named type plus ".jpg" at the root of external
     * storage, replacing any file with that name. It then asks the media scanner to index the file
     * and starts its upload. An IOException closes the loading dialog and shows a save-failed
     * toast instead.
     */
    private String saveBitmap(Bitmap bitmap, String type) {
        String fileName = Environment.getExternalStorageDirectory() + "/" + type + ".jpg";
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            OutputStream stream = new FileOutputStream(file); //创建该路径下面的 .jpg 文件
            //将bitmap写入文件输出流
            // 压缩格式，quality 压缩率，outputStream输出流
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)) {
                stream.flush();
                stream.close();
            }
            Uri uri = Uri.fromFile(file);//通过 Uri.fromFile 获取图片 uri
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            getQiNiuToken(file.getPath());
        } catch (IOException e) {
            e.printStackTrace();
            UIhelper.stopLoadingDialog();
            UIhelper.ToastMessage("封面保存失败");
        }
        return file.getPath();
    }

    /**
     * Runs on the worker thread: it parses the assets file province.json, replaces options1Items
     * with the provinces and appends each province's city names to options2Items in the same
     * order, then reports success through mHandler.
     */
    private void initJsonData() {
        GetJsonDataUtil job = new GetJsonDataUtil();
        String JsonData = job.getJson(mContext, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转换成实体

        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i)
                    .getCityList()
                    .size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i)
                        .getCityList()
                        .get(c)
                        .getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                City_AreaList.addAll(jsonBean.get(i)
                        .getCityList()
                        .get(c)
                        .getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
        }

        // Posting this message, rather than setting isLoaded directly, makes the flag change on
        // mHandler's thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Turns each element of the JSON array into a JsonBean with Gson. On any exception it posts
     * MSG_LOAD_FAILED and returns the entries parsed before the failure, which is an empty list if
     * the text is not a JSON array.
     */
    private ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i)
                        .toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }
}
