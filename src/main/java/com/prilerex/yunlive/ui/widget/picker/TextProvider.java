package com.prilerex.yunlive.ui.widget.picker;

/**
 * Implemented by items that supply their own display text.
 */
public interface TextProvider {
    /**
     * The text of item, which provided by the object implements this interface
     *
     * @return the item text
     */
    String provideText();
}
