/*
 * A full-screen filter popup for an age range on a RangeSeekBar and two switches, one for
 * preferring verified users and one for online status. Slider movement keeps section, a "min,max"
 * age string, and the age label in step. Tapping ok reports section and both switches, as 1 or 0,
 * to PopListener and then closes. The stored "is_real" preference, read once in init, decides
 * whether the verification switch is shown.
 */
package com.galderio.view.popwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.galderio.R;
import com.galderio.util.Tools;
import com.galderio.view.activity.True_Activity;
import com.galderio.view.rangseekbar.OnRangeChangedListener;
import com.galderio.view.rangseekbar.RangeSeekBar;

public class Si_Popwindows extends PopupWindow {
    PopListener popListener;

    public void setPopListener(PopListener popListener) {
        this.popListener = popListener;
    }

    TextView age_tv, true_1_tv, ok_tv,go_true_tv;
    SwitchButton true_switch, online_switch;//真人优先,是否在线
    RangeSeekBar search_bar; //年纪
    private String section;
    ImageView closs_iv;
    RelativeLayout true_layout;

    public Si_Popwindows(Context context, View view) {
        super(context);
        init(context, view);
    }

    /**
     * Age bounds for the slider. Index 0 is the youngest age and the base of the mapping; index 1
     * is shown when both thumbs sit at 100.
     */
    Integer[] age = new Integer[]{18, 35};

    void init(Context context, View view) {
        View inflate = View.inflate(context, R.layout.si_popwindows, null);
        ButterKnife.bind(this, inflate);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(inflate);
        /**设置显示位置*/
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        View si_v = inflate.findViewById(R.id.si_v);
        ok_tv = inflate.findViewById(R.id.ok_tv);
        closs_iv = inflate.findViewById(R.id.closs_iv);
        search_bar = inflate.findViewById(R.id.search_bar);
        true_1_tv = inflate.findViewById(R.id.true_1_tv);
        age_tv = inflate.findViewById(R.id.age_tv);
        go_true_tv=inflate.findViewById(R.id.go_true_tv);
        true_layout=inflate.findViewById(R.id.true_layout);
        true_switch = inflate.findViewById(R.id.true_switch);
        online_switch = inflate.findViewById(R.id.online_switch);

        // A positive stored value shows the switch and makes the row open True_Activity with sex
        // -1. Otherwise the hint texts replace the switch and the row gets no click action.
        if (Tools.getSharedPreferencesValues(context, "is_real", 0) > 0) {
            true_1_tv.setVisibility(View.GONE);
            go_true_tv.setVisibility(View.GONE);
            true_switch.setVisibility(View.VISIBLE);
            true_layout.setOnClickListener(view1 -> {
                Intent intent = new Intent(context, True_Activity.class).putExtra("sex",-1);
                context.startActivity(intent);
            });
        } else {
            true_1_tv.setVisibility(View.VISIBLE);
            go_true_tv.setVisibility(View.VISIBLE);
            true_switch.setVisibility(View.GONE);

        }

        // Matches the slider bounds, so tapping ok with the slider untouched reports "18,35".
        section = "18,35";
        si_v.setOnClickListener(v -> {
            dismiss();
        });
        search_bar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {

                if (age == null) {
                    return;
                }
                // 滑块 0..100 按 0.17 映射到 age[0] 起的年龄
                section = (age[0] + (int) (0.17 * min)) + "," + (age[0] + (int) (0.17 * max));


                // Equal integer parts mean the thumbs overlap. At 100 the label shows age[1];
                // anywhere else it shows age[0]. For example, both thumbs at 50 still show 18.
                if ((int) min == (int) max) {
                    if (max == 100f) {
                        age_tv.setText(age[1] + "岁");
                    } else {
                        age_tv.setText(age[0] + "岁");
                    }


                } else {
                    if (max == 0f) {
                        age_tv.setText(age[0] + "岁");
                    } else {
                        // Mirrors section. For example, thumbs at 20 and 60 give 18+(int)3.4 and
                        // 18+(int)10.2, shown as 21-28.
                        age_tv.setText(age[0] + (int) (0.17 * min) + "-" + (age[0] + (int) (0.17 * max)) + "岁");
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        closs_iv.setOnClickListener(v -> {
            dismiss();
        });
        ok_tv.setOnClickListener(view1 -> {

            // Switch states are read only when ok is tapped. The verification switch reports its
            // checked state even when it is hidden.
            int is_real = true_switch.isChecked() ? 1 : 0;
            int is_online = online_switch.isChecked() ? 1 : 0;

            popListener.Onclick(section, is_real, is_online);
            dismiss();
        });
    }

    public interface PopListener {
        void Onclick(String section, int is_real, int is_online);
    }
}
