/*
 * Builds a full-screen popup, shows it at the bottom of the given view, and lists serverList
 * vertically through ServerAdapter. It offers no callback: the only action is the cancel text,
 * which dismisses it. All setup happens in init, which the constructor calls once after the
 * PopupWindow base is built with the context.
 */
package com.galderio.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galderio.R;
import com.galderio.bean.ServerBeam;
import com.galderio.view.adapter.ServerAdapter;

import java.util.List;

public class ServerPopWindows extends PopupWindow {

    public ServerPopWindows(Context context, View view, List<ServerBeam> serverList) {
        super(context);
        init(context, view, serverList);
    }

    private void init(Context context, View view, List<ServerBeam> serverList) {
        View inflate = View.inflate(context, R.layout.popwindows_server, null);
        // Binds this object against the inflated layout. The views used below are still fetched
        // with findViewById.
        ButterKnife.bind(this, inflate);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Without a background drawable, the focusable and outside-touchable flags would not close
        // the window on an outside tap or the back key.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(inflate);
        /**设置显示位置*/
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        RecyclerView server_rv = inflate.findViewById(R.id.server_rv);
        TextView cancel_tv = inflate.findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(view1 -> {
            dismiss();
        });
        ServerAdapter serverAdapter = new ServerAdapter();
        server_rv.setLayoutManager(new LinearLayoutManager(context));
        server_rv.setAdapter(serverAdapter);
        // The list is passed in after the adapter is attached to the RecyclerView.
        serverAdapter.setList(serverList);
    }

}
