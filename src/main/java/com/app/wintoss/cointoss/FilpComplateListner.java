package com.app.wintoss.cointoss;

/**
 * Callback for a finished flip, carrying a boolean named mIsHeads.
 */
public interface FilpComplateListner {
    void onFilpDone(boolean mIsHeads);
}
