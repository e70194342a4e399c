package com.app.wintoss.cointoss;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws a filled circle in coinColor. The radius is half the width, so a 500x500 coin gets
 * center (250, 250) and radius 250.
 */
public class ColorCoin extends View {
    private  int coinColor = Color.BLACK;
    private Paint paint;
    private int width, height;

    public ColorCoin(Context context, AttributeSet attr){
        super(context, attr);
        initView(attr);
    }

    public ColorCoin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * The color must be assigned before initView, because the paint takes coinColor at
     * creation. parseColor throws IllegalArgumentException on an unrecognized code.
     */
    public ColorCoin(Context context, String colorCode){
        super(context);
        coinColor = Color.parseColor(colorCode);
        setLayoutParams(new ViewGroup.LayoutParams(500, 500));
        initView(null);
    }

    private void initView(AttributeSet attrs) {
        //create paint
        paint = new Paint();
        paint.setColor(coinColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh){
        super.onSizeChanged(w, h, oldw, oldh);
        // Both stay 0 until the first layout pass, so an earlier draw uses radius 0.
        width = w;
        height = h;
    }

    @Override
    public void onDraw(Canvas canvas){
        super.onDraw(canvas);
        canvas.drawCircle(width/2, height/2, width/2, paint);
    }

    public void setCoinColor(String colorCode){
        coinColor = Color.parseColor(colorCode);
        // The paint keeps its own color, so it must be updated as well as the field.
        paint.setColor(coinColor);
        postInvalidate();
    }

    public int getCoinColor() {
        return coinColor;
    }
}
