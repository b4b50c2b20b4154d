// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview): called while the date is being turned.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
