package com.app.wintoss.luckywheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.app.wintoss.R;
import com.app.wintoss.databinding.LuckyWheelLayoutBinding;

import java.util.List;

/**
 * The wheel under its arrow (lucky_wheel_layout). Attributes: background_color behind the sectors,
 * arrow_image, image_padding of each sector's bitmap from the rim, and square_layout to make the
 * height equal the width. The target is told on the main thread when a rotation ends.
 */
public class LuckyWheel extends FrameLayout {
    private final WheelView wheelView;
    private final boolean square;
    private OnLuckyWheelReachTheTarget target;

    public LuckyWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LuckyWheelLayoutBinding bind = LuckyWheelLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        wheelView = bind.wvMainWheel;
        wheelView.setOnRotationListener(() -> {
            if (target != null) target.onReachTarget();
        });
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LuckyWheel);
        wheelView.setWheelBackground(a.getColor(R.styleable.LuckyWheel_background_color, Color.TRANSPARENT));
        wheelView.setImagePadding(a.getDimensionPixelSize(R.styleable.LuckyWheel_image_padding, 0));
        if (a.hasValue(R.styleable.LuckyWheel_arrow_image))
            bind.ivArrow.setImageDrawable(a.getDrawable(R.styleable.LuckyWheel_arrow_image));
        square = a.getBoolean(R.styleable.LuckyWheel_square_layout, false);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (square)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void addWheelItems(List<WheelItem> items) {
        wheelView.setItems(items);
    }

    /** Spins to the 1-based slot number. */
    public void rotateWheelTo(int number) {
        wheelView.rotateTo(number);
    }

    public void setLuckyWheelReachTheTarget(OnLuckyWheelReachTheTarget target) {
        this.target = target;
    }
}
