/*
 * Draws one sector per item and spins the view to a chosen slot. Both halves rest on sector i
 * being centred at i times the sweep clockwise from the top: onDraw lays the sectors out that way
 * and rotateTo computes its end angle from it, so the items must be set and non-empty before a
 * spin.
 */
package com.app.wintoss.luckywheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The wheel: one sector per WheelItem (its colour, bitmap and text), clockwise from the top, slot 1
 * first. It turns by rotating the whole view; at rotation 0 slot 1 sits at the top.
 */
public class WheelView extends View {
    private List<WheelItem> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF(), box = new RectF();
    private int wheelBackground = Color.TRANSPARENT, imagePadding;
    private OnRotationListener rotationListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    void setItems(List<WheelItem> items) {
        this.items = items;
        invalidate();
    }

    void setWheelBackground(int color) {
        wheelBackground = color;
    }

    void setImagePadding(int padding) {
        imagePadding = padding;
    }

    void setOnRotationListener(OnRotationListener listener) {
        rotationListener = listener;
    }

    /** Turns five rounds and more, and stops with the 1-based slot under the arrow at the top. */
    void rotateTo(int slot) {
        float sweep = 360f / items.size();
        animate().cancel();
        // Bringing the current angle below 360 keeps the end value above it, so each spin turns
        // forward more than four full rounds.
        setRotation(getRotation() % 360);
        // Turning clockwise by 360 minus the slot's centre angle brings that slot to the top: with
        // 8 items the sweep is 45, so slot 3, centred at 90, ends at 1800 + 270 = 2070, and the %
        // 360 stops slot 1 at 1800 instead of 2160.
        animate().rotation(5 * 360 + (360 - (slot - 1) * sweep) % 360)
                .setDuration(4000)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(() -> rotationListener.onFinishRotation())
                .start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy);
        paint.setColor(wheelBackground);
        canvas.drawCircle(cx, cy, radius, paint);
        float sweep = 360f / items.size(), r = radius * 0.95f, size = r / 5;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setTextSize(r / 7);
        for (int i = 0; i < items.size(); i++) {
            WheelItem item = items.get(i);
            paint.setColor(item.color);
            // Canvas angles start at three o'clock and grow clockwise, so -90 is the top;
            // subtracting half a sweep centres sector i on i times the sweep.
            canvas.drawArc(oval, -90 - sweep / 2 + i * sweep, sweep, true, paint);
            canvas.save();
            canvas.rotate(i * sweep, cx, cy);
            box.set(cx - size / 2, cy - r + imagePadding, cx + size / 2, cy - r + imagePadding + size);
            if (item.bitmap != null) canvas.drawBitmap(item.bitmap, null, box, null);
            paint.setColor(ColorUtils.calculateLuminance(item.color) > 0.4 ? Color.BLACK : Color.WHITE);
            canvas.drawText(item.text, cx, box.bottom + paint.getTextSize(), paint);
            canvas.restore();
        }
    }
}
