/*
 * Shows a full-screen popup anchored to the bottom as soon as it is constructed, and lists the
 * given rows horizontally through QbPopAdapter. Tapping a row marks it checked in the adapter and
 * stores its index in positions. Tapping the pay text passes that index to the showPhoto callback
 * and then closes the popup. The callback must be set with setShowPhoto before the pay text is
 * tapped, because the click handler reads the field directly.
 */
package com.galderio.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galderio.R;
import com.galderio.bean.Top_UoingBean;
import com.galderio.util.MyLinearLayoutManager;
import com.galderio.view.adapter.QbPopAdapter;

import java.util.List;

/**
 * 充币弹窗
 */
public class QbPopWindows extends PopupWindow {
    private showPhoto showPhoto;

    public void setShowPhoto(showPhoto showPhoto) {
        this.showPhoto = showPhoto;
    }

    /**
     * Index of the last row tapped. It starts at 0, so paying without tapping any row reports the
     * first row.
     */
    public int positions = 0;
    QbPopAdapter adapter;

    public QbPopWindows(Context context, View view, List<Top_UoingBean.RowsBean> rows) {
        View inflate = View.inflate(context, R.layout.qbpopwindows, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
        RelativeLayout ll_popup =  inflate.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // A non-null background drawable, together with the focusable and outside-touchable flags,
        // lets an outside tap or the back key dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(inflate);
        /**设置显示位置*/
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Called after showAtLocation, so the size and flags above are applied to a window that is
        // already on screen.
        update();
        ImageView closs_iv = inflate.findViewById(R.id.closs_iv);
        RecyclerView qb_pop_rv = inflate.findViewById(R.id.qb_pop_rv);
        TextView pay_tv = inflate.findViewById(R.id.pay_tv);

        closs_iv.setOnClickListener(v -> {
            dismiss();
        });
        pay_tv.setOnClickListener(v -> {
            showPhoto.onclick(positions);
            dismiss();
        });
        qb_pop_rv.setLayoutManager(new MyLinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapter = new QbPopAdapter();
        adapter.setRows(rows);
        qb_pop_rv.setAdapter(adapter);
        // The adapter only reports a position. This listener both moves the check mark and
        // remembers the index for the pay button.
        adapter.setQbinterface(new QbPopAdapter.Qbinterface() {
            @Override
            public void onclick(int position) {
                adapter.setCheck(position);
                positions = position;
            }
        });
    }

    public interface showPhoto {
        void onclick(int position);
    }
}
