package com.app.wintoss.cointoss;

/**
 * Callback for a finished flip, carrying a boolean named isTails.
 */
public interface FilpComplateListner {
    void onFilpDone(boolean isTails);
}
