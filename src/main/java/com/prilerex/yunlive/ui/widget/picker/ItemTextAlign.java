/*
 * Defines the three alignment codes for picker item text; the IntDef lets lint check integer
 * arguments, and SOURCE retention keeps the annotation out of compiled classes.
 */
package com.prilerex.yunlive.ui.widget.picker;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        ItemTextAlign.CENTER,
        ItemTextAlign.LEFT,
        ItemTextAlign.RIGHT
})
@Retention(RetentionPolicy.SOURCE)
public @interface ItemTextAlign {
    int CENTER = 0;
    int LEFT = 1;
    int RIGHT = 2;
}
