package com.galderio.view.rangseekbar;

/**
 * Callbacks of RangeSeekBar: a drag starts, the range changes, a drag ends.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
