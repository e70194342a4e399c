package com.app.wintoss.luckywheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

public class LuckyWheel extends FrameLayout {
    public LuckyWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addWheelItems(List<WheelItem> items) {
    }

    public void rotateWheelTo(int number) {
    }

    public void setLuckyWheelReachTheTarget(OnLuckyWheelReachTheTarget target) {
    }
}
