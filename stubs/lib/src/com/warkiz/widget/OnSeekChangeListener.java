/* Stand-in for warkiz IndicatorSeekBar's OnSeekChangeListener (com.warkiz.widget). */
package com.warkiz.widget;

public interface OnSeekChangeListener {
    /** Progress changed, by touch or by a setter (see SeekParams.fromUser). */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
