// Stand-in for the RongCloud IMKit/IMLib 2.x chat kit: talks to the backend stand-in (System property "rong.server").
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The chat input bar view; only passed to IPluginModule.onClick here. */
public class RongExtension extends LinearLayout {
    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
