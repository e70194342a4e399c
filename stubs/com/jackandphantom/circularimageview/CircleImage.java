package com.jackandphantom.circularimageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Stand-in for the CircularImageView library's CircleImage (no registry serves it): an image view. */
public class CircleImage extends AppCompatImageView {
    public CircleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
