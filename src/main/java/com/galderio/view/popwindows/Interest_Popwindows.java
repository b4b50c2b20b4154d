/*
 * Presents a full-screen interest picker as a three-column grid. Construction inflates the layout,
 * shows it at the bottom of the parent and fills the grid through the adapter. The close icon and
 * cancel text dismiss the popup. The confirm text opens another activity.
 */
package com.galderio.view.popwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galderio.R;
import com.galderio.view.activity.True_Activity;
import com.galderio.view.adapter.Interest_PopAdapter;

public class Interest_Popwindows extends PopupWindow {
    public Interest_Popwindows(final Context context, View parent) {
        super(context);
        init(context, parent);
    }

    /**
     * These fields are filled by findViewById calls in init, not by annotations, so they are set
     * once construction returns.
     */
    TextView ms_tv, cancel_tv, ok_tv;
    RecyclerView in_rv;
    Interest_PopAdapter adapter;
    ImageView closs_iv;

    void init(final Context context, View parent) {

        View view = View.inflate(context, R.layout.interest_popwindows, null);
        // Binding is run against this popup, but the fields below are assigned by explicit lookups
        // after it.
        ButterKnife.bind(this, view);
        Animation animation_fade_in = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation_fade_in);
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        BitmapDrawable dw = new BitmapDrawable();
        this.setBackgroundDrawable(dw);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        // Shown before the child views are found and wired, the same order the other popups use.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        ms_tv = view.findViewById(R.id.ms_tv);
        in_rv = view.findViewById(R.id.in_rv);
        cancel_tv = view.findViewById(R.id.cancel_tv);
        ok_tv = view.findViewById(R.id.ok_tv);
        closs_iv = view.findViewById(R.id.closs_iv);
        // Three items per row; the adapter gets no data here, so the grid shows whatever the
        // adapter holds on its own.
        in_rv.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new Interest_PopAdapter();
        in_rv.setAdapter(adapter);
        closs_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Cancel does the same as the close icon.
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the next screen but does not dismiss, so the picker stays on screen
                // beneath it.
                context.startActivity(new Intent(context, True_Activity.class));
            }
        });
    }

}
