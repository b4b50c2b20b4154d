/*
 * A full-screen prompt popup, shown on construction, whose message is set through setConten. Its
 * two buttons report a choice to Tg_Listener: the jin text sends 2 and the pay text sends 1, and
 * both then close the popup. The listener must be set before either button is tapped, because the
 * click handlers read the field directly.
 */
package com.galderio.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galderio.R;

public class WalkPopWiondow extends PopupWindow {
    private Tg_Listener tg_listener;
    TextView content_tv;

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public WalkPopWiondow(Context context, View view) {
        super(context);
        init(context, view);
    }

    /**
     * Writes to the view that init looked up, so the message can change while the popup is
     * showing.
     */
    public void setConten(String con) {
        content_tv.setText(con);
    }


    private void init(Context context, View view) {
        View inflate = View.inflate(context, R.layout.walkpopwiondow, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        // The content is set after the size and flags and before showAtLocation, so the window
        // appears already holding this layout.
        setContentView(inflate);
        /**设置显示位置*/
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        RelativeLayout pop_layout = inflate.findViewById(R.id.pop_layout);
        TextView jin_tv = inflate.findViewById(R.id.jin_tv);
        content_tv = inflate.findViewById(R.id.content_tv);
        TextView pay_tv = inflate.findViewById(R.id.pay_tv);
        // 拦截点击,不做处理
        pop_layout.setOnClickListener(v -> {

        });
        jin_tv.setOnClickListener(view1 -> {
            tg_listener.Onclick(2);
            dismiss();
        });
        pay_tv.setOnClickListener(view1 -> {
            tg_listener.Onclick(1);
            dismiss();
        });
    }

    public interface Tg_Listener {
        void Onclick(int is_true);
    }
}
