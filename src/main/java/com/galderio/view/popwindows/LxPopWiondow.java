/*
 * Shows a masked contact account with an avatar and a price, and offers an unlock action. The type
 * picks the icon, color and prefix for one of two account kinds. Tapping the background dismisses.
 * Tapping the action reports 1 to the listener and dismisses.
 */
package com.galderio.view.popwindows;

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

import com.galderio.R;
import com.galderio.util.ImageLoaderUtil;

public class LxPopWiondow extends PopupWindow {
    public LxPopWiondow(final Context mContext, View parent,int type ,String account,String headurl,String jb) {
        super(mContext);
        init(mContext, parent,type,account,headurl,jb);
    }
    /**
     * Set through the setter after construction; the action tap calls it without a null check.
     */
    private Tg_Listener tg_listener;

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener {
        void Onclick(int position);
    }
    private void init(final Context mContext, View parent,int type,String account, String headurl, String jb) {

        View view = View.inflate(mContext, R.layout.lxpopwiondows, null);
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
        TextView price_tv=view.findViewById(R.id.price_tv);

        // Loads the head image as a circle through the shared loader instance.
        ImageLoaderUtil.getInstance().loadCircleImage(mContext, headurl,head_iv);
        // Types other than 1 and 2 leave the icon and text as the layout defines them.
        if (type==1){
            content_iv.setImageResource(R.mipmap.weixin);
            content_tv.setTextColor(Color.parseColor("#00D601"));
            // Keeps the first and last three characters, so "abcdef123" becomes "wxabc***123"; the
            // account must have at least three characters, or substring throws.
            content_tv.setText("wx" + account.substring(0, 3) + "***" + account.substring(account.length() - 3));
        }else if (type==2){
            content_iv.setImageResource(R.mipmap.qq);
            content_tv.setTextColor(Color.parseColor("#00A8FF"));
            content_tv.setText("QQ" + account.substring(0, 3) + "***" + account.substring(account.length() - 3));
        }
        // The jb value is shown in parentheses after the fixed label, for example "(50)" for "50".
        price_tv.setText("解锁心仪的她(" + jb + ")");
        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        jin_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only code 1 is ever sent; the popup closes after the listener returns.
                tg_listener.Onclick(1);
                dismiss();
            }
        });
    }
}
