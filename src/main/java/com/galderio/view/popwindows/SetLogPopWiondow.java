/*
 * A full-screen popup that collects a verification code and runs a resend countdown. Tapping the
 * get-code text sends "2" to the Tg_Listener, disables the text and schedules runnable. Each run
 * sends the current count to mHander, which shows it and schedules the next run one second later.
 * When the count reaches 0, the handler restores the text, re-enables the view and resets the
 * count to 60. Tapping the add-friend text passes a non-empty typed code to the listener and
 * closes the popup. The listener must be set before either tap.
 */
package com.galderio.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.galderio.R;
import com.galderio.util.Tools;

public class SetLogPopWiondow extends PopupWindow {
    private EditText code_edt;
    private TextView get_code_iv;
    private Tg_Listener tg_listener;

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    /**
     * Seconds left in the countdown. The runnable sends the value and then decrements it, so the
     * label shows 60, 59 … 1, and the next message carries 0.
     */
    private int count = 60;

    public SetLogPopWiondow(Context context, View view) {
        super(context);
        init(context, view);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 0;
            Bundle bundle = new Bundle();
            // Post-decrement: the message carries the value before the decrement. For example, 60
            // is sent while count becomes 59, and after 1 is sent the next run sends 0.
            bundle.putInt("count", count--);
            msg.setData(bundle);
            mHander.sendMessage(msg);
        }
    };
    /**
     * Created without an explicit looper, so it handles messages on the thread that constructs the
     * popup.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Bundle bundle = msg.getData();
                int countdowntime = bundle.getInt("count");
                // A received 0 ends the cycle. The text is restored, the view is re-enabled, and
                // count is reset to 60 so the next request starts a fresh minute.
                if (countdowntime != 0) {
                    get_code_iv.setText(countdowntime + " 秒后重发");
                    // Reschedules through the text view rather than mHander; either way, runnable
                    // runs again one second later.
                    get_code_iv.postDelayed(runnable, 1000);
                } else {
                    get_code_iv.setSelected(false);
                    get_code_iv.setText("重新发送");
                    get_code_iv.setEnabled(true);
                    count = 60;
                }
            }
        }
    };
    private void init(Context context, View view) {
        View inflate = View.inflate(context, R.layout.setlogpopwiondow, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(inflate);
        /**设置显示位置*/
        showAtLocation(view, Gravity.BOTTOM, 0, 0);


        code_edt = inflate.findViewById(R.id.code_edt);
        get_code_iv = inflate.findViewById(R.id.get_code_iv);
        TextView confirm_tv = inflate.findViewById(R.id.confirm_tv);
        TextView add_friend_tv = inflate.findViewById(R.id.add_friend_tv);
        add_friend_tv.setOnClickListener(v -> {
            // An empty code only shows a toast and leaves the popup open.
            if (Tools.isEmpty(code_edt.getText().toString())) {
                Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
            } else {
                tg_listener.Onclick(code_edt.getText().toString());
                dismiss();
            }


        });
        get_code_iv.setOnClickListener(v -> {

            tg_listener.Onclick("2");
            get_code_iv.setEnabled(false);
            // The first tick is delayed by one second, so 60 appears one second after the tap.
            mHander.postDelayed(runnable, 1000);
        });
        confirm_tv.setOnClickListener(view1 -> {
            dismiss();
        });
    }

    public interface Tg_Listener {
        void Onclick(String cument);
    }
}
