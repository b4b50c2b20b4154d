/*
 * Backs a report form: the user writes a reason and attaches up to three images, each uploaded to
 * Qiniu storage before the report is sent. The image grid's list keeps a placeholder entry with an
 * empty URL at the end; tapping a slot opens a photo menu, a picked image goes through
 * getQiNiuToken for a token and domain, and upToQN uploads it, stores the resulting URL in that
 * slot and adds a new placeholder when the slot was the last one. commit then joins the non-empty
 * URLs with commas and sends them with the reason.
 */
package com.galderio.ui.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.galderio.app.api.ApiRetrofit;
import com.galderio.app.api.URLs;
import com.galderio.bean.ImageBean;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.Report_AcView;
import com.galderio.util.Tools;
import com.galderio.util.UIhelper;
import com.galderio.util.WeChatPresenter;
import com.galderio.util.WebpUtil;
import com.galderio.view.adapter.Report_Adapter;
import com.galderio.view.popwindows.PhotoPopupWindows;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements Report_Adapter.ImageClick so the adapter forwards slot taps to click.
 */
public class Report_AcPresenter extends BasePresenter<Report_AcView> implements Report_Adapter.ImageClick {
    Report_Adapter adapter;
    /**
     * Shared with the adapter and changed in place, so each change is followed by a notify call.
     */
    private List<ImageBean> list;
    /**
     * Domain prefix from the token reply, joined with the uploaded key to form the image URL.
     */
    private String mQNDominUrl;
    /**
     * Temporary copy used while deleting a slot.
     */
    private List<ImageBean> listtwo;
    /**
     * Anchor for the photo menu, looked up on the first tap and reused.
     */
    View parent;

    public Report_AcPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void initData(){
        getView().getPicRv().setLayoutManager(new GridLayoutManager(mContext,3));
        adapter=new Report_Adapter();
        list = new ArrayList<>();
        // Starts the grid with the single empty placeholder that opens the picker.
        ImageBean imageBean=new ImageBean();
        imageBean.setUrl("");
        list.add(imageBean);
        getView().getPicRv().setAdapter(adapter);
        adapter.setList(list);
        adapter.setImageClick(this);

      getView().getReportEdt().addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

          }

