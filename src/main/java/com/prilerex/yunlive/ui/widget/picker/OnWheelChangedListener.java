package com.prilerex.yunlive.ui.widget.picker;

/**
 * Callbacks from a WheelView. There are no default methods, so implementers must supply all four.
 */
public interface OnWheelChangedListener {
    /**
     * Listener method called when the wheel is scrolled
     *
     * @param wheel           the wheel view
     * @param itemDifference  scrolling distance
     */
    void onWheelScrolled(WheelView wheel, int itemDifference);

    /**
     * Listener method called when the wheel has been selected
     *
     * @param wheel     the wheel view
     * @param position  the new position of wheel selected
     */
    void onWheelSelected(WheelView wheel, int position);

    /**
     * Listener method called when the wheel scrolling started or finished
     *
     * @param wheel    the wheel view
     * @param newState the new state
     */
    void onWheelScrollStateChanged(WheelView wheel, int newState);

    /**
     * Listener method called when the last wheel item has been selected
     *
     * @param wheel the wheel view
     */
    void onWheelLoopFinished(WheelView wheel);
}
