package com.suke.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * Stand-in for SwitchButton (library suke SwitchButton): the support library's on/off switch, as
 * the app only places it in a layout.
 */
public class SwitchButton extends SwitchCompat {
    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
