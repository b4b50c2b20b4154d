// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout): hands on to the served
// 2.x kernel (com.scwang.smart.refresh.layout), whose setOnRefreshListener, setOnLoadMoreListener,
// autoRefresh, finishRefresh and finishLoadMore take the app's calls as they are. The kernel comes
// without a header or footer, and without them it neither refreshes nor loads more, so this
// registers a plain one (a progress spinner) through the kernel's default creators.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {

    static {
        setDefaultRefreshHeaderCreator((context, layout) -> new Spinner(context));
        setDefaultRefreshFooterCreator((context, layout) -> new Spinner(context));
    }

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static class Spinner extends SimpleComponent implements RefreshHeader, RefreshFooter {
        Spinner(Context context) {
            super(context, null, 0);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            addView(new ProgressBar(context), params);
        }
    }
}
