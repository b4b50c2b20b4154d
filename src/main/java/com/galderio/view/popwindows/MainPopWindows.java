/*
 * Shows a notice popup with a domain string and a confirm action. Construction displays it at once
 * and sets the domain text. Tapping the layout with id qq_layout dismisses. Confirm dismisses
 * first and then calls the registered listener.
 */
package com.galderio.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galderio.R;

public class MainPopWindows extends PopupWindow {
    public MainPopWindows(final Context mContext, View parent, String domain) {
        super(mContext);
        init(mContext, parent, domain);
    }

    LinearLayout qq_layout;
    TextView qq_tv, domain_tv, commit_tv;

    void init(final Context mContext, View parent, String domain) {

        View view = View.inflate(mContext, R.layout.mainpopwindows, null);
        Animation animation_fade_in = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation_fade_in);
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        BitmapDrawable dw = new BitmapDrawable();
        this.setBackgroundDrawable(dw);
        // The content view itself takes focus, while the window below is set not focusable and not
        // outside-touchable, so outside touches are not set up to close it; the two click handlers
        // dismiss it.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        qq_layout = view.findViewById(R.id.qq_layout);
        qq_tv = view.findViewById(R.id.qq_tv);
        domain_tv = view.findViewById(R.id.domain_tv);
        commit_tv = view.findViewById(R.id.commit_tv);
        // The domain is shown exactly as passed.
        domain_tv.setText(domain);
        qq_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback, so the listener runs with the popup already
                // closed; the listener must be set by then, as it is called without a null check.
                dismiss();
                mainListerner.Onclick();
            }
        });
    }

    /**
     * Assigned through setMainListerner after construction.
     */
    MainListerner mainListerner;

    public void setMainListerner(MainListerner mainListerner) {
        this.mainListerner = mainListerner;
    }

    public interface MainListerner {
        void Onclick();
    }

}
