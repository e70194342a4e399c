/*
 * Single-method callback invoked with no arguments when the wheel reaches its target.
 */
package com.app.wintoss.luckywheel;

public interface OnLuckyWheelReachTheTarget {
    void onReachTarget();
}