          @Override
          public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

          }

          @Override
          public void afterTextChanged(Editable editable) {
              // Past 100 characters only a toast is shown; the text is left as it is.
              if (Tools.isEmpty(editable.toString())) return;
              if (editable.toString().length() > 100) {
                  Toast.makeText(mContext, "字数不能超过100", Toast.LENGTH_SHORT).show();
              }
          }
      });


    }

    /**
     * 提交举报
     * @param id
     */
    public void commit(String id) {
        String content=getView().getReportEdt().getText().toString();
        if (Tools.isEmpty(content)) {
            Toast.makeText(mContext, "请输入举报内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Map map=new HashMap();
        map.put("type",2);
        map.put("id",id);
        map.put("reason",content);

        // Placeholders are skipped. Example: two uploaded URLs a and b plus the placeholder give
        // "a,b," and the trailing comma is cut to "a,b".
        StringBuffer buffer=new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (Tools.isEmpty(list.get(i).getUrl()))continue;
            buffer.append(list.get(i).getUrl());
            buffer.append(",");
        }
        // With no uploaded image the buffer stays empty and the report is refused with a toast.
        if (buffer.length()>2){
            buffer.setLength(buffer.length()-1);
            map.put("imgs",buffer.toString());
        }else {
            Toast.makeText(mContext, "请上传图片", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiRetrofit.getInstance().report(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess()){
                        mContext.finish();
                    }
                },this::loginError);




    }


    @Override
    public void click(int number) {
        if (parent == null){
            parent = ((ViewGroup) mContext.findViewById(android.R.id.content)).getChildAt(0);
        }
        PhotoPopupWindows window = new PhotoPopupWindows(mContext,parent);
        //判断是否显示删除图标
        if (number==list.size()-1){
            window.setSHowe("");
        }else {
            window.setSHowe("删除");
        };
        window.setShowPhoto(num -> {
            switch (num){
                case 1:
                    //删除
                    listtwo=new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (number!=i){
                            listtwo.add(list.get(i));
                        }
                    }
                    list.clear();
                    list.addAll(listtwo);
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    //选择图片
                    if (number==list.size()-1&&number>=3){
                        Toast.makeText(mContext, "最多上传3张照片", Toast.LENGTH_SHORT).show();
                        return;
                    };
                    // Picks a single non-GIF image without a camera button; the slot index is
                    // carried through to the upload.
                    ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                            .setMaxCount(1)
                            .setColumnCount(4)
                            .mimeTypes(MimeType.ofImage())// 显示的类型
                            .filterMimeTypes(MimeType.GIF)
                            .showCamera(false)//显示拍照按钮
                            .setPreview(true)//是否可以预览
                            .setPreviewVideo(true)//视频是否可以预览
                            .setVideoSinglePick(true)//视频是否单选
                            .setSinglePickImageOrVideoType(true)//图片视频单选结束
                            .setSinglePickWithAutoComplete(false)//单选自动完成
                            .setOriginal(false)//是否显示原图
                            .setDefaultOriginal(false)//显示原图默认值
                            .setSelectMode(0)
                            .setMaxVideoDuration(20 * 60 * 1000L)//最大视频选择时长
                            .setMinVideoDuration(60 * 1000L)//最小视频选择时长
                            .setLastImageList(null)//已经选择的列表，已经选中实心
                            .setShieldList(null)//屏蔽列表，显示普通，不可选中
                            .pick(mContext, items -> {
                                //选择图片回调
                                if (items.size()>0){
                                    // The image file that WebpUtil.scal returns is what gets
                                    // uploaded.
                                    getQiNiuToken(WebpUtil.scal(items.get(0).getPath()).getPath(),number);
                                }

                            });
                    break;
            }
        });

    }

    public void getQiNiuToken(String filedbg,int number){
        UIhelper.showLoadingDialog(mContext);
        HashMap map=new HashMap();
        ApiRetrofit.getInstance().getQiNiuToken(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()){
                        mQNDominUrl=bean.getData().getUrl();
                        // The upload key is the current time in milliseconds with ".jpg" added,
                        // and number says which slot gets the URL.
                        upToQN(new File(filedbg),System.currentTimeMillis()+"",bean.getData().getToken(),number);
                    }else {
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                },this::loginError);


    }


    private void upToQN(File file, String filename, String token, int number){  //number是图片在列表中的位置

        // Files over 1 MiB are sent in 512 KiB chunks; the upload host and zone come from URLs.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10) // 链接超时
                .useHttps(URLs.UPLOAD_HTTPS)                // 是否使用https上传域名
                .responseTimeout(30) // 服务器响应超时
                .zone(URLs.UPLOAD_ZONE)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();

        UploadManager uploadManager = new UploadManager(config);

        uploadManager.put(file, filename+".jpg", token, (key, info, res) -> {
            UIhelper.stopLoadingDialog();
            if (info.isOK()) {
                Log.i("qiniu", "Upload Success");
                try {
                    // The URL is the token reply's domain plus the key returned by the upload.
                    String imgUrl= mQNDominUrl+res.getString("key");
                    list.get(number).setUrl(imgUrl);
                    // Filling the last slot turns the placeholder into an image, so a new
                    // placeholder is added after it.
                    if (number==list.size()-1){
                        ImageBean imageBean=new ImageBean();
                        imageBean.setUrl("");
                        list.add(imageBean);
                    }
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();

                    Log.e("QNUPUPUPUP","最后上传文件路径："+imgUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                Log.i("qiniu", "Upload Fail");

            }
            Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + res);
        }, null);
    }
}
