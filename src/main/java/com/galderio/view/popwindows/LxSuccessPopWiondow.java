/*
 * Shows a contact account in full, with an avatar, after it has been unlocked, and lets the user
 * copy it. The type picks the icon, color and prefix as in the masked version. Tapping the action
 * copies the bare account to the clipboard, shows a confirmation toast and dismisses. Tapping the
 * background only dismisses.
 */
package com.galderio.view.popwindows;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galderio.R;
import com.galderio.util.ImageLoaderUtil;

public class LxSuccessPopWiondow extends PopupWindow {
    public LxSuccessPopWiondow(final Context mContext, View parent, int type , String account, String headurl, String jb) {
        super(mContext);
        init(mContext, parent,type,account,headurl,jb);
    }

  /**
   * Both clipboard fields are filled only inside the copy handler; they stay null until the first
   * tap.
   */
  private   ClipboardManager cm;
    private ClipData mClipData;


    /**
     * The jb argument is passed in but not displayed by this method.
     */
    private void init(final Context mContext, View parent, int type, String account, String headurl, String jb) {

        View view = View.inflate(mContext, R.layout.lxsuccesspopwiondows, null);
        Animation animation_fade_in = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation_fade_in);
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        BitmapDrawable dw = new BitmapDrawable();
        this.setBackgroundDrawable(dw);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        RelativeLayout pop_layout=view.findViewById(R.id.pop_layout);
        ImageView head_iv=view.findViewById(R.id.head_iv);
        ImageView content_iv=view.findViewById(R.id.content_iv);
        TextView jin_tv=view.findViewById(R.id.jin_tv);
        TextView content_tv=view.findViewById(R.id.content_tv);

        ImageLoaderUtil.getInstance().loadCircleImage(mContext, headurl,head_iv);
        if (type==1){
            content_iv.setImageResource(R.mipmap.weixin);
            content_tv.setTextColor(Color.parseColor("#00D601"));
            // Unlike the masked popup no substring is taken, so any account length, including
            // empty, is accepted.
            content_tv.setText("wx" + account);
        }else if (type==2){
            content_iv.setImageResource(R.mipmap.qq);
            content_tv.setTextColor(Color.parseColor("#00A8FF"));
            content_tv.setText("QQ" + account);
        }

        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        jin_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cm =(ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);// 获取系统剪贴板
                // Copies the account without the "wx"/"QQ" prefix shown on screen; for "abc123"
                // the clipboard gets "abc123".
                mClipData = ClipData.newPlainText("Label", account);// 创建剪贴板数据
                cm.setPrimaryClip(mClipData);//设置剪贴板数据
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
    }
}
