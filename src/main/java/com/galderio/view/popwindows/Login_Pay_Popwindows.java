/*
 * Lets the user choose between two payment methods and confirm. The popup shows the amount, hides
 * one option according to a stored preference, and keeps the two check boxes mutually exclusive.
 * On pay it reports the chosen method's code to the listener and closes. With no choice made it
 * shows a toast and stays open.
 */
package com.galderio.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galderio.R;
import com.galderio.util.Tools;

public class Login_Pay_Popwindows extends PopupWindow {
    public Login_Pay_Popwindows(final Context context, View parent, String money) {
        super(context);
        init(context, parent,money);
    }
    /**
     * Assigned after construction through the setter; the pay handler calls it without a null
     * check, so it must be set before the user taps pay.
     */
    private Tg_Listener tg_listener;

    private CheckBox weichatCheck,alipayCheck;
    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    /**
     * Receives 2 for the first check box and 1 for the second, as coded in the pay handler.
     */
    public interface Tg_Listener {
        void Onclick(int position);
    }
    private void init(final Context context, View parent, String money) {

        View view = View.inflate(context, R.layout.login_pay_popwindows, null);
        Animation animation_fade_in = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation_fade_in);
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        BitmapDrawable dw = new BitmapDrawable();
        this.setBackgroundDrawable(dw);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        ImageView close_tv=(ImageView) view.findViewById(R.id.close_tv);//关闭
        TextView price_tv=(TextView) view.findViewById(R.id.price_tv);//金额
        weichatCheck=(CheckBox) view.findViewById(R.id.weichat_check);
        TextView pay_tv=(TextView) view.findViewById(R.id.pay_tv);
        alipayCheck=(CheckBox) view.findViewById(R.id.alipay_check);

        RelativeLayout weichat_layout=(RelativeLayout) view.findViewById(R.id.weichat_layout);
        RelativeLayout alipy_layput=(RelativeLayout) view.findViewById(R.id.alipy_layput);
        // For a money value of "30" the label reads "¥ 30".
        price_tv.setText("¥ "+money);
        //微信支付宝可控
        //判断微信支付宝
        String hgx_type = Tools.getSharedPreferencesValues(context, "wdxs");
        // A stored "1" hides the first payment row and "2" hides the second; any other value shows
        // both. equals is called on the returned value, so that value must not be null.
        if (hgx_type.equals("1")){
            weichat_layout.setVisibility(View.GONE);
        }else if (hgx_type.equals("2")){
            alipy_layput.setVisibility(View.GONE);
        }
        weichatCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed is true only during a user tap, so the setChecked calls below, which fire
            // the other box's listener, do not bounce back and forth.
            if (buttonView.isPressed()) {//当状态发生改变的时候按下
                // Forcing true means tapping an already checked box cannot uncheck it, so once
                // chosen there is always exactly one selection.
                weichatCheck.setChecked(true);
                alipayCheck.setChecked(false);
            }
        });
        alipayCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {//当状态发生改变的时候按下
               alipayCheck.setChecked(true);
               weichatCheck.setChecked(false);
            }
        });
        close_tv.setOnClickListener(v -> dismiss());
        pay_tv.setOnClickListener(v -> {
            // The first box is tested first; because of the exclusivity above, at most one branch
            // can match.
            if (weichatCheck.isChecked()){
                tg_listener.Onclick(2);
                dismiss();
            }else if (alipayCheck.isChecked()){
                tg_listener.Onclick(1);
                dismiss();
            }else {
                // Leaves the popup open so the user can pick a method and try again.
                Toast.makeText(context, "请选择支付方式！", Toast.LENGTH_SHORT).show();
            }

        });

    }
}
