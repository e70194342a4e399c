/*
 * Package-private single-method callback signalling, without arguments, that a rotation has
 * finished.
 */
package com.app.wintoss.luckywheel;

interface OnRotationListener {
    void onFinishRotation();
}
