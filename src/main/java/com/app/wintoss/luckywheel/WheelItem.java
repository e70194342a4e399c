package com.app.wintoss.luckywheel;

import android.graphics.Bitmap;

/** One sector of the wheel: its colour, picture and text. */
public class WheelItem {
    public int color;
    public Bitmap bitmap;
    public String text;

    public WheelItem(int color, Bitmap bitmap, String text) {
        this.color = color;
        this.bitmap = bitmap;
        this.text = text;
    }
}
