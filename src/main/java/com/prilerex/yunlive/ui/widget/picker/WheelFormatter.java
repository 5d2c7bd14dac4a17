package com.prilerex.yunlive.ui.widget.picker;

/**
 * Turns any data item into the text shown for it.
 */
public interface WheelFormatter {

    /**
     * Formats input type object as a string
     *
     * @param item    the data item
     * @return the formatted text string
     */
    String formatItem(Object item);
}
