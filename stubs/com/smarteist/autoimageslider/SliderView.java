package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the AutoImageSlider view (no registry serves it): the home layout's slider frame. */
public class SliderView extends FrameLayout {
    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
