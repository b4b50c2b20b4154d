/*
 * A withdrawal popup shown on construction that displays the given money and tips and reads an
 * amount typed by the user. The pay text checks in order. An empty amount shows a toast. A filled
 * account label other than the 点击填写 text sends the amount to showPhoto.onclick and closes the
 * popup. Otherwise it shows a toast and calls showPhoto.startActivity so the account can be filled
 * in.
 */
package com.galderio.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galderio.R;
import com.galderio.util.Tools;

/**
 * 提现弹窗
 */
public class TiXianPopWindows extends PopupWindow {
    private showPhoto showPhoto;

    public void setShowPhoto(showPhoto showPhoto) {
        this.showPhoto = showPhoto;
    }

    TextView pay_type_tv;

    /**
     * The text set here decides which branch the pay button takes.
     */
    public void setPayType(String pay_type) {
        pay_type_tv.setText(pay_type);
    }

    public TiXianPopWindows(Context context, View view,String money,String tips) {
        View inflate = View.inflate(context, R.layout.ti_xian_popwindows, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
        RelativeLayout ll_popup = inflate.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(inflate);
        /**设置显示位置*/
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        update();

        RelativeLayout dongtai_layout = inflate.findViewById(R.id.dongtai_layout);
        ImageView closs_iv = inflate.findViewById(R.id.closs_iv);
        TextView end_tv = inflate.findViewById(R.id.end_tv);
        TextView tips_tv = inflate.findViewById(R.id.tips_tv);
        pay_type_tv = inflate.findViewById(R.id.pay_type_tv);
        EditText price_edt = inflate.findViewById(R.id.price_edt);

        TextView pay_tv = inflate.findViewById(R.id.pay_tv);
        // Concatenating with "" turns a null money or tips into the text "null" instead of passing
        // null to setText.
        end_tv.setText(""+money);
        tips_tv.setText(""+tips);

        closs_iv.setOnClickListener(v -> {
            dismiss();
        });
        pay_tv.setOnClickListener(v -> {
            String price = price_edt.getText().toString();
            if (Tools.isEmpty(price)) {
                Toast.makeText(context, "请输入金额", Toast.LENGTH_SHORT).show();
            } else            if (!Tools.isEmpty(pay_type_tv.getText().toString().trim()) && !pay_type_tv.getText().toString().equals("点击填写")) {
                showPhoto.onclick(price);
                dismiss();
            } else {
                Toast.makeText(context, "请填写支付宝信息", Toast.LENGTH_SHORT).show();
                showPhoto.startActivity();
            }

        });
        // Opens the same screen as a pay attempt without account details, but leaves the popup
        // open.
        dongtai_layout.setOnClickListener(v -> {
            showPhoto.startActivity();
        });
    }

    public interface showPhoto {
        void onclick(String price);
        void startActivity();
    }
}
